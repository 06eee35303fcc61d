package fentavia;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class SnmpPromptClickListener extends MouseAdapter
{
    private MeshMainFrame frame;

    SnmpPromptClickListener(MeshMainFrame mainFrame)
    {
        frame = mainFrame;
    }

    @Override
    public final void mouseClicked(MouseEvent me)
    {
        MeshMainFrame ma = frame;
        MouseEvent e = me;
        System.gc();
        if ((e.isMetaDown() || SwingUtilities.isRightMouseButton(e)) && e.isAltDown() && e.isControlDown())
        {
            SnmpPrompt p = new SnmpPrompt(ma, "0.0.0.0");
            p.setSize(new Dimension(350, 153));
            MeshMainFrame.centerWindow(p);
        }
    }
}
