/*
 * Mouse adapter that hands each click event unchanged to the main frame's selectPollingMap.
 */
package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MeshMainFrameMouseListener extends MouseAdapter {
    private MeshMainFrame mainFrame;

    MeshMainFrameMouseListener(MeshMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        this.mainFrame.selectPollingMap(e);
    }
}
