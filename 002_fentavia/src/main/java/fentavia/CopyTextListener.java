/*
 * Copies the whole log area to the system clipboard by selecting all of its text first, so the
 * selection stays highlighted afterwards.
 */
package fentavia;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyTextListener implements ActionListener
{
	private TextPaneContainer textPane;

	CopyTextListener(TextPaneContainer textPane)
	{
		this.textPane = textPane;
	}

	public final void actionPerformed(ActionEvent e)
	{
		textPane.logArea.requestFocus();
		textPane.logArea.selectAll();

		StringSelection stsel  = new StringSelection(textPane.logArea.getSelectedText());
		Clipboard system = Toolkit.getDefaultToolkit().getSystemClipboard();
		// The selection serves as its own clipboard owner.
		system.setContents(stsel,stsel);
	}
}
