package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartButtonListener implements ActionListener
{
    private MeshMainFrame frame;

    StartButtonListener(MeshMainFrame mainFrame)
    {
        MeshMainFrame mf = mainFrame;
        frame = mf;
    }

    public final void actionPerformed(ActionEvent e)
    {
        MeshMainFrame mf = frame;
        mf.startTrapButton.setEnabled(false);
        mf.stopTrapButton.setEnabled(true);
        final int res = mf.alarmPanel.startButton_pressed();
        if (res == 0)
        {
            mf.startTrapButton.setEnabled(true);
            mf.stopTrapButton.setEnabled(false);
        }
    }
}
