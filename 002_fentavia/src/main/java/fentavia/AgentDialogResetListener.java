package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;

/**
 * Returns the agent dialog to its status card with a fresh faded label per address and a zeroed
 * progress bar.
 */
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
        final NMSAgentDialog nmsAgentDialog = dialog;
        final Vector addrV = nmsAgentDialog.apAddresses;

        nmsAgentDialog.logPanel.removeAll();
        nmsAgentDialog.progressBar.setValue(0);
        nmsAgentDialog.progressLabel.setText(0+"%");
        
        JLabel ipLabels[] = new JLabel[addrV.size()];
        for(int i=0;i<addrV.size();i++)
        {
            ipLabels[i] = new JLabel(addrV.get(i).toString());
            nmsAgentDialog.logPanel.add(ipLabels[i], null);
            ipLabels[i].setIcon(nmsAgentDialog.fadedIcon);
        }
        // Forced immediate repaints make the reset visible even while the event thread stays busy.
        nmsAgentDialog.progressPanel.updateUI();
        nmsAgentDialog.progressPanel.paintImmediately(nmsAgentDialog.progressPanel.getVisibleRect());
        nmsAgentDialog.logPanel.paintImmediately(nmsAgentDialog.logPanel.getVisibleRect());

        nmsAgentDialog.setPasswordPanel.setVisible(false);
        ((CardLayout) nmsAgentDialog.cardPanel.getLayout()).show(nmsAgentDialog.cardPanel, "jStatusPanel");
    }
}
