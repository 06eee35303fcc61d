package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add appends a row to the NMS address SNMP table. Edit delegates to updateSelectedEntry.
 */
final class NmsAddressActionListener implements ActionListener {
    private apconfiguratorNmsAddress nmsAddress;

    NmsAddressActionListener(apconfiguratorNmsAddress nmsAddress) {
        this.nmsAddress = nmsAddress;
    }

    public final void actionPerformed(ActionEvent e) {
        apconfiguratorNmsAddress p = nmsAddress;
        if (p.okButton.getText().equals("Add")) {
            // A null form result sends nothing but still resets the combo below.
            String[] values = p.getFormValues();
            if (values != null) {
                // With 3 columns and 5 rows this builds four OIDs, objects 2 to 5, each ending in
                // ".5", the new row's index.
                String[] oids = new String[p.columnNames.size() + 1];
                for (int i = 0; i < oids.length; i++)
                    oids[i] = ".1.3.6.1.4.1" + p.headerText + "2.42.1.1." + (i + 2) + "." + p.snmpTable.getRowCount();
                try {
                    p.snmpTable.addRow(false, oids, values);
                    p.snmpTable.refreshTable();
                    p.refreshRows();
                    p.statusHandler.setStatusMsg(false, true);
                    p.editPanel.setVisible(false);
                } catch (Exception ex) {
                    p.statusHandler.setStatusMsg(false, false);
                }
            }
        } else if (p.okButton.getText().equals("Edit")) {
            p.updateSelectedEntry();
        }
        p.actionCombo.setSelectedIndex(0);
    }
}
