package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package fentavia:
//			MeshMainFrame

final class FrameToggleMouseAdapter extends MouseAdapter {
	private MeshMainFrame frame;

	FrameToggleMouseAdapter(MeshMainFrame _f) {
		frame = _f;
	}

	/**
	 * Toggles the detail panel, then picks the icon from its new visibility so label and panel
	 * stay in step.
	 */
	public final void mouseClicked(MouseEvent _me) {
		MeshMainFrame _f = frame;
		_f.severityCheckPanel.setVisible(!_f.severityCheckPanel.isVisible());
		_f.severityToggleLabel.setIcon(_f.severityCheckPanel.isVisible() ? _f.collapseIcon : _f.expandIcon);
	}
}
