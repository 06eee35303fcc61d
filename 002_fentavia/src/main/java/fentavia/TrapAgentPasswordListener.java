/*
 * Hides the trap agent dialog's status panel and flips its card panel to the "jSetPassword" card,
 * so the password form takes the dialog's space.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrapAgentPasswordListener implements ActionListener
{
    private TrapAgentDialog dialog;

    TrapAgentPasswordListener(TrapAgentDialog trapAgentDialog)
    {
        dialog = trapAgentDialog;
    }

    public final void actionPerformed(ActionEvent e)
    {
        dialog.statusPanel.setVisible(false);
        CardLayout cl = (CardLayout) (dialog.cardPanel.getLayout());
        cl.show(dialog.cardPanel, "jSetPassword");
    }
}
