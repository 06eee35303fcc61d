package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds a new row or saves the edited one, then always resets the action combo.
 */
final class OkAction implements ActionListener {
    /** the UI element */
    private apconfiguratorEbtables ebtables;
    
    /** constructor */
    OkAction(apconfiguratorEbtables p) {
        ebtables = p;
    }
    
    /** what to do when the okButton is pressed */
    public final void actionPerformed(final ActionEvent evt) {
        apconfiguratorEbtables p = ebtables;
        // The button text picks the mode; any other text only resets the combo.
        String s = p.okButton.getText();

        //if mode is "Add" and values are valid
        if (s.equals("Add")) {
            String[] newRowValues;
            // Null means the form values failed to build, so nothing is sent, but the combo is
            // still reset.
            if ((newRowValues = p.buildEntryValues()) != null) {

                //build request oids
                int rowNum = p.snmpTable.getRowCount(); //get number of rows in snmptable
                // newRowValues goes alongside these twenty OIDs, so its order must follow columns
                // 2 to 21; e.g. with 4 rows they run from 2.49.2.1.2.4 to 2.49.2.1.21.4.
                String[] rowOids = new String[20]; //20 table columns
                for (int j=0; j<rowOids.length; j++) {
                    // Columns 2 through 21 are written; column 1 is never set here.
                    rowOids[j] = ".1.3.6.1.4.1" + p.headerOid + "2.49.2.1." + (j+2) + "." + rowNum;
                }
                
                //set values to snmp
                try {
                    p.snmpTable.addRow(false, rowOids, newRowValues);
                    p.snmpTable.refreshTable();

                    //refresh table
                    p.rebuildTableModel();
                    p.status.setStatusMsg(false, true);
                    p.formPanel.setVisible(false);
                } catch (Exception ex) {
                    p.status.setStatusMsg(false, false);
                }
            }
        //if mode is "Edit"
        } else if (s.equals("Edit")) {
            p.saveSelectedRow();
        }
        p.actionCombo.setSelectedIndex(0);
    }
}
