/*
 * Shows a colour dialog starting at black and applies the result as the foreground of the
 * customization tool's IP label. It then revalidates the label so the change is laid out.
 */
package fentavia;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class IpForegroundColorListener 
implements ActionListener
{
	private MapCustomizationTool customizationTool;
	
	IpForegroundColorListener( MapCustomizationTool customizationTool )
	{
		this.customizationTool=customizationTool;
	}
	
	public final void actionPerformed( ActionEvent event ){
		
		MapCustomizationTool final_tool = customizationTool;
		
		final_tool.colorChooser = new JColorChooser();
		
		Color newFColor = JColorChooser.showDialog
			( customizationTool,
					"Choose IP Foreground",
					Color.BLACK);
		
		final_tool.ipLabel.setForeground(newFColor);
		final_tool.ipLabel.revalidate();
	}
}
