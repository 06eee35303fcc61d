/*
 * Disables start and enables stop before starting trap reception through the alarm panel. Both
 * buttons are restored when startButton_pressed returns 0, and any other result leaves stop
 * enabled.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartButtonListener implements ActionListener
{
    private MeshMainFrame frame;

    StartButtonListener(MeshMainFrame mainFrame)
    {
        frame = mainFrame;
    }

    public final void actionPerformed(ActionEvent e)
    {
        frame.startTrapButton.setEnabled(false);
        frame.stopTrapButton.setEnabled(true);
        final int res = frame.alarmPanel.startButton_pressed();
        if (res == 0)
        {
            frame.startTrapButton.setEnabled(true);
            frame.stopTrapButton.setEnabled(false);
        }
    }
}
