/*
 * Each action event builds a new PerformanceAnalysis owned by the main frame and centres it, so
 * repeated clicks create separate windows.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PerformanceAnalysisOpenListener
implements ActionListener
{
	private MeshMainFrame mainFrame;

	PerformanceAnalysisOpenListener
	( MeshMainFrame mainFrame )
	{
		this.mainFrame=mainFrame;
	}
	public final void actionPerformed( ActionEvent event )
	{
		MeshMainFrame.centerWindow(new PerformanceAnalysis( mainFrame ));
	}
}
