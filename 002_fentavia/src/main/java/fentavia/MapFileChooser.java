/*
 * File chooser for saving map profiles that asks before overwriting an existing map. The
 * L2MapContainer argument is accepted, but only the default path is passed on.
 */
package fentavia;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

final class MapFileChooser extends JFileChooser {
    MapFileChooser(L2MapContainer l2MapContainer, String defaultPath) {
        super(defaultPath);
    }

    @Override
    public final void approveSelection() {
        // Both the name as typed and the name plus .l2map are checked, so typing office warns if
        // either office or office.l2map exists.
        boolean mapFile = new File(this.getSelectedFile().getAbsolutePath()).exists();
        // The message uses the name as typed, even when only the .l2map file exists.
        String content = "The map of \"" + this.getSelectedFile().getAbsoluteFile().getName() + "\" is existing." + "\nAre you sure you want to overwrite it?";
        if (!mapFile) mapFile = new File(this.getSelectedFile().getAbsolutePath() + ".l2map").exists();
        if (mapFile) {
            String dialogTitle = "Map Profile Exist";
            int METHOD_RESULT = JOptionPane.showConfirmDialog(this, content, dialogTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
            // Only OK approves; Cancel or closing the dialog aborts the selection.
            if (METHOD_RESULT != JOptionPane.OK_OPTION) return;
        }
        // Reached when no file exists or when the user confirmed, and only then does the chooser
        // close with this selection.
        super.approveSelection();
    }
}
