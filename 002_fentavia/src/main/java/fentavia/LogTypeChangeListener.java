/*
 * Item listener that puts the log folder matching the view-type combo into the file name field.
 */
package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class LogTypeChangeListener implements ItemListener {
    private ViewLogDialog viewLogDialog;

    LogTypeChangeListener(ViewLogDialog viewTrapDialog) {
        this.viewLogDialog = viewTrapDialog;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        // Index 0 selects the status log folder, and any other index the alarm log folder. Both
        // paths are relative to the working directory and use backslash separators.
        String filepath = this.viewLogDialog.viewTypeCombo.getSelectedIndex() == 0 ? ".\\Status_Log\\" : ".\\Alarm_Log\\";
        this.viewLogDialog.fileNameField.setText(filepath);
    }
}
