package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrapAgentPasswordListener implements ActionListener
{
    private TrapAgentDialog dialog;

    TrapAgentPasswordListener(TrapAgentDialog trapAgentDialog)
    {
        TrapAgentDialog pd = trapAgentDialog;
        dialog = pd;
    }

    public final void actionPerformed(ActionEvent e)
    {
        TrapAgentDialog pd = dialog;
        pd.statusPanel.setVisible(false);
        CardLayout cl = (CardLayout) (pd.cardPanel.getLayout());
        cl.show(pd.cardPanel, "jSetPassword");
    }
}
