/*
 * Scrolls the map view to pane components picked by index: xIndex sets the horizontal bar and
 * yIndex sets the vertical bar.
 */
package fentavia;

final class MapContainerScrollTask
implements Runnable
{
	private MapContainer mapContainer;
	private int xIndex;
	private int yIndex;

	MapContainerScrollTask
	( MapContainer mapContainer, int xIndex, int yIndex )
	{
		this.mapContainer=mapContainer;
		this.xIndex=xIndex;
		this.yIndex=yIndex;
	}

	public final void run()
	{
		// A unit at x=200 scrolls to 170, leaving a 30-pixel margin to its left.
		mapContainer.mapScroll.getHorizontalScrollBar().setValue(
			mapContainer.mapPane.getComponent(xIndex).getX()-30);
		mapContainer.mapScroll.getVerticalScrollBar().setValue(
			mapContainer.mapPane.getComponent(yIndex).getY()-20);
	}
}
