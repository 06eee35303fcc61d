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
            w.trapSettingsPanel.setVisible(!w.trapSettingsPanel.isVisible());
            w.snmpToggleLabel.setIcon(w.trapSettingsPanel.isVisible() ? w.collapseIcon : w.expandIcon);
        }
    }
}
