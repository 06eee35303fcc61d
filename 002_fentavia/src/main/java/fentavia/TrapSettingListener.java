/*
 * Reads the main frame's current trap setting and hands it to the alarm panel on each action.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrapSettingListener implements ActionListener
{
	private MeshMainFrame mainFrame;

	TrapSettingListener(MeshMainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}

	public final void actionPerformed(ActionEvent e)
	{
		mainFrame.alarmPanel.setSettings(mainFrame.getTrapSetting());
	}
}
