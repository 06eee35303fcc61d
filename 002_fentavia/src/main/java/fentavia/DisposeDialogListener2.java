package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the performance analysis settings dialog.
 */
final class DisposeDialogListener2 implements ActionListener
{
	private PerformanceAnalysisSettings settingsDialog;

	DisposeDialogListener2(PerformanceAnalysisSettings settingsDialog)
	{
		this.settingsDialog = settingsDialog;
	}

	public final void actionPerformed(ActionEvent e)
	{
		settingsDialog.dispose();
	}
}
