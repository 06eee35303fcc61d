/*
 * Runs the discovery code's sendRequests on a thread of its own, apart from the thread that starts
 * it.
 */
package ixledor;

/**
 * Runs DiscoveryCode.sendRequests on its own thread.
 */
final class CodeRunnerThread extends Thread {

    private DiscoveryCode discoveryCode; 
    
    CodeRunnerThread(DiscoveryCode discoveryCode) {
        this.discoveryCode = discoveryCode;
    }
    
    @Override
    public final void run() {
        discoveryCode.sendRequests();
    }

}
