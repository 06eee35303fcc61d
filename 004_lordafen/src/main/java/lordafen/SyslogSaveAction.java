package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SyslogSaveAction implements ActionListener {
  private apConfiguratorSyslog syslog;

  SyslogSaveAction(apConfiguratorSyslog syslog) {
    this.syslog = syslog;
  }

  public final void actionPerformed(ActionEvent e) {
    apConfiguratorSyslog panel = syslog; //alias

    String[] items = new String[5];
    // Check boxes send "1" when selected and "2" otherwise. The level is its combo index plus 1,
    // so index 0 sends "1".
    items[0] = (panel.enableSyslogCheckBox.isSelected()) ? "1" : "2";
    items[1] = (panel.klogCheckBox.isSelected()) ? "1" : "2";
    items[2] = String.valueOf(panel.levelComboBox.getSelectedIndex() + 1);
    items[3] = (panel.enableRemoteSyslogCheckBox.isSelected()) ? "1" : "2";
    items[4] = panel.remoteAddressField.getText();

    boolean result;
    for (int i = 0; i < items.length; i++) {
      try {
        panel.snmpTarget.setObjectID(".1.3.6.1.4.1" + panel.header + "2.8." + (i + 1) + ".0");
        result = (panel.snmpTarget.snmpSet(items[i]) != null);
      } catch (DataException ex) {
        result = false;
      }
      // Stops at the first failed set, so values already written stay on the device and the
      // remaining ones are never sent.
      if (!result) {
        panel.interfaceStatus.setStatusMsg(false, false);
        return;
      }

    }

    panel.interfaceStatus.setStatusMsg(false, true);
  }
}
