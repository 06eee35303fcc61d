/*
 * Calls applyDashedLinkSettings on the customization tool for each action event; the event's
 * content is not used.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapCustomizationApplyListener 
implements ActionListener
{
	private MapCustomizationTool customizationTool;
	
	MapCustomizationApplyListener( MapCustomizationTool customizationTool )
	{
		this.customizationTool=customizationTool;
	}
	
	public final void actionPerformed( ActionEvent event )
	{
		customizationTool.applyDashedLinkSettings();
	}
}
