package lordafen;

import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Handles the NAT action combo: index 1 adds, 2 edits, 3 deletes, and anything else hides the edit
 * panel.
 */
final class NatTableActionListener implements ActionListener
{
	NatTableActionListener(apconfiguratorNat natObj)
	{
		owner = natObj;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e)
	{
		int response,row;
		int function = owner.actionBox.getSelectedIndex();

			switch (function)
			{
				case 0: default: owner.editPanel.setVisible(false); break;
				case 1:	{
							owner.editPanel.setVisible(true);
							owner.okButton.setText("Add");
							owner.addEntryLabel.setText("Add Table Entry");
							owner.clearForm();
							break;
                            }

				case 2:	{
							owner.editPanel.setVisible(true);
							owner.okButton.setText("Edit");
							owner.addEntryLabel.setText("Edit Table Entry");
							owner.fillFormFromSelection();
							break;
                		}

				case 3:	{
							// Hiding the panel first keeps it hidden whether the delete goes
							// ahead, is declined or finds no selection.
							owner.editPanel.setVisible(false);

							// A value of -1 means no row is selected, so an error is shown and
							// nothing is deleted.
							row = owner.natTable.getSelectedRow();
							if(row == -1)
							{
								JOptionPane.showMessageDialog(owner,"Please select an entry to be deleted!","Error",JOptionPane.ERROR_MESSAGE);
								break;
							}
							else
							{
								response = JOptionPane.showConfirmDialog(owner,"Delete the selected row?","Delete?",JOptionPane.YES_NO_OPTION , JOptionPane.QUESTION_MESSAGE);
								// Any reply but Yes, including closing the dialog, deletes nothing
								// and leaves the combo at index 3.
								if(response == JOptionPane.YES_OPTION)
								{
									// The row is appended to this column OID to address the entry
									// on the agent; the view row index is used as it stands.
									String oid = ".1.3.6.1.4.1"+owner.oidHeader+"2.17.2.1.7.";
									// For example, row 4 deletes ".1.3.6.1.4.1" + oidHeader +
									// "2.17.2.1.7.4".
									owner.snmpTable.deleteRow(oid + row);
									owner.snmpTable.refreshTable();
									owner.natTable.clearSelection();
						            owner.natTable.repaint();
									// Resetting the combo to index 0 makes the next action start
									// fresh.
									owner.actionBox.setSelectedIndex(0);
									owner.status.setStatusMsg(false,true);
									// The panel is hidden again after the combo reset, whatever
									// that reset's listeners did.
									owner.editPanel.setVisible(false);
								}
							}
                        }

			}

	}

private apconfiguratorNat owner;

}
