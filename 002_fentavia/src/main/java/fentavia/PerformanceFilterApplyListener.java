package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK of the settings dialog: hands the checked graphs, their count and the filter list to the
 * analysis, closes the dialog and generates the charts again with the new filter.
 */
final class PerformanceFilterApplyListener implements ActionListener
{
	private PerformanceAnalysisSettings settingsDialog;

	PerformanceFilterApplyListener(PerformanceAnalysisSettings settingsDialog)
	{
		this.settingsDialog = settingsDialog;
	}

	public final void actionPerformed(ActionEvent e)
	{
		boolean neighbour = settingsDialog.neighbourSignalCheckBox.isSelected();
		boolean client = settingsDialog.clientsSignalCheckBox.isSelected();
		boolean dataIn = settingsDialog.dataInCheckBox.isSelected();
		boolean dataOut = settingsDialog.dataOutCheckBox.isSelected();
		// The count of checked graphs is 0 to 4. For example, neighbour and data out checked gives
		// 2.
		int count = (neighbour ? 1 : 0) + (client ? 1 : 0) + (dataIn ? 1 : 0) + (dataOut ? 1 : 0);
		// The filter list is renewed before setFilter reads filterItems.
		settingsDialog.renewFilterList();
		settingsDialog.analysisInterface.setFilter(neighbour, client, dataIn, dataOut, count, settingsDialog.filterItems);
		// The dialog is disposed before the charts are generated again.
		settingsDialog.dispose();
		settingsDialog.analysisInterface.generateAction();
	}
}
