/*
 * Routes each action event to toggleLock on the L2MapContainer it was built with, ignoring the
 * event's details.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class L2MapContainerActionListener 
implements ActionListener{
	
	private L2MapContainer l2MapContainer;
	
	L2MapContainerActionListener(L2MapContainer l2MapContainer){
		this.l2MapContainer = l2MapContainer;	
	}
	
	public final void actionPerformed(ActionEvent ae){
		l2MapContainer.toggleLock();
	}
}
