/*
 * Forwards each action event to the alarm panel's updateLogEnabled call; the event itself is not
 * inspected.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AlarmPanelRefreshListener
implements ActionListener
{
	private AlarmPanel alarmPanel;

	AlarmPanelRefreshListener
	( AlarmPanel alarmPanel )
	{
		this.alarmPanel=alarmPanel;
	}

	public final void actionPerformed( ActionEvent event )
	{
		alarmPanel.updateLogEnabled();
	}
}
