package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edits change only the local table model; nothing is written to the agent here.
 */
final class DhcrelayActionListener2 implements ActionListener {
    /** the UI element */
    private apconfiguratorDhcrelay dhcrelayPanel;
    
    /** constructor */
    DhcrelayActionListener2(apconfiguratorDhcrelay a) {
        dhcrelayPanel = a;
    }
    
    /** what to do when the okButton is pressed */
    public final void actionPerformed(final ActionEvent evt) {
        apconfiguratorDhcrelay p = dhcrelayPanel;
        String s = p.okButton.getText();

        //if mode is "Add" and values are valid
        if (s.equals("Add")) {
            p.addRow();
        } else if (s.equals("Edit")) {
			apconfiguratorDhcrelay panel = p;
			int row;
			// Without a selection the edit does nothing, yet the combo is still reset.
			if ((row = p.snmpTable.getSelectedRow()) != -1) {
				String[] args=panel.buildRowValues();

				// args must have at least as many entries as there are column names.
				for (int j=0; j<panel.columnNames.size(); j++) {
					panel.table.setValueAt(args[j], row, j);
				}
				panel.refreshRows();
				
				//just notify the user that new values are saved
				panel.statusDisplay.setStatusMsg(false, true);
				panel.addPanel.setVisible(false);
			}
        }
        p.actionCombo.setSelectedIndex(0);
    }
}
