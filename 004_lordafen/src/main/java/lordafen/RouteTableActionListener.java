package lordafen;

import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Handles the route action combo: index 1 adds, 2 edits, 3 deletes, and anything else hides the
 * entry panel.
 */
final class RouteTableActionListener implements ActionListener
{
	RouteTableActionListener(apconfiguratorRoute routeObj)
	{
		owner = routeObj;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e)
	{
        int function = owner.actionCombo.getSelectedIndex();
        int row;
        int response;

		switch (function)
		{
			case 0: default: owner.entryPanel.setVisible(false); break;

			case 1:	{
						owner.entryPanel.setVisible(true);
						// RouteSubmitListener compares against this text, so the two must change
						// together.
						owner.okButton.setText("Add");
						owner.addEntryLabel.setText("Add Table Entry");
						owner.clearFields();
						break;
					}

			case 2:	{
						owner.entryPanel.setVisible(true);
						owner.okButton.setText("Edit");
						owner.addEntryLabel.setText("Edit Table Entry");
						owner.loadSelectedRow();
						break;
					}

			case 3:	{
						// Hiding the panel first keeps it hidden on every delete outcome.
						owner.entryPanel.setVisible(false);

						// A value of -1 means no row is selected, so an error is shown instead of
						// deleting.
						row = owner.routeTable.getSelectedRow();
						if(row == -1)
						{
							JOptionPane.showMessageDialog(owner,"Please select an entry to be deleted!","Error",JOptionPane.ERROR_MESSAGE);
							break;
						}
						else
						{
							response = JOptionPane.showConfirmDialog(owner,"Delete the selected row?","Delete?",JOptionPane.YES_NO_OPTION , JOptionPane.QUESTION_MESSAGE);


							// Any reply but Yes deletes nothing and leaves the combo at index 3.
							if(response == JOptionPane.YES_OPTION)
							{
							// The row is appended to this column OID to address the route entry
							// being deleted.
							String oid = ".1.3.6.1.4.1"+owner.header+"2.10.1.1.9.";

							// For example, row 2 deletes ".1.3.6.1.4.1" + header + "2.10.1.1.9.2".
							owner.snmpTable.deleteRow(oid + row);
							owner.snmpTable.refreshTable();
							owner.routeTable.clearSelection();
				            owner.routeTable.repaint();
							// Resetting the combo to 0 after a delete keeps the next action from
							// repeating delete mode.
							owner.actionCombo.setSelectedIndex(0);
							owner.status.setStatusMsg(false,true);
							// The panel is hidden again after the combo reset, whatever that
							// reset's listeners did.
							owner.entryPanel.setVisible(false);
							}
						}

					}
		}
	}

private apconfiguratorRoute owner;


}
