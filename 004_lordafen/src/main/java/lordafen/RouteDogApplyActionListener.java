/*
 * Gathers five form values, fills defaults for the two empty numeric fields, range-checks them and
 * writes each to objects 2.36.1 to 2.36.5 under owner.header by SNMP. A validation failure or the
 * first failed set reports failure through owner.status and stops. Success is reported only after
 * all five sets.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class RouteDogApplyActionListener implements ActionListener
	{
		RouteDogApplyActionListener(apconfiguratorRouteDog routedogObj)
		{
			owner = routedogObj;
		}

		public final void actionPerformed(ActionEvent e)
		{
			String[] comValues = new String[5];
			comValues[0] = (owner.enableCheckBox.isSelected())? "1" : "2";
			comValues[1] = owner.ssidField.getText();
		    comValues[2] = owner.intervalField.getText();
		    comValues[3] = (owner.rebootCheckBox.isSelected())? "1" : "2";
			comValues[4] = owner.intervalCountField.getText();

			// An empty intervalField defaults to "30" and an empty intervalCountField to "10"; the
			// defaults are shown back in the form.
			if (comValues[2].equals(""))
			{
				comValues[2] = "30";
				// The default is written back before validation, so the form keeps it even if the
				// other field later fails its check.
				owner.intervalField.setText(comValues[2]);
			}

			if (comValues[4].equals(""))
			{
				comValues[4] = "10";
				owner.intervalCountField.setText(comValues[4]);
			}

			checkType m = new checkType();
			// intervalField must be an integer from 10 to 60, and intervalCountField from 1 to 255, or
			// nothing is sent.
			if (!(m.checkIntRange(comValues[2], 10, 60)))
			{
				owner.status.setStatusMsg(false, false);
				return;
			}

			if (!(m.checkIntRange(comValues[4], 1, 255)))
			{
				owner.status.setStatusMsg(false, false);
				return;
			}



			// Sets run in array order, and one that returns null or throws leaves the earlier ones
			// already applied on the agent.
			for (int i = 0; i < comValues.length; i++)
			{
				try
				{
					owner.target.setObjectID(".1.3.6.1.4.1"+owner.header+"2.36."+(i+1)+".0");
					if (owner.target.snmpSet(comValues[i]) != null)
												continue;
					else
					{
												owner.status.setStatusMsg(false, false);
												return;
					}
				}
				catch (com.adventnet.snmp.beans.DataException ex)
				{
					owner.status.setStatusMsg(false, false);
					return;
				}
			}

		 owner.status.setStatusMsg(false, true);
		}


	private apconfiguratorRouteDog owner;


	}
