/*
 * Resets the trap agent dialog for a new run and switches it to the status card.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;

// Referenced classes of package fentavia:
//			TrapAgentDialog

final class TrapAgentDialogResetListener
	implements ActionListener
{

	TrapAgentDialogResetListener(TrapAgentDialog trapagentdialog)
	{
		dialog = trapagentdialog;
	}

	public final void actionPerformed(ActionEvent evt)
	{
		Vector agents = dialog.agents;
		dialog.nodeListPanel.removeAll();
		dialog.progressBar.setValue(0);
		dialog.progressLabel.setText("0%");
		// Creates one label per agent, in agent order, each faded until a result arrives; the send
		// thread finds each agent's label by that same index.
		JLabel nodeLabels[] = new JLabel[agents.size()];
		for(int i = 0; i < agents.size(); i++)
		{
			nodeLabels[i] = new JLabel(agents.get(i).toString());
			dialog.nodeListPanel.add(nodeLabels[i], null);
			nodeLabels[i].setIcon(dialog.fadedIcon);
		}

        dialog.progressPanel.updateUI();
        // paintImmediately draws the cleared progress panel and node list right away inside this
        // handler, instead of waiting for a later repaint.
        dialog.progressPanel.paintImmediately(dialog.progressPanel.getVisibleRect());
        dialog.nodeListPanel.paintImmediately(dialog.nodeListPanel.getVisibleRect());
		dialog.setPasswordPanel.setVisible(false);
		((CardLayout)dialog.cardPanel.getLayout()).show(dialog.cardPanel, "jStatusPanel");
    }

	private TrapAgentDialog dialog;
}
