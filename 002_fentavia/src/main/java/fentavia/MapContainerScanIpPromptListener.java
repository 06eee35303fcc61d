package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerScanIpPromptListener
		implements ActionListener {
	private MapContainer adaptee;

	MapContainerScanIpPromptListener(MapContainer paramMapContainer) {
		this.adaptee = paramMapContainer;
	}

	public final void actionPerformed(ActionEvent paramActionEvent) {
		this.adaptee.showScanIpPrompt();
	}
}
