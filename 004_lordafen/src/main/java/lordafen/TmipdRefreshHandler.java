/*
 * Reloads the page's settings through loadSettings each time the watched component is shown.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class TmipdRefreshHandler extends ComponentAdapter {
	private apconfiguratorTmipd tmipd;

	TmipdRefreshHandler(apconfiguratorTmipd tmipd) {
		this.tmipd = tmipd;
	}

	@Override
	public final void componentShown(ComponentEvent e) {
		this.tmipd.loadSettings();
	}
}
