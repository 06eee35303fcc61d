package bravovel;

import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Vector;

/**
 * Listens when interface table has been received, and calculates speeds from these.
 */
final class InterfaceTableListener implements SnmpTableListener {
    private BravoVel bravoVel = null;
    private int snmpVersion = 1;    
    /**
     * Seconds parsed from the uptime string on the latest poll. Together with previousUptime it
     * gives the interval used for the rates.
     */
    private long lastUptime = 0;
    private long previousUptime = 0;
    /**
     * Entries of the form "name-in-out" from the last poll. Each is removed once it is matched, so
     * the list is rebuilt on every pass.
     */
    private Vector previousCounters = new Vector();
    private Vector ifIndexes = new Vector();
    
    public InterfaceTableListener(BravoVel bravoVel) {
        this.bravoVel = bravoVel;
    }
     
    public final void tableChanged(SnmpTableEvent evt) {
        SnmpTable table = (SnmpTable) evt.getSource();
        
        // Wait till all values are received
        if (!(evt.isEndOfTable()))
                return;
        
         if (evt.getType() != 3) {
            return;
        }
        
        // Rebuilt from column 0 on each complete table; it is used only to check which interface
        // names are present.
        ifIndexes.removeAllElements();
        
        String oid = null;
        int rowCount = 0;
        int ifNumber = 0;
        String ifNumberValue = null;
        String upTimeValue = null;
        
        // Fetch interface index the table and store in ifIndexes vector
        rowCount = table.getRowCount();
        if (rowCount == 0 && table.getErrorCode() == 22) {
            return;
        }
        for (int i = 0; i < rowCount; i++) {
            ifIndexes.add(table.getValueAt(i, 0));
        }
        
        
        SnmpTarget snmpTarget = new SnmpTarget();
        snmpVersion = table.getSnmpVersion();
        snmpTarget.setSnmpVersion(snmpVersion);
        
        if (snmpVersion != 3) {
            // SNMPv1 or v2c parameters
            snmpTarget.setCommunity(table.getCommunity());
        }
        else {
            // SNMPv3 parameters
            snmpTarget.setPrincipal(table.getPrincipal());
            snmpTarget.setAuthPassword(table.getAuthPassword());
            snmpTarget.setAuthProtocol(21);
            snmpTarget.setPrivPassword(table.getPrivPassword());
            snmpTarget.setSecurityModel(3);
            snmpTarget.manage_v3_tables();
        }
        
        snmpTarget.setTargetHost(table.getTargetHost());
           
        // Fetch the interface count, then the names of all interfaces
        oid = ".1.3.6.1.2.1.2.1.0";
        snmpTarget.setObjectID(oid); 
        ifNumberValue = snmpTarget.snmpGet();
        if(ifNumberValue == null)
            return;
        
        // Throws NumberFormatException if the agent returns a non-numeric count.
        ifNumber = Integer.parseInt(ifNumberValue);
        
        Vector ifNames = new Vector();
        Vector ifNumbers = new Vector();
        // Walks ifDescr with GETNEXT, as interface indexes may have gaps; each name's own index is
        // kept for its counters below.
        snmpTarget.setObjectID(".1.3.6.1.2.1.2.2.1.2");
        for (int i = 1; i <= ifNumber; i++) {
            ifNames.add(snmpTarget.snmpGetNext());
            oid = snmpTarget.getObjectID(0);
            ifNumbers.add(oid.substring(oid.lastIndexOf(".") + 1));
        }
        
        // Get the value of system uptime for counter speed calculation
        previousUptime = lastUptime;
        oid = ".1.3.6.1.2.1.25.1.1.0";
        snmpTarget.setObjectID(oid);
        upTimeValue = snmpTarget.snmpGet();
        
        if(upTimeValue == null)
            lastUptime = 0;
        else {
            // Splits on single spaces into value and unit pairs, so the number of tokens gives the
            // format. For example, "1 days 2 hours 3 minutes 4 seconds" has 8 tokens and gives
            // 86400 + 7200 + 180 + 4 = 93784 seconds. Any other token count leaves upTime at 0.
            String[] upTimeArray = upTimeValue.split(" ");
            long upTime = 0;
            
         // Convert to seconds
            switch(upTimeArray.length){
                case 2: //seconds
                    upTime = Long.parseLong(upTimeArray[0]);
                    break;
                case 4: //min:sec
                    upTime = Long.parseLong(upTimeArray[0]) * 60 + Long.parseLong(upTimeArray[2]);
                    break;
                case 6: //hr:min:sec
                    upTime = Long.parseLong(upTimeArray[0]) * 3600 + Long.parseLong(upTimeArray[2]) * 60
                             + Long.parseLong(upTimeArray[4]);
                    break;
                case 8: //day:hr:min:sec
                    upTime = Long.parseLong(upTimeArray[0]) * 86400 + Long.parseLong(upTimeArray[2]) * 3600
                             + Long.parseLong(upTimeArray[4]) * 60  + Long.parseLong(upTimeArray[6]);
                    break;
            }
            
            lastUptime = upTime;
        }
        
        
        // Calculate bandwidth for each interface
        Vector rowVector;
        String ifName = null;
        String ifInOctets = null;
        String ifOutOctets = null;
        String ifInDiscards = null;
        String ifOutDiscards = null;      
        
        if (bravoVel.interfaceRows.size() > 0) {
            bravoVel.interfaceRows.removeAllElements();
        }
        
        
        for (int i = 0; i < ifNames.size(); i++) {
            rowVector = new Vector();
            
            // Check suitable index of this interface
            int index = ifIndexes.indexOf(ifNames.get(i));
            

            if (index != -1) {
            // Calculate speeds
            
            
            ifName = ifNames.get(i).toString();
            
                // The counters are read at the interface's own index.
                oid = ".1.3.6.1.2.1.2.2.1.10." + ifNumbers.get(i);
                snmpTarget.setObjectID(oid);
                ifInOctets = snmpTarget.snmpGet();

                oid = ".1.3.6.1.2.1.2.2.1.14." + ifNumbers.get(i);
                snmpTarget.setObjectID(oid);
                ifInDiscards = snmpTarget.snmpGet();

                oid = ".1.3.6.1.2.1.2.2.1.16." + ifNumbers.get(i);
                snmpTarget.setObjectID(oid);
                ifOutOctets = snmpTarget.snmpGet();
                
                oid = ".1.3.6.1.2.1.2.2.1.20." + ifNumbers.get(i);
                snmpTarget.setObjectID(oid);
                ifOutDiscards = snmpTarget.snmpGet();
            
        // A row is added only when all four counters came back; otherwise the interface is skipped
        // for this poll.
        if (ifInOctets != null && ifOutOctets != null && ifInDiscards != null && ifOutDiscards != null) {
         
        // Detect traffic data for this interface from last run
                  long previousInOctets = 0;
                  long previousOutOctets = 0;
                  for (int j = 0; j < previousCounters.size(); j++) {

                      String search = previousCounters.get(j).toString();
                      // The counters are taken from the text after the "name-" prefix, which must
                      // hold exactly two parts, so a name containing '-' matches only its own entry.
                      String[] parts = search.startsWith(ifName + "-")
                              ? search.substring(ifName.length() + 1).split("-") : new String[0];
                      if (parts.length == 2) {
                          previousInOctets = Long.parseLong(parts[0]);
                          previousOutOctets = Long.parseLong(parts[1]);
                          previousCounters.remove(j);
                          break;
                      }
                  }
                  
                  rowVector.addElement(ifName);
            
            // The rate is the change in octets over the change in uptime in seconds, for example
            // (5000 - 2000) / (110 - 100) = 300 per second. On the first poll the previous value
            // is 0, so this is the whole counter over the whole uptime. Equal uptimes give a
            // rate of 0.
            long interval = lastUptime - previousUptime;
            rowVector.addElement((interval != 0 ? (Long.parseLong(ifInOctets) - previousInOctets) / interval : 0) + "");
            rowVector.addElement((interval != 0 ? (Long.parseLong(ifOutOctets) - previousOutOctets) / interval : 0) + "");
          
                // These columns are averages since boot: the counter divided by the total uptime.
                rowVector.addElement((lastUptime != 0 ? Long.parseLong(ifInOctets) / lastUptime : 0) + "");
                rowVector.addElement((lastUptime != 0 ? Long.parseLong(ifOutOctets) / lastUptime : 0) + "");
                rowVector.addElement((lastUptime != 0 ? Long.parseLong(ifInDiscards) / lastUptime : 0) +"");
                rowVector.addElement((lastUptime != 0 ? Long.parseLong(ifOutDiscards) / lastUptime : 0) +"");
               
            bravoVel.interfaceRows.addElement(rowVector);
            // Stored only for interfaces that produced a row, so interfaces that were skipped
            // start from 0 on the next poll.
            previousCounters.addElement(ifName + "-" + ifInOctets + "-" + ifOutOctets);
        }
            }
        }
        
        // Repaint ifTable
        bravoVel.interfaceTable.repaint();
        
        // Clear selection
        bravoVel.interfaceTable.clearSelection();
        
        // Revalidate table
        bravoVel.interfaceTable.revalidate();
    }
}
