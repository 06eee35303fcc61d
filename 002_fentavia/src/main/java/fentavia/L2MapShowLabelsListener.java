package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			L2MapContainer, L2ApUnit

final class L2MapShowLabelsListener implements ActionListener {
	private L2MapContainer container;

	L2MapShowLabelsListener(L2MapContainer _c) {
		container = _c;
	}

	public final void actionPerformed(ActionEvent _e) {
		container.labelStatus = true;
		int _m = container.mapPane.getComponentCount();
		// Starts at index 1 because component 0 is not an L2ApUnit; every later child must be one
		// or the cast fails.
		for (int _i = 1; _i < _m; _i++) {
			L2ApUnit _a = (L2ApUnit) container.mapPane.getComponent(_i);
			_a.changeLabelStat(container.labelStatus);
		}
	}
}
