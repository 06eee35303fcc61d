/*
 * Runnable that scrolls the L2 map after a zoom so the view stays on the same point.
 */
package fentavia;

import java.awt.Dimension;

final class L2MapCenterScroller implements Runnable {
    private L2MapContainer l2MapContainer;
    private double zoom;
    private int originY;
    private int originX;

    L2MapCenterScroller(L2MapContainer l2MapContainer, int originX, double zoom, int originY) {
        this.l2MapContainer = l2MapContainer;
        this.originX = originX;
        this.zoom = zoom;
        this.originY = originY;
    }

    @Override
    public final void run() {
        Dimension scrollSize = this.l2MapContainer.scrollPane.getSize();
        // The unscaled point at the view's centre is origin plus half the view size, and scaling
        // it by zoom then subtracting half the view size puts it back in the centre. With width
        // 800, originX 100 and zoom 2: (400+100)*2-400 = 600.
        this.l2MapContainer.scrollPane.getHorizontalScrollBar().setValue((int) ((scrollSize.getWidth() / 2 + (double) this.originX) * this.zoom - scrollSize.getWidth() / 2));
        this.l2MapContainer.scrollPane.getVerticalScrollBar().setValue((int) ((scrollSize.getHeight() / 2 + (double) this.originY) * this.zoom - scrollSize.getHeight() / 2));
    }
}
