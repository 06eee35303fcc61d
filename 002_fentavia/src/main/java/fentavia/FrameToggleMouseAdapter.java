/*
 * Collapses or expands the severity check panel on each mouse click and swaps the toggle label's
 * icon to match.
 */
package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package fentavia:
//			MeshMainFrame

final class FrameToggleMouseAdapter extends MouseAdapter {
	private MeshMainFrame frame;

	FrameToggleMouseAdapter(MeshMainFrame mainFrame) {
		frame = mainFrame;
	}

	public final void mouseClicked(MouseEvent e) {
		frame.severityCheckPanel.setVisible(!frame.severityCheckPanel.isVisible());
		// Visibility is read after the toggle, so a panel that is now visible gets the collapse
		// icon.
		frame.severityToggleLabel.setIcon(frame.severityCheckPanel.isVisible() ? frame.collapseIcon : frame.expandIcon);
	}
}
