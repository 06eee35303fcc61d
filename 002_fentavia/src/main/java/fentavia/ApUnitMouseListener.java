/*
 * Gives an ApUnit its mouse behaviour. Pressing records its location and releasing moves it with
 * the mouse. Entering turns its label red and shows a hand cursor, and exiting resets the
 * highlight.
 */
package fentavia;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ApUnitMouseListener
extends MouseAdapter
{
	private ApUnit apUnit;

	ApUnitMouseListener
	( ApUnit apUnit )
	{
		this.apUnit=apUnit;
	}

	public final void mouseReleased( MouseEvent event )
	{
		apUnit.moveWithMouse( event );
	}
	/**
	 * Clicks are ignored, because the press and release pair carries the move.
	 */
	public final void mouseClicked( MouseEvent event )
	{
	}
	public final void mouseEntered( MouseEvent event )
	{
		apUnit.textLabel.setForeground(Color.red);
		apUnit.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}
	public final void mouseExited( MouseEvent event )
	{
		apUnit.resetHighlight();
	}
	public final void mousePressed( MouseEvent event )
	{
		apUnit.rememberLocation();
	}
}
