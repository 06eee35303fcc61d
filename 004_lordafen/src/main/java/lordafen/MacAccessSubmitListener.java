package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the MAC access form's OK button; its label chooses add or edit.
 */
final class MacAccessSubmitListener implements ActionListener {

    private apconfiguratorMacAccess macAccess;

    MacAccessSubmitListener(apconfiguratorMacAccess macAccess) {
        this.macAccess = macAccess;
    }

    public final void actionPerformed(ActionEvent e) {
        // The text is compared exactly, case included, against the labels set when the action is
        // chosen.
        String mode = macAccess.okButton.getText();
        if (mode.equals("Add")) {
            String[] macaddtmp = macAccess.readEntryForm();
            // A null form result sends nothing and leaves the entry panel open.
            if (macaddtmp != null) {
                int z = macAccess.snmpTable.getRowCount();
                // One more OID than there are columns, covering objects 2 up to columns plus 1,
                // each suffixed with the current row count as the new index; e.g. with 3 rows the
                // new row uses index 3.
                String[] macaddOID = new String[macAccess.columnNames.size() + 1];
                for (int i = 0; i < macAccess.columnNames.size() + 1; i++) {
                    macaddOID[i] = ".1.3.6.1.4.1" + macAccess.oidHeader + "2.16.4.1." + (i + 2) + "." + z;
                }

                try {
                    // try to add the row.
                    macAccess.snmpTable.addRow(false, macaddOID, macaddtmp);
                    macAccess.snmpTable.refreshTable();
                    // Local rows are rebuilt only after refreshTable has reloaded the SNMP table.
                    macAccess.refreshRows();
                    macAccess.statusHandler.setStatusMsg(false, true);
                    macAccess.entryPanel.setVisible(false);
                } catch (Exception e2) {
                    macAccess.statusHandler.setStatusMsg(false, false);
                }
            }
        } else if (mode.equals("Edit")) {
            macAccess.updateSelectedRow();
        }
        // The action combo is reset whatever happened.
        macAccess.actionCombo.setSelectedIndex(0);
    }
}
