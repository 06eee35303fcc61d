/*
 * A read-only, black, monospaced text pane that appends timestamped status lines in a style the
 * caller chooses. Before each append it drops the first line once the text exceeds 10000
 * characters. While logEnabled is true and a log name is set, it also appends the line to a dated
 * file under ./Status_Log. The red, green and cyan styles are open for callers to pass to
 * appendLine.
 */
package fentavia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

final class StatusLogPane extends JTextPane
{
    private StyledDocument document;
    Style redStyle, greenStyle, cyanStyle;
    private String logName;

    boolean logEnabled = true;

    @Override
    public final boolean getScrollableTracksViewportWidth() { return false; }
    @Override
    public final void setSize(Dimension d)
    {
        // A parent is required; the width is raised to at least 1000 and at least the parent's
        // width, so 600 with a 1200-wide parent becomes 1200, and 600 with an 800-wide parent
        // becomes 1000.
        int w = this.getParent().getSize().width;
        int width = d.width;
        if (width < 1000)
        {
            width = 1000;
        }
        if (width < w)
        {
            width = w;
        }
        super.setSize(new Dimension(width, d.height));
    }

    public StatusLogPane()
    {
        super();

        document = getStyledDocument();
        redStyle = addStyle("Red", null);
        StyleConstants.setForeground(redStyle, Color.red);
        greenStyle = addStyle("Green", null);
        StyleConstants.setForeground(greenStyle, Color.green);
        cyanStyle = addStyle("Cyan", null);
        StyleConstants.setForeground(cyanStyle, Color.cyan);
        document.setCharacterAttributes(5, 2, getStyle("Red"), false);
        document.setParagraphAttributes(0, 11, getStyle("Green"), false);
        document.setParagraphAttributes(0, 11, getStyle("Cyan"), false);

        setBackground(Color.black);
        setFont(new Font("Monospaced", Font.PLAIN, 11));
        setForeground(Color.green);
        setBorder(BorderFactory.createLoweredBevelBorder());
        setCaretColor(Color.green);
        setEditable(false);
        setSelectedTextColor(Color.blue);
        setAutoscrolls(true);
    }

    public final void setLogName(String log)
    {
        logName = log;
    }

    public final void appendLine(String line, Style s)
    {
        Calendar calendar1 = new GregorianCalendar();
        SimpleDateFormat tf1 = new SimpleDateFormat("HH:mm:ss MMM dd ''yy");
        String time = tf1.format(calendar1.getTime());

        try
        {
            String cc = getText();
            int li = cc.length();
            // One call trims only one line, so text above the limit shrinks by a single line per
            // append.
            if (li > 10000)
            {
                trimDocument(cc, li);
                cc = getText();
                li = cc.length();
            }
            int len = document.getLength();
            try
            {
                document.insertString(len, time + "\t - " + line + "\n\r", s);
            }
            catch (Error e)
            {
            }
            if (logEnabled == true)
            {
                // The file line ends in "\r" alone, while the pane line ends in "\n\r".
                time = time + "\t - " + line + "\r";
                Calendar calendar2 = new GregorianCalendar();
                SimpleDateFormat tf2 = new SimpleDateFormat("yyyyMMMdd");
                String date1 = tf2.format(calendar2.getTime());
                BufferedWriter out = null;
                try
                {
                    // A null name or the text "null" skips file writing; the file name joins the
                    // yyyyMMMdd date, the log name and "_log.txt", and the file is reopened in
                    // append mode for each line.
                    if ((logName != null) && (!logName.equals("null")))
                    {
                        out = new BufferedWriter(new FileWriter("./Status_Log/" + date1 + "_" + logName + "_log.txt", true));
                        out.write(time);
                        out.close();
                    }

                }
                catch (IOException e)
                {
                    //write Failed, that's all...
                }
            }
            // len is the offset before the insert, so the caret lands at the start of the new
            // line.
            setCaretPosition(len);


        }
        catch (BadLocationException e2)
        {
        }

    }


    // removes the first line of the document
    private void trimDocument(String check, int len)
    {
        int pos = 0, start = 0;
        char[] cca = check.toCharArray();
        while (pos < len)
        {
            if (cca[pos] == '\n')
            {
                break;
            }
            pos++;
        }
        try
        {
            document.remove(start, pos);
        }
        catch (BadLocationException e)
        {
        }

    }


}
