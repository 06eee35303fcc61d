/*
 * Refreshes the window's host, date and memory labels and rebuilds its storage rows when a polled
 * SNMP table is complete. For each final event of type 3, it builds a one-off SnmpTarget from the
 * table's host, version and credentials and reads three scalar values. It writes those values to
 * labels, putting " -" in place of missing ones. It then replaces storageRows with rows taken from
 * the table's columns and refreshes storageTable.
 */
package bravovel;

import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Vector;

/**
 * Listener for the storage SNMP table. Also updates the host, date and
 * memory labels.
 */
final class SystemInfoTableListener implements SnmpTableListener {
    private int snmpVersion = 1;
    private BravoVel bravoVel = null;
    
    public SystemInfoTableListener(BravoVel bravoVel) {
        this.bravoVel = bravoVel;
    }
     
    /**
     * Partial-table events and events of any type other than 3 are ignored, so the labels and rows
     * change once per completed poll.
     */
    public final void tableChanged(SnmpTableEvent evt) {
        SnmpTable table = (SnmpTable) evt.getSource();
        
        // Wait till all values are received
        if (!(evt.isEndOfTable()))
                return;
         
      
        if (evt.getType() != 3) {
            return;
        }
        
        // A new target is built on every event, so credential changes on the table apply at the
        // next poll.
        SnmpTarget snmpTarget = new SnmpTarget();
        snmpTarget.setTargetHost(table.getTargetHost());
        
        // General parameters
        snmpVersion = table.getSnmpVersion();
        snmpTarget.setSnmpVersion(snmpVersion);
        
        if (snmpVersion == 3) {
            // SNMPv3 parameters
            snmpTarget.setPrincipal(table.getPrincipal());
            snmpTarget.setAuthPassword(table.getAuthPassword());
            snmpTarget.setAuthProtocol(21);
            snmpTarget.setPrivPassword(table.getPrivPassword());
            snmpTarget.setSecurityModel(3);
            snmpTarget.manage_v3_tables();
        }
        else {
            // SNMPv1 or v2c parameters
            snmpTarget.setCommunity(table.getCommunity());
        }
        
        // Host
        String oid = ".1.3.6.1.2.1.25.1.1.0";
        snmpTarget.setObjectID(oid); 
        // The getNext call that follows continues from this same OID, so the date label shows
        // whichever object the agent returns next.
        String hostname = snmpTarget.snmpGet();
        
        // Date
        String date = snmpTarget.snmpGetNext();
        
        // Memory
        String memory = "";
       oid = ".1.3.6.1.2.1.25.2.2.0";
       snmpTarget.setObjectID(oid);
       memory = snmpTarget.snmpGet();
       // A missing value leaves the label reading " - KBytes".
       if(memory == null)
           memory = " -";
        
        
        // Update the GUI with new labels
        bravoVel.hostValue.setText((hostname == null) ? " -" : hostname);
        bravoVel.dateValue.setText((date == null) ? " -" : date);
        bravoVel.memoryValue.setText(memory + " KBytes");
      
        try {
        
        // An empty table with error code 22 stops here after the labels are set, leaving the old
        // storage rows in place.
        int rowCount = table.getRowCount();
        
        if (rowCount == 0 && table.getErrorCode() == 22) {
            return;
        }
        
        Vector rowVector;
        oid = null;
        
        // The rows are cleared before the refill so that each poll replaces the previous contents
        // rather than appending to them.
        if (bravoVel.storageRows.size() > 0) {
            bravoVel.storageRows.removeAllElements();
        }
        
        String bytes = null;
        for (int i = 0; i < rowCount; i++) {
         rowVector = new Vector();
            rowVector.addElement(table.getValueAt(i, 2));
            rowVector.addElement(table.getValueAt(i, 3));
            
            // The third column is column 4 minus column 5 of the same row, for example 1000 - 250
            // = 750.
            int storage = Integer.parseInt(table.getValueAt(i, 4).toString()) - Integer.parseInt(table.getValueAt(i, 5).toString());
            
            rowVector.addElement(storage + "");
            bravoVel.storageRows.addElement(rowVector);   
                      
        }
        
        // Repaint storage table
        bravoVel.storageTable.repaint();
        
        // Clear selection
        bravoVel.storageTable.clearSelection();
        
        // Revalidate table
        bravoVel.storageTable.revalidate();
    } catch (Exception ex) {
        // A non-numeric cell throws NumberFormatException, which ends the update here. The rows
        // built so far stay in storageRows, and the table is not repainted.
        return;
    }
    }
}
