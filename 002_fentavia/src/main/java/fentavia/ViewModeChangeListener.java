package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Switches the main frame between the AP view (index 0) and the mesh view.
 */
final class ViewModeChangeListener implements ItemListener {
    private MeshMainFrame mainFrame;

    ViewModeChangeListener(MeshMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        // Mesh widgets and AP widgets are always shown in opposite states.
        boolean ap = this.mainFrame.modeCombo.getSelectedIndex() == 0;
        this.mainFrame.meshStatusPanel.setVisible(!ap);
        this.mainFrame.meshIconLabel.setVisible(!ap);
        this.mainFrame.meshButtonPanel.setVisible(!ap);
        this.mainFrame.meshDetailPanel.setVisible(!ap);
        this.mainFrame.meshCountLabel.setVisible(!ap);
        this.mainFrame.meshCheckBox.setVisible(!ap);
        this.mainFrame.apPanel.setVisible(ap);
        this.mainFrame.apLabel.setVisible(ap);
    }
}
