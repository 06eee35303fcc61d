/*
 * Routes each action event to showBlockList on the L2MapContainer it was built with; the event
 * itself is not read.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class L2MapContainerUpdateListener 
implements ActionListener{
	
	private L2MapContainer l2MapContainer;
	
	L2MapContainerUpdateListener(L2MapContainer l2MapContainer){
		this.l2MapContainer = l2MapContainer;	
	}
	
	public final void actionPerformed(ActionEvent ae){
		l2MapContainer.showBlockList();
	}
}
