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
        mf.startButton.setEnabled(false);
        mf.stopButton.setEnabled(true);
        final int res = mf.buttonHandler.startButton_pressed();
        if (res == 0)
        {
            mf.startButton.setEnabled(true);
            mf.stopButton.setEnabled(false);
        }
    }
}
