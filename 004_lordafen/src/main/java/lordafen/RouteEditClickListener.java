/*
 * On a mouse click, loads the selected route row into the form only while the OK button reads
 * "Edit"; with any other label, clicks are ignored.
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RouteEditClickListener
	extends MouseAdapter {

	private apconfiguratorRoute route;

	RouteEditClickListener(apconfiguratorRoute route) {
		this.route = route;
	}

	public final void mouseClicked(MouseEvent e) {
		String label = route.okButton.getText();
		if (label.equals("Edit"))
			route.loadSelectedRow();
	}

}
