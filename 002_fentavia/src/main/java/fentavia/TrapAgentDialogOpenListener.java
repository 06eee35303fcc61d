/*
 * Each action event creates a new TrapAgentDialog, passing the main frame as its first two
 * arguments and false as the third, then centres it.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrapAgentDialogOpenListener
implements ActionListener
{
	private MeshMainFrame mainFrame;

	TrapAgentDialogOpenListener
	( MeshMainFrame mainFrame )
	{
		this.mainFrame=mainFrame;
	}

	public final void actionPerformed( ActionEvent event )
	{
		MeshMainFrame.centerWindow(new TrapAgentDialog( mainFrame,mainFrame,false ));
	}
}
