/*
 * Starts an SNMP walk from a button: shows a wait message in the MIB panel, queues the walk task,
 * then switches to the walk tab.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class SnmpWalkActionListener implements ActionListener {

    private MeshMainFrame frame;

    SnmpWalkActionListener(MeshMainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        this.frame.mibPanel.outputArea.setText(" Please wait while SNMP-Walk is in progress.... ");
        // The task runs later on the event thread, after this handler returns and the tab switch
        // is done.
        SwingUtilities.invokeLater(new MainFrameStartTask(this.frame));
        // switch to the SNMP-Walk tab
        this.frame.mainTabs.setSelectedIndex(1);
    }
}
