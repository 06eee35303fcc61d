package lordafen;

/**
 * Reloads the VLAN page's tables off the event thread.
 */
final class VlanIfaceThread extends Thread {
    /** the UI element */
    private apconfiguratorVlanIface vlanIface;

    /** constructor */
    VlanIfaceThread(apconfiguratorVlanIface v) {
        vlanIface = v;
    }

    /** get the data */
    @Override
    public final void run() {
        // A Thread can be started only once, so each show builds a new one for its reload.
        vlanIface.loadTables();
    }
}
