package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Same flow as the trap table, but for NTP entries.
 */
final class NtpTableActionListener implements ActionListener {
    /** the UI element */
    private apconfiguratorNtp ntp;
    
    /** constructor */
    NtpTableActionListener(apconfiguratorNtp n) {
        ntp = n;
    }
    
    /** what to do when the action drop down is changed */
    public final void actionPerformed(final ActionEvent evt) {
        apconfiguratorNtp p = ntp;
        
        // Index 0 and unknown indexes only hide the form.
        switch(p.actionComboBox.getSelectedIndex()) {
            //add
            case 1:
                p.editPanel.setVisible(true);
                p.okButton.setText("Add");
                p.headerLabel.setText("Add Table Entry");
                p.clearForm();
                break;
            //edit
            case 2:
                p.editPanel.setVisible(true);
                p.okButton.setText("Edit");
                p.headerLabel.setText("Edit Table Entry");
                // Edit fills the form from the selection; this branch has no -1 check of its own.
                p.fillFormFromSelection();
                break;
            //delete
            case 3:
                //hide any opened dialogs
                p.editPanel.setVisible(false);
                
                //get the row number of the selected entry
                int selectedRow;
                // Nothing selected means no delete request is sent.
                if ((selectedRow = p.ntpTable.getSelectedRow()) == -1) {
                    JOptionPane.showMessageDialog(
                        p, 
                        "Please select an entry to be deleted!",
                        "Error",
                        JOptionPane.ERROR_MESSAGE
                    );
                    // After this error the combo stays at index 3.
                    break;
                }

                //ask for confirmation
                int confirmation;
                // Any reply but Yes, including closing the dialog, leaves both the agent and the
                // table untouched.
                confirmation = JOptionPane.showConfirmDialog(
                    p, "Delete the selected row?",
                    "Delete?",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE
                );
                
                //do the deleting
                if (confirmation == JOptionPane.YES_OPTION) {
                
                    //delete snmp table row at row number
                    String rootOid = ".1.3.6.1.4.1" + p.oidPrefix + "2.11.3.1.7."; //ntp table root oid offset
                    // The selected table row is used as the agent's row index.
                    p.snmpTable.deleteRow(rootOid + selectedRow);     
                    // With row 1 selected, the request above went to ".1.3.6.1.4.1" + oidPrefix +
                    // "2.11.3.1.7.1"; the reload only runs after it.
                    p.snmpTable.refreshTable();
                    
                    //refresh visuals            
                    p.ntpTable.clearSelection();
                    p.ntpTable.repaint();
                    // Setting the combo back to 0 fires the default branch, which hides the form.
                    p.actionComboBox.setSelectedIndex(0);
                    p.statusHandler.setStatusMsg(false, true);
                    // The form is hidden again after the reset, so it ends hidden whatever the
                    // reset's listeners did.
                    p.editPanel.setVisible(false);                
                }
                break;
            // Index 0 is reached here also through the reset above; it only hides the form.
            default:
                //hide any opened dialogs
                p.editPanel.setVisible(false);
        }
    }
}
