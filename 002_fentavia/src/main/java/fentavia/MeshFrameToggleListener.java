/*
 * Each click shows or hides the trap settings panel; the toggle label's icon then follows the new
 * state, collapse when shown and expand when hidden.
 */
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
        {
            frame.trapSettingsPanel.setVisible(!frame.trapSettingsPanel.isVisible());
            frame.snmpToggleLabel.setIcon(frame.trapSettingsPanel.isVisible() ? frame.collapseIcon : frame.expandIcon);
        }
    }
}
