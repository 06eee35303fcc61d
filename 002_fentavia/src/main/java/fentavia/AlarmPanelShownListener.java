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
        MeshMainFrame mf = frame;
        {
            CardLayout cl = (CardLayout) (mf.viewPortPanel.getLayout());
            cl.show(mf.viewPortPanel, "jAlarmPanel");
            mf.alarmViewItem.setSelected(true);
        }
    }
}
