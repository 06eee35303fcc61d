package ixledor;

final  class ScanLoopThread extends Thread {

    private DiscoveryCode discoveryCode;
    
    ScanLoopThread(DiscoveryCode discoveryCode) {
        this.discoveryCode = discoveryCode;
    }

    @Override
    public final void run() {
        
        ScanLoopThread self = this;
        
        // Keeps scanning for as long as DiscoveryCode's flag stays set.
        while(discoveryCode.scanning == true) {
            discoveryCode.receiveReplies();
        }

        // After the flag clears, waits one second and then receives once more, so late replies
        // are still collected before scanFinished is reported and the lock is cleared.
        try {
            self.sleep(1000);
        } catch(InterruptedException ie) {
        }
        
        discoveryCode.receiveReplies();
        discoveryCode.listener.scanFinished();
        discoveryCode.lock.clear();
        
    }

}
