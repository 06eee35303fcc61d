package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps the SNMP daemon panel's credential fields consistent with the version chosen in
 * versionCombo.
 */
final class SnmpModeToggler implements ItemListener {

  private apconfiguratorSnmpd snmpd;

  SnmpModeToggler(apconfiguratorSnmpd snmpd) {
    this.snmpd = snmpd;
  }

  /**
   * Index 0 enables only the community password and confirm fields, index 1 the two user name
   * fields (readWriteCommunityField and portField, laid out beside the Read-Only and Read-Write
   * Username labels) and auth/privacy fields, index 2 every field; any other index leaves the
   * current state untouched. The Port field (readOnlyCommunityField) stays editable.
   */
  public final void itemStateChanged(ItemEvent ev) {
    apconfiguratorSnmpd panel = snmpd;    //alias

    int mode = panel.versionCombo.getSelectedIndex();

    if (mode == 0) {
      panel.readOnlyCommunityPassword.setEnabled(true);
      panel.readWriteCommunityPassword.setEnabled(true);
      panel.readOnlyConfirmField.setEnabled(true);
      panel.readWriteConfirmField.setEnabled(true);
      panel.portField.setEnabled(false);
      panel.readWriteCommunityField.setEnabled(false);
      panel.authPassword.setEnabled(false);
      panel.privacyPassword.setEnabled(false);
      panel.authConfirmField.setEnabled(false);
      panel.privacyConfirmField.setEnabled(false);
    } else if (mode == 1) {
      panel.readOnlyCommunityPassword.setEnabled(false);
      panel.readWriteCommunityPassword.setEnabled(false);
      panel.readOnlyConfirmField.setEnabled(false);
      panel.readWriteConfirmField.setEnabled(false);
      panel.portField.setEnabled(true);
      panel.readWriteCommunityField.setEnabled(true);
      panel.authPassword.setEnabled(true);
      panel.privacyPassword.setEnabled(true);
      panel.authConfirmField.setEnabled(true);
      panel.privacyConfirmField.setEnabled(true);
    } else if (mode == 2) {
      panel.readOnlyCommunityPassword.setEnabled(true);
      panel.readWriteCommunityPassword.setEnabled(true);
      panel.readOnlyConfirmField.setEnabled(true);
      panel.readWriteConfirmField.setEnabled(true);
      panel.portField.setEnabled(true);
      panel.readWriteCommunityField.setEnabled(true);
      panel.authPassword.setEnabled(true);
      panel.privacyPassword.setEnabled(true);
      panel.authConfirmField.setEnabled(true);
      panel.privacyConfirmField.setEnabled(true);
    }

  }

}
