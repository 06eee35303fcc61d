/*
 * When the watched component becomes visible, this switches the frame's viewport card layout to
 * the alarm panel card and selects the alarm view menu item, so the menu matches the view.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class AlarmPanelShownListener extends ComponentAdapter {
    private MeshMainFrame frame;

    AlarmPanelShownListener(MeshMainFrame mainFrame) {
        frame = mainFrame;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        {
            CardLayout cl = (CardLayout) (frame.viewPortPanel.getLayout());
            cl.show(frame.viewPortPanel, "jAlarmPanel");
            frame.alarmViewItem.setSelected(true);
        }
    }
}
