/*
 * Copies a polled SNMP table into an ApUnit's neighbours list once the poll reports its end. Each
 * row becomes a Vector of its first three column values, appended in row order after the old
 * entries are removed.
 */
package fentavia;

import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;

import java.util.Vector;

final class ApUnitTableListener implements SnmpTableListener
{
    private ApUnit apUnit;

    public ApUnitTableListener(ApUnit apUnit)
    {
        this.apUnit = apUnit;
    }

    public final void tableChanged(SnmpTableEvent event)
    {
        // Events before the end of the table are ignored, so the list is rebuilt once per complete
        // read.
        if(!event.isEndOfTable()) return;

        if(event.getType() != 3) return;

        SnmpTable snmpTable = (SnmpTable) event.getSource();
        try
        {
            int size =  snmpTable.getRowCount();
            // An empty table with error code 22 returns before the clear, leaving the previous
            // neighbours in place.
            if((size == 0) && (snmpTable.getErrorCode() == 22)) return;

            Vector columnVector = new Vector();
            if(apUnit.neighbours.size() > 0)
            {
                apUnit.neighbours.removeAllElements();
            }

            // If a read throws, the empty catch ends the copy, leaving only the rows added so far.
            for(int i=0; i<size; i++)
            {
                columnVector = new Vector();
                for(int index=0; index<3; index++)
                {
                    columnVector.addElement(snmpTable.getValueAt(i, index));
                }
                apUnit.neighbours.addElement(columnVector);
            }
        }
        catch(Exception e)
        {
        }
    }
}
