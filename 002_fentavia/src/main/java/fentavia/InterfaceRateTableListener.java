package fentavia;

import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.HashMap;
import java.util.Vector;

/**
 * Listens for an L2 node's mesh-interface table (2.34.1) and, once it is complete, refills the
 * node's bridgeLinks with "interface-inRate-outRate" entries (bytes per second from the ifTable
 * octet counters over host uptime), which writingStatistic logs as records 5 and 6.
 */
final class InterfaceRateTableListener implements SnmpTableListener {
    private static final long[] UNIT_SECONDS = {1L, 60L, 3600L, 86400L};
    private L2ApUnit apUnit;
    private long uptime = 0L;
    private HashMap<String, long[]> prevCounters = new HashMap<String, long[]>();

    public InterfaceRateTableListener(L2ApUnit apUnit) {
        this.apUnit = apUnit;
    }

    public final void tableChanged(SnmpTableEvent e) {
        // Only a finished table of event type 3 is processed.
        if (!e.isEndOfTable() || e.getType() != 3) return;
        SnmpTable table = (SnmpTable) e.getSource();
        int rows = table.getRowCount();
        // An empty table with error code 22 keeps the previous entries.
        if (rows == 0 && table.getErrorCode() == 22) return;
        Vector meshInterfaces = new Vector();
        for (int i = 0; i < rows; i++) meshInterfaces.add(table.getValueAt(i, 0));

        SnmpTarget target = new SnmpTarget();
        target.setSnmpVersion(table.getSnmpVersion());
        if (table.getSnmpVersion() != 3) {
            target.setCommunity(table.getCommunity());
        } else {
            target.setPrincipal(table.getPrincipal());
            target.setAuthPassword(table.getAuthPassword());
            target.setAuthProtocol(21);
            target.setPrivPassword(table.getPrivPassword());
            target.setSecurityModel(3);
            target.manage_v3_tables();
        }
        target.setTargetHost(table.getTargetHost());
        target.setObjectID(".1.3.6.1.2.1.2.1.0");
        String ifCount = target.snmpGet();
        if (ifCount == null) return;

        long prevUptime = uptime;
        uptime = 0L;
        target.setObjectID(".1.3.6.1.2.1.25.1.1.0");
        String rawUptime = target.snmpGet();
        if (rawUptime != null) {
            // Value/unit pairs ending in seconds, e.g. "2 hours, 3 minutes, 4 seconds" gives 7384.
            String[] parts = rawUptime.split(" ");
            int pairs = parts.length / 2;
            for (int j = 0; j < pairs && pairs <= 4; j++)
                uptime += Long.parseLong(parts[2 * j]) * UNIT_SECONDS[pairs - 1 - j];
        }
        long diff = uptime - prevUptime;

        apUnit.bridgeLinks.removeAllElements();
        // ifDescr is walked with GETNEXT, as ifIndex values may have gaps.
        String walked = ".1.3.6.1.2.1.2.2.1.2";
        for (int i = 1; i <= Integer.parseInt(ifCount); i++) {
            target.setObjectID(walked);
            String name = target.snmpGetNext();
            walked = target.getObjectID(0);
            String index = walked.substring(walked.lastIndexOf(".") + 1);
            if (name == null || !meshInterfaces.contains(name)) continue;
            target.setObjectID(".1.3.6.1.2.1.2.2.1.10." + index);
            String in = target.snmpGet();
            target.setObjectID(".1.3.6.1.2.1.2.2.1.16." + index);
            String out = target.snmpGet();
            // As for the SNMP map's interfaces, samples 200 s apart or less (or an uptime reset) are
            // skipped and the stored counters kept.
            if (in == null || out == null || diff <= 200L) continue;
            long[] prev = prevCounters.get(name);
            long curIn = Long.parseLong(in), curOut = Long.parseLong(out);
            long prevIn = prev == null ? 0L : prev[0], prevOut = prev == null ? 0L : prev[1];
            apUnit.bridgeLinks.addElement(name + "-" + (curIn - prevIn) / diff + "-" + (curOut - prevOut) / diff);
            prevCounters.put(name, new long[] {curIn, curOut});
        }
    }
}
