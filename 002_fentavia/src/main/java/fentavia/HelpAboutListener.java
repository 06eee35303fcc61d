package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpAboutListener implements ActionListener
{
    private MeshMainFrame frame;

    HelpAboutListener(MeshMainFrame mainFrame)
    {
        MeshMainFrame mf = mainFrame;
        frame = mf;
    }

    public final void actionPerformed(ActionEvent e)
    {
        MeshMainFrame mf = frame;

        mf.jMenuHelpAbout_actionPerformed(e);
    }

}
