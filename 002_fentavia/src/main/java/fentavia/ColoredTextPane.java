/*
 * Text pane that appends text in one of three foreground colours and moves the caret to the end
 * each time, so the newest text stays in view; every colour method goes through one shared insert
 * helper.
 */
package fentavia;

import java.awt.Color;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

final class ColoredTextPane extends JTextPane
{
	private StyledDocument document;
	private Style redStyle, yellowStyle, cyanStyle;

	public ColoredTextPane()
	{
		super();

		document = this.getStyledDocument();

		// The style registered as Red paints pink text; the constructor looks styles up again by
		// these names, so the names and the getStyle calls must match.
		redStyle = this.addStyle("Red", null);
		StyleConstants.setForeground(redStyle, Color.pink);

		yellowStyle = this.addStyle("Yellow", null);
		StyleConstants.setForeground(yellowStyle, Color.yellow);//yellow

		cyanStyle = this.addStyle("Cyan", null);
		StyleConstants.setForeground(cyanStyle, Color.cyan);//cyan


		document.setCharacterAttributes(5,2, getStyle("Red"), false);
		document.setParagraphAttributes(0,11, getStyle("Yellow"), false);
		document.setParagraphAttributes(0,11, getStyle("Cyan"), false);
	}

	public final void appendRed(String txt)
	{
		appendStyled(txt, redStyle);
	}

	public final void appendYellow(String txt)
	{
		appendStyled(txt, yellowStyle);
	}

	public final void appendCyan(String txt)
	{
		appendStyled(txt, cyanStyle);
	}

	private void appendStyled(String txt, Style style)
	{
		try
		{
			//insert style string
			document.insertString(document.getLength(), txt, style);
			// Moving the caret to the new end scrolls the pane to the last line; a
			// BadLocationException is swallowed, so that text is silently dropped.
			this.setCaretPosition(document.getLength());
		}
		catch(BadLocationException e){}
	}
}
