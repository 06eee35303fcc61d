/*
 * Opens an SNMP prompt dialog only for a right or meta click with both Alt and Ctrl held, and
 * requests garbage collection on every click.
 */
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
        System.gc();
        if ((me.isMetaDown() || SwingUtilities.isRightMouseButton(me)) && me.isAltDown() && me.isControlDown())
        {
            SnmpPrompt p = new SnmpPrompt(frame, "0.0.0.0");
            // The size is set before centering so the window is centered at its final 350 by 153
            // size.
            p.setSize(new Dimension(350, 153));
            MeshMainFrame.centerWindow(p);
        }
    }
}
