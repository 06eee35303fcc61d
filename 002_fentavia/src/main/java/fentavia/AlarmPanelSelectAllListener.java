package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			AlarmPanel

final class AlarmPanelSelectAllListener
	implements ActionListener
{

	/**
	 * The panel is fixed at construction; the listener keeps no other state.
	 */
	AlarmPanelSelectAllListener(AlarmPanel alarmpanel)
	{
		panel = alarmpanel;
	}

	/**
	 * Any action selects all rows of the alarm panel.
	 */
	public final void actionPerformed(ActionEvent e)
	{
		panel.selectAllRows();
	}

	private AlarmPanel panel;
}
