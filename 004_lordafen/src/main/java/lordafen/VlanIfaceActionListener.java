package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** starts the VLAN interface thread on each action */
final class VlanIfaceActionListener implements ActionListener {
    /** the UI element */
    private apconfiguratorVlanIface vlanIface;
    
    /** constructor */
    VlanIfaceActionListener(apconfiguratorVlanIface p) {
        vlanIface = p;
    }
    
    /** start the worker thread */
    public final void actionPerformed(final ActionEvent evt) {
        // A new thread is started on every action, so the SNMP work stays off the event thread;
        // repeated clicks run at the same time.
        VlanIfaceThread t = new VlanIfaceThread(vlanIface);
        t.start();
    }    
}
