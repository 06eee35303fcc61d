/*
 * Runnable that scrolls the L2 map so one component sits near the left edge and another near the
 * top edge. The two components are chosen separately by index in mapPane.
 */
package fentavia;

final class ComponentScrollTask implements Runnable {
    private L2MapContainer l2MapContainer;
    private int componentIndexX;
    private int componentIndexY;

    ComponentScrollTask(L2MapContainer l2MapContainer, int componentIndexX, int componentIndexY) {
        this.l2MapContainer = l2MapContainer;
        this.componentIndexX = componentIndexX;
        this.componentIndexY = componentIndexY;
    }

    @Override
    public final void run() {
        // The 30 px and 20 px offsets leave a margin before the component. JScrollBar.setValue
        // clamps to the bar's range, so a component near the origin gives 0.
        this.l2MapContainer.scrollPane.getHorizontalScrollBar().setValue(this.l2MapContainer.mapPane.getComponent(this.componentIndexX).getX() - 30);
        this.l2MapContainer.scrollPane.getVerticalScrollBar().setValue(this.l2MapContainer.mapPane.getComponent(this.componentIndexY).getY() - 20);
    }
}
