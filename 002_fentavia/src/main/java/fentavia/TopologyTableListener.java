/*
 * Turns each finished poll of an SNMP table into traffic rates on an ApUnit. It keeps column 0 of
 * the table's rows. A new SnmpTarget with the table's host and credentials then reads the
 * interface count, walks the interface names and reads the uptime. For each walked name found in
 * that column, the in and out counters are read and divided against the counters and uptime saved
 * from the last poll. The results go into apUnit.interfaces as "name-in-out". uptime, prevUptime
 * and prevCounters carry over between polls, so rates are only meaningful when one listener serves
 * one unit.
 */
package fentavia;

import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Vector;

final class TopologyTableListener implements SnmpTableListener {

    private int snmpVersion = 1;
    private long uptime = 0L;
    private long prevUptime = 0L;
    private Vector prevCounters = new Vector();
    private Vector ifIndexes = new Vector();
    private ApUnit apUnit;

    public TopologyTableListener(ApUnit unit) {
        apUnit = unit;
    }

    @Override
    public final void tableChanged(SnmpTableEvent ne) {
        SnmpTable tableRetriever = (SnmpTable) ne.getSource();
        // Partial events are ignored, so the work runs once for each complete table.
        if (!ne.isEndOfTable()) {
            return;
        }
        if (ne.getType() != 3) {
            return;
        }

        int totalWirelessInterfaces = 0;
        Object ifNameObject = null, ipObject = null;

        ifIndexes.removeAllElements();
        totalWirelessInterfaces = tableRetriever.getRowCount();
        // An empty table with error code 22 stops here. With any other code the method goes on:
        // the uptime is still refreshed and apUnit.interfaces is still cleared, but no interface
        // can match.
        if (totalWirelessInterfaces == 0) {
            int i = tableRetriever.getErrorCode();
            if (i == 22) {
                return;
            }
        }

        for (int i = 0; i < totalWirelessInterfaces; i++) {
            ifIndexes.add(tableRetriever.getValueAt(i, 0)); //Only the Index
        }

        SnmpTarget snmpTarget = new SnmpTarget();
        snmpVersion = tableRetriever.getSnmpVersion();
        snmpTarget.setSnmpVersion(snmpVersion);
        if (snmpVersion != 3) {
            snmpTarget.setCommunity(tableRetriever.getCommunity());
        } else {
            snmpTarget.setPrincipal(tableRetriever.getPrincipal());
            snmpTarget.setAuthPassword(tableRetriever.getAuthPassword());
            snmpTarget.setAuthProtocol(21);
            snmpTarget.setPrivPassword(tableRetriever.getPrivPassword());
            snmpTarget.setSecurityModel(3);
            snmpTarget.manage_v3_tables();
        }
        snmpTarget.setTargetHost(tableRetriever.getTargetHost());
        snmpTarget.setObjectID(".1.3.6.1.2.1.2.1.0");
        String ifCounter = snmpTarget.snmpGet();
        if (ifCounter == null) {
            return;
        }

        // A non-numeric reply throws NumberFormatException out of this method.
        int totalInterfaces = Integer.parseInt(ifCounter);

        Vector interfaceNames = new Vector();
        Vector interfaceNumbers = new Vector();

        // ifDescr is walked with GETNEXT, as ifIndex values may have gaps; each name's own index
        // is kept for its counters below.
        snmpTarget.setObjectID(".1.3.6.1.2.1.2.2.1.2");
        for (int i = 1; i <= totalInterfaces; i++) {
            interfaceNames.add(snmpTarget.snmpGetNext());
            String walked = snmpTarget.getObjectID(0);
            // For example, a walked OID ending in ".7" stores "7" as that name's index.
            interfaceNumbers.add(walked.substring(walked.lastIndexOf(".") + 1));
        }

        // The old uptime is saved before the new read, so diff covers exactly one poll. If the
        // read fails, uptime becomes 0, diff turns negative and every interface is skipped.
        prevUptime = uptime;

        //Now fetch the uptime
        snmpTarget.setObjectID(".1.3.6.1.2.1.25.1.1.0");
        String rawUptime = snmpTarget.snmpGet();
        if (rawUptime == null) {
            uptime = 0L;
        } else {
            // The value is split on spaces, with numbers taken from the even positions. An
            // eight-token reply holding 1, 2, 3 and 4 gives 1*86400 + 2*3600 + 3*60 + 4 = 93784
            // seconds. Any other token count leaves 0.
            String[] parts = rawUptime.split(" ");

            long curUptime = 0;
            switch (parts.length) {
                case 2: //secs
                    curUptime = Long.parseLong(parts[0]);
                    break;
                case 4: //min, secs
                    curUptime = Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[2]);
                    break;
                case 6: //hours, min, secs
                    curUptime = Long.parseLong(parts[0]) * 60 * 60 + Long.parseLong(parts[2]) * 60 + Long.parseLong(parts[4]);
                    break;
                case 8: //days, hours, min, secs
                    curUptime = Long.parseLong(parts[0]) * 24 * 60 * 60
                            + Long.parseLong(parts[2]) * 60 * 60
                            + Long.parseLong(parts[4]) * 60
                            + Long.parseLong(parts[6]);
                    break;

                default: //Uptime format cannot be detected
                    break;
            }
            uptime = curUptime;
        }

        // Cleared on each complete poll, so the list holds only this poll's rates.
        if (apUnit.interfaces.size() > 0) {
            apUnit.interfaces.removeAllElements();
        }

        for (int i = 0; i < interfaceNames.size(); i++) {
            // indexOf compares with equals, so a name is kept only if it equals some column-0
            // value.
            int index = ifIndexes.indexOf(interfaceNames.get(i));
            if (index == -1) {
                continue;
            }
            String curInterface = interfaceNames.get(i).toString();

            snmpTarget.setObjectID(".1.3.6.1.2.1.2.2.1.10." + interfaceNumbers.get(i));
            String curIn = snmpTarget.snmpGet();

            snmpTarget.setObjectID(".1.3.6.1.2.1.2.2.1.16." + interfaceNumbers.get(i));
            String curOut = snmpTarget.snmpGet();

            if (curIn == null || curOut == null) {
                continue;
            }
            // Gaps of 200 seconds or less are skipped, and the previous counters stay as they
            // were. For example, uptimes of 1000 and then 1300 give 300, which passes.
            long diff = uptime - prevUptime;
            if (diff <= 200L) {
                continue;
            }

            long prevIn = 0L;
            long prevOut = 0L;

            // Previous counters are stored as "name-in-out". Only the part after the name is
            // split, so interface names may contain "-".
            for (int k = 0; k < prevCounters.size(); k++) {
                String iName = prevCounters.get(k).toString();
                if (iName.startsWith(curInterface + "-")) {
                    String[] iparts = iName.substring(curInterface.length() + 1).split("-");
                    prevIn = Long.parseLong(iparts[0]);
                    prevOut = Long.parseLong(iparts[1]);
                    prevCounters.remove(k);
                    break;
                }
            }

            // Integer division: counters going from 50000 to 80000 over 300 seconds give 30000/300
            // = 100. An interface with no saved entry uses 0, so its first rate is the whole
            // counter divided by diff.
            String info = curInterface + "-" + (Long.parseLong(curIn) - prevIn) / diff + "-" + (Long.parseLong(curOut) - prevOut) / diff;
            apUnit.interfaces.addElement(info);
            // The raw counters are kept for the next poll, one entry per interface, since any
            // older entry was removed above.
            prevCounters.addElement(curInterface + "-" + curIn + "-" + curOut);
        }
    }
}
