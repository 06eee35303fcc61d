package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Shows, fills or hides the entry form to match the chosen action; index 0 and unknown values only
 * hide it.
 */
final class TrapTableActionListener implements ActionListener {
    /** the UI element */
    private apconfiguratorTrap trap;
    
    /** constructor */
    TrapTableActionListener(apconfiguratorTrap t) {
        trap = t;
    }
    
    /** what to do when the action combobox is changed */
    public final void actionPerformed(final ActionEvent evt) {
        apconfiguratorTrap p = trap;
        
        // Only case 3 sends a request; 1 and 2 just prepare the form.
        switch(p.actionCombo.getSelectedIndex()) {
            //add
            case 1:
                p.addEntryPanel.setVisible(true);
                p.okButton.setText("Add");
                p.addEntryLabel.setText("Add Table Entry");
                // Add starts from empty fields, while Edit below fills them from the selected row.
                p.clearEntryFields();
                break;
            //edit
            case 2:
                p.addEntryPanel.setVisible(true);
                p.okButton.setText("Edit");
                p.addEntryLabel.setText("Edit Table Entry");
                p.fillFieldsFromRow();
                break;
            //delete
            case 3:
                //hide any opened dialogs
                p.addEntryPanel.setVisible(false);
                
                //get the row number of the selected entry
                int selectedRow; 
                // -1 means nothing is selected, so the delete is refused with an error instead of
                // sending a request.
                if ((selectedRow = p.trapTable.getSelectedRow()) == -1) {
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
                // Any reply other than Yes, including closing the dialog, sends nothing and leaves
                // the combo at index 3.
                confirmation = JOptionPane.showConfirmDialog(
                    p,
                    "Delete the selected row?",
                    "Delete?",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE
                );
                
                //do the deleting
                if (confirmation == JOptionPane.YES_OPTION) {
                
                    //delete snmp table row at row number
                    String rootOid = ".1.3.6.1.4.1" + p.header + "2.27.10.1.10."; //trap table root oid offet
                    // The row number is added to the root oid, so the selected table row must line
                    // up with the agent's row index.
                    p.snmpTable.deleteRow(rootOid + selectedRow);
                    // With row 2 selected, the request above went to ".1.3.6.1.4.1" + header +
                    // "2.27.10.1.10.2"; the reload runs only after it.
                    p.snmpTable.refreshTable();
                    
                    //refresh visuals            
                    p.trapTable.clearSelection();
                    p.trapTable.repaint();
                    // Resetting the combo to index 0 goes back through this listener's default
                    // branch.
                    p.actionCombo.setSelectedIndex(0);
                    p.interfaceStatus.setStatusMsg(false, true);
                    // The panel is hidden again after the reset, so it ends hidden whatever the
                    // reset's listeners did.
                    p.addEntryPanel.setVisible(false);                    
                }
                break;
            // Index 0, including the reset above, and any unknown index only hide the panel.
            default:
                //hide any opened dialogs
                p.addEntryPanel.setVisible(false);
        }
    }  
}
