package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Resets the action choice and hides the entry panel.
 */
final class VlanTagResetListener implements ActionListener {
	private apconfiguratorVlanTag vlanTag;

	VlanTagResetListener(apconfiguratorVlanTag vlanTag) {
		this.vlanTag = vlanTag;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The action combo goes back to its first entry before the entry panel is hidden.
		this.vlanTag.actionCombo.setSelectedIndex(0);
		this.vlanTag.editPanel.setVisible(false);
	}
}
