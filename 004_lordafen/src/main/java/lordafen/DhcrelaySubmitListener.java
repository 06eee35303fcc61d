package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds a row, or writes the edited values into the selected row on the agent.
 */
final class DhcrelaySubmitListener implements ActionListener {
    /** the UI element */
    private apconfiguratorDhcrelay dhcrelayPanel;
    
    /** constructor */
    DhcrelaySubmitListener(apconfiguratorDhcrelay a) {
        dhcrelayPanel = a;
    }
    
    /** what to do when the okButton is pressed */
    public final void actionPerformed(final ActionEvent evt) {
        apconfiguratorDhcrelay p = dhcrelayPanel;
        // The button text is the mode; any text other than "Add" or "Edit" only resets the combo.
        String s = p.okButton.getText();

        //if mode is "Add" and values are valid
        if (s.equals("Add")) {
            // Add is left entirely to g; no status or panel change happens here for it.
            p.g();
        } else if (s.equals("Edit")) {
			apconfiguratorDhcrelay panel = p;
			int row;
			// Without a selection the edit does nothing, yet the combo is still reset.
			if ((row = p.table.getSelectedRow()) != -1) {
				String[] args=panel.c();

				// args must have at least as many entries as there are column names.
				for (int j=0; j<panel.columnNames.size(); j++) {
					panel.snmpTable.setValueAt(args[j], row, j);
				}
				// d runs only after every column has been copied into the row.
				panel.d();
				
				//just notify the user that new values are saved
				panel.statusDisplay.setStatusMsg(false, true);
				panel.addPanel.setVisible(false);
			}
        }
        p.actionCombo.setSelectedIndex(0);
    }
}
