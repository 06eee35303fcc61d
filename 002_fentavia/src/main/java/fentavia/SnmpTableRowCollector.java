/*
 * SNMP table listener that copies a finished table into an ApUnit's clients list.
 */
package fentavia;

import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;

import java.util.Vector;

final class SnmpTableRowCollector implements SnmpTableListener {
    private ApUnit apUnit;

    public SnmpTableRowCollector(ApUnit apUnit) {
        this.apUnit = apUnit;
    }

    @Override
    public final void tableChanged(SnmpTableEvent evt) {
        Vector nextElement;
        // Only end-of-table events of type 3 are used, and earlier events in a walk are ignored.
        if (!evt.isEndOfTable() || !(evt.getType() == 3)) return;
        SnmpTable snmpTable = (SnmpTable) evt.getSource();
        try {
            int rowCount;
            // An empty table with error code 22 returns early, so the previous client list stays
            // as it was.
            if ((rowCount = snmpTable.getRowCount()) == 0 && snmpTable.getErrorCode() == 22) return;
            new Vector();
            nextElement = null;
            // Any other result replaces the list, so an empty table without that error leaves
            // clients empty.
            if (this.apUnit.clients.size() > 0) this.apUnit.clients.removeAllElements();
            int i = 0;
            while (i < rowCount) {
                Vector clientInfo = new Vector();
                // Each client is stored as a Vector of the first 6 column values. An exception
                // partway through is swallowed and leaves the rows already copied.
                for (int j = 0; j < 6; ++j)
                    clientInfo.addElement(snmpTable.getValueAt(i, j));
                this.apUnit.clients.addElement(clientInfo);
                ++i;
            }
        } catch (Exception e) {
        }
    }
}
