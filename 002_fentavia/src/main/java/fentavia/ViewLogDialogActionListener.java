/*
 * Calls loadLogFile on its ViewLogDialog for every action event, without reading the event.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewLogDialogActionListener
implements ActionListener
{
	private ViewLogDialog logDialog;

	ViewLogDialogActionListener
	( ViewLogDialog logDialog )
	{
		this.logDialog=logDialog;
	}

	public final void actionPerformed( ActionEvent event )
	{
		logDialog.loadLogFile();
	}
}
