package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts trap reception. The start button is disabled before starting, so a second choice during
 * the start does nothing.
 */
final class StartTrapItemListener implements ActionListener
{
	private MeshMainFrame mainFrame;

	StartTrapItemListener(MeshMainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}

	public final void actionPerformed(ActionEvent e)
	{
		if(mainFrame.startTrapButton.isEnabled()) // only act while the start button is enabled
		{
			mainFrame.startTrapButton.setEnabled(false);
			mainFrame.stopTrapButton.setEnabled(true);	// changes the status of GUI.
			// A return of 0 means the start failed, so the buttons go back.
			if( mainFrame.alarmPanel.startButton_pressed() == 0 )
			{
				mainFrame.startTrapButton.setEnabled( true );
				mainFrame.stopTrapButton.setEnabled( false );
			}	// if starting failed, return to initial setting.
		}
	}
}
