package fentavia;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

// Referenced classes of package fentavia:
//			sliderDialog

final class SliderDialogFocusListener
	implements WindowFocusListener
{

	SliderDialogFocusListener(sliderDialog _s)
	{
		dialog = _s;
	}

	public final void windowGainedFocus(WindowEvent _we)
	{
	}

	/**
	 * Disposes the slider dialog once it loses focus, so clicking elsewhere closes it.
	 */
	public final void windowLostFocus(WindowEvent _we)
	{
		sliderDialog _s = dialog;
		_s.dispose();
	}

	private sliderDialog dialog;
}
