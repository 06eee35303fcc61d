/*
 * Fills the server form when the panel is shown. Object 1 gives the enable flag. Only if that read
 * succeeds do object 3 and the two objects after it fill the server address and the client range
 * start and stop. pollTable runs afterwards in either case.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PptpServerShownListener extends ComponentAdapter {

    private apconfiguratorPptpserver pptpServer;

    PptpServerShownListener(apconfiguratorPptpserver pptpServer) {
        this.pptpServer = pptpServer;
    }

    public final void componentShown(ComponentEvent e) {
        String snmpGetNextOut;
        pptpServer.target.setObjectID(".1.3.6.1.4.1" + pptpServer.headerOid + "2.21.1.0");
        String env = pptpServer.target.snmpGet();
        if (env == null) {
            pptpServer.status.setStatusMsg(true, false);
        } else {
            String[] pptpsTmp = new String[3];
            // Object 2 is not read. The two getNext calls are relied on to return the two objects
            // after object 3, in order.
            pptpServer.target.setObjectID(".1.3.6.1.4.1" + pptpServer.headerOid + "2.21.3.0");
            snmpGetNextOut = pptpServer.target.snmpGet();
            pptpsTmp[0] = snmpGetNextOut;
            snmpGetNextOut = pptpServer.target.snmpGetNext();
            pptpsTmp[1] = snmpGetNextOut;
            snmpGetNextOut = pptpServer.target.snmpGetNext();
            pptpsTmp[2] = snmpGetNextOut;

            // As in the relay listener, the flag is the reply's second-to-last character.
            String env2 = String.valueOf(env.charAt(env.length() - 2));
            boolean spptpServer = env2.equals("1");
            pptpServer.enableCheckBox.setSelected(spptpServer);
            pptpServer.serverIpField.setText(pptpsTmp[0]);
            pptpServer.clientStartField.setText(pptpsTmp[1]);
            pptpServer.clientStopField.setText(pptpsTmp[2]);
            pptpServer.status.setStatusMsg(true, true);
        }
        pptpServer.pollTable();
    }
}
