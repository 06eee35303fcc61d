/*
 * Turns the main frame's loadMibButton red while the mouse is over the listened component and back
 * to black when it leaves.
 */
package fentavia;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MeshMainFrameHoverListener
extends MouseAdapter
{
	private MeshMainFrame mainFrame;

	MeshMainFrameHoverListener
	( MeshMainFrame mainFrame )
	{
		this.mainFrame=mainFrame;
	}

	public final void mouseEntered( MouseEvent event )
	{
		mainFrame.loadMibButton.setForeground(Color.red);
	}
	
	public final void mouseExited( MouseEvent event )
	{
		mainFrame.loadMibButton.setForeground(Color.black);
	}
}
