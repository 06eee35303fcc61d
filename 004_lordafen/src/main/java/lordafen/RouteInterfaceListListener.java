/*
 * Each time the route panel is shown, refreshes it and refills the device combo with interface
 * names taken from generateInterfaceList.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Vector;

final class RouteInterfaceListListener extends ComponentAdapter {
    private apconfiguratorRoute route;

    RouteInterfaceListListener(apconfiguratorRoute route) {
        this.route = route;
    }

    @Override
    public final void componentShown(ComponentEvent event) {
        this.route.refresh();

        generateInterfaceList generator = new generateInterfaceList(this.route.target);
        Vector entries = generator.getList();
        // The combo is emptied first, so repeated showings do not add duplicate names.
        this.route.deviceCombo.removeAllItems();
        String nameOnly = null;

        for (int i = 0; i < entries.size(); i++) {
            nameOnly = entries.get(i).toString();
            // Only the text before the first "=" is kept, so an entry such as "eth0=..." adds
            // "eth0".
            nameOnly = nameOnly.substring(0, nameOnly.indexOf("="));
            this.route.deviceCombo.addItem(nameOnly);
        }
    }
}
