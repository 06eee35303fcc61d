/*
 * When the page is shown, creates a RateLoaderThread bound to that page and starts it. A new
 * loader is created and started on every show event.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class AuthEncryShownListener
	extends ComponentAdapter {

	private apconfiguratorAuthEncry authEncry;

	AuthEncryShownListener(apconfiguratorAuthEncry authEncry) {
		this.authEncry = authEncry;
	}

	public final void componentShown(ComponentEvent e) {

		/* load the page contents in a background thread */
		RateLoaderThread rl = new RateLoaderThread(authEncry);
		rl.start();

	}

}
