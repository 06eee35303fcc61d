/*
 * Each action event calls applySolidLinkSettings on the customization tool; the event itself is
 * not read.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapCustomizationCancelListener 
implements ActionListener{
	
	private MapCustomizationTool customizationTool;
	
	MapCustomizationCancelListener(MapCustomizationTool customizationTool){
		this.customizationTool = customizationTool;
	}
	public final void actionPerformed(ActionEvent event){
		customizationTool.applySolidLinkSettings();	
	}
}
