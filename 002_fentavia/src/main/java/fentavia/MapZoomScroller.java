/*
 * Runnable that keeps the same point centred in the map scroll pane after a zoom.
 */
package fentavia;

import java.awt.Dimension;

final class MapZoomScroller implements Runnable {
    private MapContainer mapContainer;
    private double zoom;
    private int originY;
    private int originX;

    MapZoomScroller(MapContainer mapContainer, int originX, double zoom, int originY) {
        this.mapContainer = mapContainer;
        this.originX = originX;
        this.zoom = zoom;
        this.originY = originY;
    }

    @Override
    public final void run() {
        Dimension scrollSize = this.mapContainer.mapScroll.getSize();
        // (half view + origin) * zoom - half view. With height 600, originY 50 and zoom 1.5, the
        // vertical value is (300+50)*1.5-300 = 225, truncated to int.
        this.mapContainer.mapScroll.getHorizontalScrollBar().setValue((int) ((scrollSize.getWidth() / 2 + this.originX) * this.zoom - scrollSize.getWidth() / 2));
        this.mapContainer.mapScroll.getVerticalScrollBar().setValue((int) ((scrollSize.getHeight() / 2 + this.originY) * this.zoom - scrollSize.getHeight() / 2));
    }
}
