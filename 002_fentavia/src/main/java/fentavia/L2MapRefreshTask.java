package fentavia;

import java.util.TimerTask;

/**
 * Timer task that asks every node for its routing table.
 */
final class L2MapRefreshTask extends TimerTask {
    private L2MapContainer mapContainer;

    L2MapRefreshTask(L2MapContainer mapContainer) {
        this.mapContainer = mapContainer;
    }

    @Override
    public final void run() {
        this.mapContainer.requestAllRoutingTable();
    }
}
