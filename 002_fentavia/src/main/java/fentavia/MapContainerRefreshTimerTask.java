/*
 * Each time a java.util.Timer fires it, calls writeStatistics on its MapContainer on the timer's
 * thread.
 */
package fentavia;

import java.util.TimerTask;

final class MapContainerRefreshTimerTask
extends TimerTask
{
	private MapContainer mapContainer;

	MapContainerRefreshTimerTask
	( MapContainer mapContainer )
	{
		this.mapContainer=mapContainer;
	}

	public final void run()
	{
		mapContainer.writeStatistics();
	}
}
