/*
 * Back action in the NMS agent dialog that hides the password panel and shows the node selection
 * card.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowSelectNodePanelListener implements ActionListener {
    private NMSAgentDialog dialog;

    ShowSelectNodePanelListener(NMSAgentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The card name must match the name used when the select-node panel was added to
        // cardPanel, or CardLayout shows nothing new.
        this.dialog.setPasswordPanel.setVisible(false);
        ((CardLayout) this.dialog.cardPanel.getLayout()).show(this.dialog.cardPanel, "jSelectNodePanel");
    }
}
