package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerRefreshListener2
		implements ActionListener {
	private MapContainer adaptee;

	MapContainerRefreshListener2(MapContainer paramMapContainer) {
		this.adaptee = paramMapContainer;
	}

	public final void actionPerformed(ActionEvent paramActionEvent) {
		this.adaptee.showScanIpPrompt();
	}
}
