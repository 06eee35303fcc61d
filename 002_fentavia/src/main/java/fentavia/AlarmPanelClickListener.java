/*
 * Mouse adapter for the alarm panel: any click, on any button, calls showSelectedTrap.
 */
package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AlarmPanelClickListener extends MouseAdapter {
    private AlarmPanel alarmPanel;

    AlarmPanelClickListener(AlarmPanel alarmPanel) {
        this.alarmPanel = alarmPanel;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        this.alarmPanel.showSelectedTrap();
    }
}
