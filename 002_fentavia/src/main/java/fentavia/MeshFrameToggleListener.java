package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MeshFrameToggleListener extends MouseAdapter {
    private MeshMainFrame frame;

    MeshFrameToggleListener(MeshMainFrame mainFrame) {
        frame = mainFrame;
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        MeshMainFrame w = frame;
        {
            w.collapsiblePanel.setVisible(!w.collapsiblePanel.isVisible());
            w.collapseLabel.setIcon(w.collapsiblePanel.isVisible() ? w.collapseIcon : w.expandIcon);
        }
    }
}
