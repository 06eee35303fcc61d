package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Switches the Live Stat settings between v2c (index 0: the community) and v3 (user and passwords).
 */
final class ViewModeChangeListener implements ItemListener {
    private MeshMainFrame mainFrame;

    ViewModeChangeListener(MeshMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        // The v3 fields and the v2c fields are always shown in opposite states.
        boolean ap = this.mainFrame.snmpVersionCombo.getSelectedIndex() == 0;
        this.mainFrame.liveStatUserNameField.setVisible(!ap);
        this.mainFrame.userNameLabel.setVisible(!ap);
        this.mainFrame.liveStatPasswordField.setVisible(!ap);
        this.mainFrame.liveStatPassphraseField.setVisible(!ap);
        this.mainFrame.passwordLabel.setVisible(!ap);
        this.mainFrame.passphraseLabel.setVisible(!ap);
        this.mainFrame.liveStatCommunityField.setVisible(ap);
        this.mainFrame.communityLabel.setVisible(ap);
    }
}
