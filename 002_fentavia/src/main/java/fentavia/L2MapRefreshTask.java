package fentavia;

import java.util.TimerTask;

/**
 * Timer task that writes the statistics of every node on the map.
 */
final class L2MapRefreshTask extends TimerTask {
    private L2MapContainer mapContainer;

    L2MapRefreshTask(L2MapContainer mapContainer) {
        this.mapContainer = mapContainer;
    }

    @Override
    public final void run() {
        L2MapContainer.writeStatistics(this.mapContainer);
    }
}
