/*
 * Runnable that asks the map pane to repaint, so it can be queued for the Swing event thread.
 */
package fentavia;

final class MapRepaintTask implements Runnable {
    private L2MapContainer mapContainer;

    MapRepaintTask(L2MapContainer mapContainer) {
        this.mapContainer = mapContainer;
    }

    @Override
    public final void run() {
        this.mapContainer.mapPane.repaint();
    }
}
