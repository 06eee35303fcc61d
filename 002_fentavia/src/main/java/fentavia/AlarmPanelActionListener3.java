package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deletes the selected rows from the alarm panel.
 */
final class AlarmPanelActionListener3
implements ActionListener
{
	private AlarmPanel alarmPanel;

	AlarmPanelActionListener3
	( AlarmPanel alarmPanel )
	{
		this.alarmPanel=alarmPanel;
	}

	public final void actionPerformed( ActionEvent event )
	{
		alarmPanel.deleteSelectedRows();
	}
}
