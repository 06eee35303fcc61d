/*
 * Passes every key press on the trap table to the alarm panel's trapTable_keyPressed handler,
 * event unchanged.
 */
package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TrapTableKeyListener extends KeyAdapter
{
    private AlarmPanel panel;

    TrapTableKeyListener(AlarmPanel alarmPanel)
    {
        panel = alarmPanel;
    }

    @Override
    public final void keyPressed(KeyEvent e)
    {
        panel.trapTable_keyPressed(e);
    }
}
