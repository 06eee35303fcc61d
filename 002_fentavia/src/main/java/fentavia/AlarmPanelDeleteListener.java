package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deletes the selected rows from the alarm panel.
 */
final class AlarmPanelDeleteListener
implements ActionListener
{
	private AlarmPanel alarmPanel;

	AlarmPanelDeleteListener
	( AlarmPanel alarmPanel )
	{
		this.alarmPanel=alarmPanel;
	}

	/**
	 * Acts on whatever rows are selected when the event fires; the event itself is not read.
	 */
	public final void actionPerformed( ActionEvent event )
	{
		alarmPanel.deleteSelectedRows();
	}
}
