/*
 * When an SNMP table fetch ends, queries the same agent for the unit type and free memory, answers
 * low memory with a set and reboots the unit on the fourth low reading in a row, then copies the
 * table rows into the unit's client rows.
 */
package fentavia;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Vector;

final class MemoryCheckTableListener implements SnmpTableListener
{
	private L2ApUnit apUnit;
	/**
	 * Counts low readings in a row; only a reading at or above minMemory resets it.
	 */
	private int consecutiveLowCount = 0;
	private final int minMemory = VersionClass.MIN_MEMORY;

	public MemoryCheckTableListener(L2ApUnit apUnit)
	{
		this.apUnit = apUnit;
	}

	public final void tableChanged(SnmpTableEvent e)
	{
		if (!e.isEndOfTable())
			return;
		if (e.getType() != 3)
			return;

		SnmpTable table = (SnmpTable) e.getSource();

		// A fresh target reuses the table's version, host and credentials; versions other than 1
		// and 3 copy no credentials.
		SnmpTarget target = new SnmpTarget();
		int s = table.getSnmpVersion();
		target.setSnmpVersion(s);
		if (s == 1)
			target.setCommunity(table.getCommunity());
		else if (s == 3)
		{
		    target.setPrincipal(table.getPrincipal());
		    target.setAuthPassword(table.getAuthPassword());
		    target.setPrivPassword(table.getPrivPassword());
			target.manage_v3_tables();
		}

		target.setTargetHost(table.getTargetHost());

		String					mem = null;
		//gets SystemIP for system IP field of the table
		target.setObjectID(".1.3.6.1.4.1.14125.1.1.1.1.0");
		apUnit.unitType = target.snmpGet();

		//gets percentage of available memory
		target.setObjectID(".1.3.6.1.4.1.14125.1.1.1.2.0");
		// A null reply skips the whole memory check and leaves the counter unchanged; a reply that
		// does not parse counts as 100.
		if ((mem = target.snmpGet()) != null)
		{
			try
			{
				apUnit.statInterval = Integer.parseInt(mem);
			}
			catch (NumberFormatException ex)
			{
				apUnit.statInterval = 100;
			}

			if (apUnit.statInterval >= minMemory)
				consecutiveLowCount = 0;
			else
			{
				++consecutiveLowCount;
				target.setObjectID(".1.3.6.1.4.1.14125.1.3.5.1.0");

				String valueToSet = null;

				// the fourth low reading in a row reboots the unit
				if (consecutiveLowCount == 4)
				{
					target.setObjectID(".1.3.6.1.4.1.14125.1.3.1.1.0");
					valueToSet = "1";
				}
				else
					valueToSet = "99";

				try
				{
					// The reboot message is posted only when the reboot set returns a non-null
					// reply; a DataException is ignored.
					if ((mem = target.snmpSet(valueToSet)) != null)
					{
						if (valueToSet.equals("1"))
							apUnit.mapContainer.setStatusMsg("Memory low! Rebooting "+ apUnit.getName() +"..", 2);
					}
				}
				catch (DataException ex){}
			}
		}

		try
		{
			int rowCount =  (int) table.getRowCount();

			// An empty table with error code 22 returns before clearing, which keeps the previous
			// client rows.
			if (rowCount == 0)
			{
				if (table.getErrorCode() == 22)
					return;
			}

			@SuppressWarnings("unused") Vector v2 = new Vector();
			if (apUnit.clientRows.size() > 0)
				apUnit.clientRows.removeAllElements();
			// Each row keeps its first six columns; any exception stops the copy and leaves the
			// rows added so far.
			for (int i = 0; i < rowCount; i++)
			{
				Vector v = new Vector(); //containing each row's information
				for (int x = 0; x < 6; x++)
				{
					v.addElement(table.getValueAt(i,x));
				}
				apUnit.clientRows.addElement(v);
			}
		}
		catch (Exception ex){}
	}
}
