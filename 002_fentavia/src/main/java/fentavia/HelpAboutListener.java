/*
 * Forwards the Help-About menu action, event included, to the main frame's handler, which does all
 * the work.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpAboutListener implements ActionListener
{
    private MeshMainFrame frame;

    HelpAboutListener(MeshMainFrame mainFrame)
    {
        frame = mainFrame;
    }

    public final void actionPerformed(ActionEvent e)
    {
        frame.jMenuHelpAbout_actionPerformed(e);
    }

}
