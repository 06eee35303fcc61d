/*
 * On a click or a release, reads the transparency slider and applies the value divided by 10 to
 * whichever map container the dialog holds.
 */
package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SliderDialogTransparencyListener
extends MouseAdapter
{
	private sliderDialog dialog;

	SliderDialogTransparencyListener
	( sliderDialog dialog )
	{
		this.dialog = dialog;
	}
	public final void mouseClicked( MouseEvent event )
	{
		int intTransparency = dialog.transparencySlider.getValue();
		// A slider value of 7 becomes 0.7f; the float cast comes first so the division keeps its
		// fraction.
		float transparencyValue = (float)intTransparency/10;
	
		// A null mapContainer means the dialog belongs to an L2MapContainer.
		if(dialog.mapContainer!=null)	
			dialog.mapContainer.setTransparency(transparencyValue);
		else{
			dialog.l2MapContainer.setTransparency(transparencyValue);
		}
	}
	//After dragging the slider to a new position
	public final void mouseReleased( MouseEvent event )
	{	
		int intTransparency = dialog.transparencySlider.getValue();
		
		float transparencyValue = (float)intTransparency/10;
		
		if(dialog.mapContainer!=null)	
			dialog.mapContainer.setTransparency(transparencyValue);
		else{
			dialog.l2MapContainer.setTransparency(transparencyValue);
		}
	}
}
