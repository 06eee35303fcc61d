/*
 * Resets the agent dialog's progress view before a new run. It clears the log panel, sets the bar
 * and its label to 0, and adds one label per entry of apAddresses, each showing the faded icon. It
 * then repaints at once, hides the password panel and switches the card layout to the
 * "jStatusPanel" card.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;

final class AgentDialogResetListener implements ActionListener
{
    private NMSAgentDialog dialog;

    AgentDialogResetListener(NMSAgentDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0)
    {
        final Vector addrV = dialog.apAddresses;

        dialog.logPanel.removeAll();
        dialog.progressBar.setValue(0);
        dialog.progressLabel.setText(0+"%");
        
        // One label per address, in vector order, with each element's toString as its text; an
        // empty vector leaves the log panel empty.
        JLabel ipLabels[] = new JLabel[addrV.size()];
        for(int i=0;i<addrV.size();i++)
        {
            ipLabels[i] = new JLabel(addrV.get(i).toString());
            dialog.logPanel.add(ipLabels[i], null);
            ipLabels[i].setIcon(dialog.fadedIcon);
        }
        dialog.progressPanel.updateUI();
        // paintImmediately draws at once instead of queuing a repaint, so the reset view is shown
        // before this handler returns.
        dialog.progressPanel.paintImmediately(dialog.progressPanel.getVisibleRect());
        dialog.logPanel.paintImmediately(dialog.logPanel.getVisibleRect());

        dialog.setPasswordPanel.setVisible(false);
        ((CardLayout) dialog.cardPanel.getLayout()).show(dialog.cardPanel, "jStatusPanel");
    }
}
