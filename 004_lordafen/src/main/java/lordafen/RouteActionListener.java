package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the route table from the device.
 */
final class RouteActionListener implements ActionListener {

	private apconfiguratorRoute route;

	RouteActionListener(apconfiguratorRoute route) {
		this.route = route;
	}

	public final void actionPerformed(ActionEvent e) {
		// The event is ignored; every press reloads the whole table.
		route.refresh();
	}

}
