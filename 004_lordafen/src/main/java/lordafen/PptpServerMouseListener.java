package lordafen;

import java.awt.event.MouseEvent;

/**
 * Loads the clicked table row into the form, but only while the OK button reads "Edit".
 */
class PptpServerMouseListener extends java.awt.event.MouseAdapter {

	private apconfiguratorPptpserver root;

	PptpServerMouseListener(apconfiguratorPptpserver r) {
		root = r;
	}

	public void mouseClicked(MouseEvent e) {
		if (root.okButton.getText().equals("Edit"))
			root.loadSelectedRow();
	}

}
