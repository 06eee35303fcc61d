/*
 * Disposes the slider dialog as soon as its window loses focus, so clicking elsewhere closes it;
 * gaining focus does nothing.
 */
package fentavia;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

// Referenced classes of package fentavia:
//			sliderDialog

final class SliderDialogFocusListener
	implements WindowFocusListener
{

	SliderDialogFocusListener(sliderDialog dlg)
	{
		dialog = dlg;
	}

	public final void windowGainedFocus(WindowEvent e)
	{
	}

	public final void windowLostFocus(WindowEvent e)
	{
		sliderDialog dlg = dialog;
		dlg.dispose();
	}

	private sliderDialog dialog;
}
