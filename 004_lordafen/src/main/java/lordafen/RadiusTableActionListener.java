package lordafen;

import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Handles the RADIUS action combo: index 1 adds, 2 edits, 3 deletes, and anything else hides the
 * entry panel.
 */
final class RadiusTableActionListener implements ActionListener
{
	RadiusTableActionListener(apconfiguratorRadius radiusObj)
	{
		owner = radiusObj;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e)
	{
        int function = owner.actionBox.getSelectedIndex();
		int response,row;

		switch (function)
		{
			case 0: default: owner.entryPanel.setVisible(false); break;

			case 1:	{
						owner.entryPanel.setVisible(true);
						owner.okButton.setText("Add");
						owner.addTitle.setText("Add Table Entry");
						owner.clearForm();
						break;
					}

			case 2:	{
						owner.entryPanel.setVisible(true);
						owner.okButton.setText("Edit");
						owner.addTitle.setText("Edit Table Entry");
						owner.fillFormFromSelection();
						break;
					}

			case 3:	{
						// Hiding the panel first keeps it hidden on every delete outcome.
						owner.entryPanel.setVisible(false);

						// A value of -1 means nothing is selected; the user is told and no delete
						// happens.
						row = owner.serverTable.getSelectedRow();
						if(row == -1)
						{
							JOptionPane.showMessageDialog(owner,"Please select an entry to be deleted!","Error",JOptionPane.ERROR_MESSAGE);
							break;
						}
						else
						{
							response = JOptionPane.showConfirmDialog(owner,"Delete the selected row?","Delete?",JOptionPane.YES_NO_OPTION , JOptionPane.QUESTION_MESSAGE);


							// Any reply but Yes, including closing the dialog, deletes nothing and
							// leaves the combo at index 3.
							if(response == JOptionPane.YES_OPTION)
							{

							// The row is appended to this column OID so the matching server entry
							// is removed on the agent.
							String oid = ".1.3.6.1.4.1"+owner.header+"2.24.7.1.8.";
							// For example, row 0 deletes ".1.3.6.1.4.1" + header + "2.24.7.1.8.0".
							owner.snmpTable.deleteRow(oid + row);
							owner.snmpTable.refreshTable();
							owner.serverTable.clearSelection();
				            owner.serverTable.repaint();
							// The combo goes back to index 0 after a delete so the form does not
							// stay in delete mode.
							owner.actionBox.setSelectedIndex(0);
							owner.status.setStatusMsg(false,true);
							// The panel is hidden again after the combo reset, whatever that
							// reset's listeners did.
							owner.entryPanel.setVisible(false);
							}
						}

					}
		}
	}

private apconfiguratorRadius owner;

}
