package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button listener that resets the customization tool to its default link settings.
 */
final class MapCustomizationToolListener implements ActionListener{
	/**
	 * Action Event for the MapCustomizationTool
	 * The Class that performs the underlying functionality
	 */
    private MapCustomizationTool customizationTool;//The MapCustomizationTool
    //Constructor
    MapCustomizationToolListener(MapCustomizationTool customizationTool){
        this.customizationTool=customizationTool;
    }
    //The Listener
    public final void actionPerformed(ActionEvent e){
    	customizationTool.loadDefaultLinkSettings();
    }
}
