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
		TrapAgentDialog _d = dialog;
        TrapAgentDialog _dd = dialog;
		Vector _a = dialog.agents;
		// Rebuilds the node list with one faded label per agent, in agent order, which the send
		// thread relies on for index lookup.
		dialog.nodeListPanel.removeAll();
		_d.progressBar.setValue(0);
		_d.progressLabel.setText("0%");
		JLabel _pa[] = new JLabel[_a.size()];
		for(int _i = 0; _i < _a.size(); _i++)
		{
			_pa[_i] = new JLabel(_a.get(_i).toString());
			_d.nodeListPanel.add(_pa[_i], null);
			_pa[_i].setIcon(_d.fadedIcon);
		}

        _dd.progressPanel.updateUI();
        // Paints at once so the reset is visible before the status card is shown.
        _dd.progressPanel.paintImmediately(_dd.progressPanel.getVisibleRect());
        _dd.nodeListPanel.paintImmediately(_dd.nodeListPanel.getVisibleRect());
		_dd.setPasswordPanel.setVisible(false);
		((CardLayout)_d.cardPanel.getLayout()).show(_d.cardPanel, "jStatusPanel");
    }

	private TrapAgentDialog dialog;
}
