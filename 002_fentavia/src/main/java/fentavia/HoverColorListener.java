package fentavia;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//highlights a label of the frame in red while the mouse is over it
final class HoverColorListener extends MouseAdapter
{
	//frame reference
	private MeshMainFrame f;
	
	//constructor
	HoverColorListener(MeshMainFrame parent_f)
	{
		f = parent_f;
	}
	
	public final void mouseEntered(MouseEvent click)
	{
		// Turns linkLabel red on entry and back to black on exit; it assumes the label started
		// black.
		f.unloadMibButton.setForeground(Color.red);
	}
	public final void mouseExited(MouseEvent click)
	{
		f.unloadMibButton.setForeground(Color.black);
	}
}
