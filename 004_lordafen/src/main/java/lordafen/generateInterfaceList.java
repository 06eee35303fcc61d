/*
 * The constructor builds the interface list that getList returns, as strings of the form
 * "column0=column1". It reads the 2.34.1 table into allEntries and the first column of the 2.5.1
 * table into vlds. It also reads mode, pptpStatus and ipsecStatus, then keeps only the entries
 * those values allow. Each table walk uses a fresh SnmpTable configured from the target.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Vector;

public class generateInterfaceList {

    private final String mib = apconfiguratorConstant.MIB;
    private final String header = apconfiguratorConstant.HEADER;
    private Vector allEntries = new Vector();
    private Vector interfaces = new Vector();
    /**
     * The constructor always overwrites this with the reply, which may be null.
     */
    private String mode = "(1)";
    private String ipsecStatus = "";
    private String pptpStatus = "";

    public generateInterfaceList(SnmpTarget target) {
        SnmpTable table = new SnmpTable();
        configureTable(target, table);

        try {
            // DataException is ignored, so the loops below work with whatever rows the table
            // holds.
            table.setTableOIDWoStart(".1.3.6.1.4.1" + header + "2.34.1.");
            table.run();
        } catch (DataException ex) {
        }

        int rows = table.getRowCount();
        allEntries.clear();

        for (int i = 0; i < rows; i++) {
            // Entries take the form "first=second", for example "eth0=DEV_WAN".
            allEntries.addElement(table.getValueAt(i, 0) + "=" + table.getValueAt(i, 1));
        }

        try {
            // The first table is stopped and released before a fresh one is built for the second
            // walk.
            table.stopPollingTable();
            table.releaseResources();
            table = new SnmpTable();
            configureTable(target, table);
            table.setTableOIDWoStart(".1.3.6.1.4.1" + header + "2.5.1.");
            table.run();
        } catch (DataException ex) {
        }

        Vector vlds = new Vector();
        rows = table.getRowCount();

        for (int i = 0; i < rows; i++) {
            vlds.addElement(table.getValueAt(i, 0));
        }

        target.setObjectID(".1.3.6.1.4.1" + header + "2.1.8.0");
        mode = target.snmpGet();

        boolean isWrelay = false;

        // isWrelay is set when the mode reply contains "(1)", "(7)" or "(8)"; a null reply leaves
        // it false.
        if (mode != null && (mode.indexOf("(1)") != -1 || mode.indexOf("(7)") != -1 || mode.indexOf("(8)") != -1)) {
            isWrelay = true;
        }

        target.setObjectID(".1.3.6.1.4.1" + header + "2.21.1.0");
        pptpStatus = target.snmpGet();
        target.setObjectID(".1.3.6.1.4.1" + header + "2.31.1.0");
        ipsecStatus = target.snmpGet();

        for (int i = 0; i < allEntries.size(); i++) {
            String tmp = allEntries.get(i).toString();


            // DEV_WAN is kept only with isWrelay, and DEV_MESH only when its first column is
            // non-empty. Other entries fall through to the DEV_VLAN, DEV_PPTP and DEV_IPSEC tests.
            if (isWrelay && tmp.indexOf("DEV_WAN") != -1) {
                interfaces.add(tmp);
            } else if (tmp.indexOf("DEV_MESH") != -1 && !tmp.startsWith("=")) {
                interfaces.add(tmp);
            } else {
                if (tmp.indexOf("DEV_VLAN") != -1) {
                    for (int j = 0; j < vlds.size(); j++) {
                        // Each matched vlds id is removed, so it can admit at most one DEV_VLAN
                        // entry.
                        if (tmp.startsWith(vlds.get(j) + "=")) {
                            interfaces.add(tmp);
                            vlds.remove(j);
                            break;
                        }
                    }
                }

                // These entries are kept only when the status reply contains "(1)"; a null status
                // drops them.
                if (pptpStatus != null && pptpStatus.indexOf("(1)") != -1 && tmp.indexOf("DEV_PPTP") != -1) {
                    interfaces.add(tmp);
                } else if (ipsecStatus != null && ipsecStatus.indexOf("(1)") != -1 && tmp.indexOf("DEV_IPSEC") != -1) {
                    interfaces.add(tmp);
                }
            }
        }
    }

    public Vector getList() {
        return interfaces;
    }

    private void configureTable(SnmpTarget target, SnmpTable table) {
        table.setSnmpVersion(target.getSnmpVersion());
        table.setCommunity(target.getCommunity());
        table.setPrincipal(target.getPrincipal());
        table.setAuthPassword(target.getAuthPassword());
        table.setPrivPassword(target.getPrivPassword());
        // The auth protocol is fixed at 21 rather than copied from the target.
        table.setAuthProtocol(21);
        table.setTargetHost(target.getTargetHost());

        if (table.getSnmpVersion() == 3) {
            table.create_v3_tables();
        }

        try {
            table.loadMibs(mib);
        } catch (Exception e) {
        }
    }
}
