package ixledor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Scan button listener.
 */
final class ScanActionListener implements ActionListener
{
    private DiscoveryFrame frame;

    ScanActionListener(DiscoveryFrame frame)
    {
        this.frame = frame;
    }

    /**
     * Every press calls startScan; this listener does not check whether a scan is already running.
     */
    public final void actionPerformed(ActionEvent event)
    {
        frame.startScan();
    }
} // end class ScanActionListener
