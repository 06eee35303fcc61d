/*
 * Unless the frame is already marked as scanning, sets that mark, switches the frame to its
 * running display, empties the result list and starts the scanner with the frame's current
 * broadcast address and port.
 */
package ixledor;

final class StartScanThread extends Thread {

    private DiscoveryFrame frame;

    StartScanThread(DiscoveryFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void run() {

        if(frame.scanning == true) {
            return;
        }

        frame.scanning = true;
        frame.statusIconLabel.setIcon(frame.failedIcon);
        frame.statusIconLabel.setToolTipText("Process is running");

        frame.discoverButton.setEnabled(false);
        frame.clearItem();
        frame.scanner.startScan(frame.broadcastIp, frame.port);
        frame.statusField.setText("Scanning...");
    }

}
