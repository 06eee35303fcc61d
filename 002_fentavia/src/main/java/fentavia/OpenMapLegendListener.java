/*
 * Button action that opens a new MapLegend for the main frame on each click. The legend is shown
 * first, then centred with MeshMainFrame.centerWindow.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenMapLegendListener implements ActionListener {
    private MeshMainFrame mainFrame;

    OpenMapLegendListener(MeshMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MapLegend mapLegend = new MapLegend(this.mainFrame);
        mapLegend.setVisible(true);
        MeshMainFrame.centerWindow(mapLegend);
    }
}
