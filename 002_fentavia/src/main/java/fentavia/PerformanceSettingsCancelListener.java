package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the performance analysis settings dialog.
 */
final class PerformanceSettingsCancelListener implements ActionListener
{
	private PerformanceAnalysisSettings settingsDialog;

	PerformanceSettingsCancelListener(PerformanceAnalysisSettings settingsDialog)
	{
		this.settingsDialog = settingsDialog;
	}

	/**
	 * Nothing is handed to the analysis, so the filter set by the last OK stays in force.
	 */
	public final void actionPerformed(ActionEvent e)
	{
		settingsDialog.dispose();
	}
}
