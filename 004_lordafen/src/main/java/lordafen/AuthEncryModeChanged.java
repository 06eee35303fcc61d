/*
 * Reacts to a change of the authentication type combo by enabling or disabling three controls. For
 * higher indexes it also refills the WPA type combo. It swaps the key selection button and the key
 * field in the same grid cell of the settings panel.
 */
package lordafen;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AuthEncryModeChanged implements ItemListener {

  private apconfiguratorAuthEncry authEncry;

  AuthEncryModeChanged(apconfiguratorAuthEncry authEncry) {
    this.authEncry = authEncry;
  }

  public final void itemStateChanged(ItemEvent e) {
    apconfiguratorAuthEncry panel = authEncry;  //alias
    int modeIndex = panel.authTypeCombo.getSelectedIndex();
    boolean combo01Enabled = false;
    boolean combo02Enabled = false;
    boolean combo03Enabled = false;
    // Index 0 disables all three controls. Index 1 enables the broadcast SSID combo and the key
    // field but not the WPA type combo. Any higher index enables all three.
    if (modeIndex == 0) {
      combo01Enabled = false;
      combo02Enabled = false;
      combo03Enabled = false;
    }
    else if (modeIndex == 1) {
      combo01Enabled = false;
      combo02Enabled = true;
      combo03Enabled = true;
    }
    else {
      combo01Enabled = true;
      combo02Enabled = true;
      combo03Enabled = true;

      // The WPA combo is emptied, then given one item for index 2, 3 or 4; an index of 5 or more
      // leaves it empty.
      panel.wpaTypeCombo.removeAllItems();

      if (modeIndex == 2)
        panel.wpaTypeCombo.addItem("TKIP");
      else if (modeIndex == 3)
        panel.wpaTypeCombo.addItem("AES");
      else if (modeIndex == 4)
        panel.wpaTypeCombo.addItem("TKIP & AES");

    }

    if (modeIndex == 1) {
      //show the key selection button in place of the key field
      panel.encryptionKeyField.setVisible(false);
      panel.selectKeyButton.setVisible(true);
      // The button is added at column 3, row 5, the cell the key field uses otherwise; the else
      // branch re-adds the field there with the same constraints.
      panel.settingsPanel.add(panel.selectKeyButton,
                              new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0,
                                                     GridBagConstraints.
                                                     WEST,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new Insets(0, 0, 0, 1), 0,
                                                     2));

    }
    else {
      panel.selectKeyButton.setVisible(false);
      panel.encryptionKeyField.setVisible(true);
      panel.settingsPanel.add(panel.encryptionKeyField,
                              new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0,
                                                     GridBagConstraints.
                                                     WEST,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new Insets(0, 0, 0, 1), 0,
                                                     2));
    }
    // Runs after the swap so the panel reflects whichever component now occupies the cell.
    panel.updateUI();

    panel.wpaTypeCombo.setEnabled(combo01Enabled);
    panel.broadcastSsidCombo.setEnabled(combo02Enabled);
    panel.encryptionKeyField.setEnabled(combo03Enabled);

  }
}
