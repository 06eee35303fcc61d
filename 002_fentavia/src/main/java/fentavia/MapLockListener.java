package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns labels on for every unit on the map pane. The loop starts at index 1, so component 0 is
 * not cast to ApUnit.
 */
final class MapLockListener implements ActionListener {

    private MapContainer container;

    MapLockListener(MapContainer container) {
        this.container = container;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MapContainer ac = container;
        ac.labelStat = true;
        int k = ac.mapPane.getComponentCount();
        for (int i = 1; i < k; i++) {
            ApUnit temp = (ApUnit) ac.mapPane.getComponent(i);
            temp.changeLabelStat(ac.labelStat);
        }
    }
}
