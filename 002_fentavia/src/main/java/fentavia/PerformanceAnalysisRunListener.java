/*
 * Opens the performance analysis settings whenever the action fires; the event itself is not used.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PerformanceAnalysisRunListener implements ActionListener
{
	private PerformanceAnalysis performanceAnalysis;

	PerformanceAnalysisRunListener(PerformanceAnalysis performanceAnalysis)
	{
		this.performanceAnalysis = performanceAnalysis;
	}

	public final void actionPerformed(ActionEvent e)
	{
		performanceAnalysis.openSettings();
	}
}
