package ixledor;

/**
 * Posted when a scan ends; clears the scanning flag, then reports how many table rows the scan
 * produced.
 */
final class ScanFinishedTask implements Runnable
{
    private DiscoveryFrame frame;

    ScanFinishedTask(DiscoveryFrame frame)
    {
        this.frame = frame;
    }

    public final void run()
    {
        this.frame.scanning = false;
        DiscoveryFrame.updateScanState(frame, false);
        final int n = frame.table.getRowCount();
        String str = null;
        // Zero and one rows get their own wording, so three rows reads "(3 APs found.)".
        if (n == 0)
            str = "(No AP found.)";
        else if (n == 1)
            str = "(1 AP found.)";
        else
            str = "(" + n + " APs found.)";
        DiscoveryFrame.setStatusText(frame, "Scan Finished! " + str);
    }
} // end class ScanFinishedTask
