/*
 * Opens a file chooser in the status log folder or the alarm log folder, showing only folders and
 * .txt files. When the user approves, it puts the chosen absolute path into the dialog's file name
 * field and asks the dialog to load that file.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

final class LogFileOpenListener implements ActionListener {

    private ViewLogDialog dialog;

    LogFileOpenListener(ViewLogDialog viewLogDialog) {
        this.dialog = viewLogDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String logPath = "./Status_Log/";
        // Combo index 0 picks status logs, and any other index picks alarm logs.
        if (dialog.viewTypeCombo.getSelectedIndex() != 0) {
            logPath = "./Alarm_Log/";
        }

        JFileChooser jLogFileOpen = new JFileChooser(logPath);
        // With the all-files choice removed, FileExtFilter(2) is the only filter.
        jLogFileOpen.setAcceptAllFileFilterUsed(false);
        jLogFileOpen.addChoosableFileFilter(new FileExtFilter(2)); //log files

        int returnVal = jLogFileOpen.showOpenDialog(dialog);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            String selectedFile = jLogFileOpen.getSelectedFile().getAbsolutePath();
            try {
                dialog.fileNameField.setText(selectedFile);
                dialog.loadLogFile();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }

    }
}
