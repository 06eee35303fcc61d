/*
 * Non-modal dialog for reading a log file as text, with a log-kind combo, a file-name field with a
 * browse button, a read-only text area and a Reload button. The three listeners receive this
 * dialog, and loadLogFile reads the named file into the text area. An empty name or a read failure
 * replaces the text with a red message.
 */
package fentavia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.BufferedReader;
import java.io.FileReader;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ViewLogDialog extends JDialog
{
   private JPanel mainPanel = new JPanel();
   private JPanel filterPanel = new JPanel();
   private JScrollPane logScrollPane = new JScrollPane();
   private JTextArea logTextArea = new JTextArea();
   private JLabel viewTypeLabel = new JLabel();
   private JLabel fileNameLabel = new JLabel();
   /**
    * Package-visible so other classes in the package can read or change the selected log kind.
    */
   JComboBox viewTypeCombo = new JComboBox();
   /**
    * Holds the path loadLogFile opens; package-visible so it can be filled from outside this
    * class.
    */
   JTextField fileNameField = new JTextField();
   private JPanel buttonPanel = new JPanel();
   private JButton browseButton = new JButton();
   private GridBagLayout filterLayout = new GridBagLayout();
   private GridBagLayout mainLayout = new GridBagLayout();
   private JButton reloadButton = new JButton();
   private FlowLayout buttonLayout = new FlowLayout();

  public ViewLogDialog (Frame parent)
  {
    // false makes the dialog non-modal, so the parent frame stays usable while a log is shown.
    super((Frame)parent,"View Log Files",false);

    try
    {
      // A failure while building is printed and the constructor still returns the dialog, possibly
      // only partly built.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Builds a GridBag layout of three rows: filterPanel, then the scroll pane, the only row with
   * vertical weight so it takes all spare height, then the right-aligned button panel.
   */
  private void jbInit() throws Exception
  {
    mainPanel.setLayout(mainLayout);
    logTextArea.setEditable(false);
    logTextArea.setText("");

    filterPanel.setLayout(filterLayout);
    viewTypeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    viewTypeLabel.setText("View Type");
    fileNameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    fileNameLabel.setText("File Name");
    fileNameField.setFont(new java.awt.Font("Dialog", java.awt.Font.ITALIC, 11));
    fileNameField.setBorder(BorderFactory.createLoweredBevelBorder());
    fileNameField.setText("");
    browseButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    // A fixed 21 by 23 size keeps the "..." button small beside the file field.
    browseButton.setPreferredSize(new Dimension(21, 23));
    browseButton.setText("...");
    browseButton.addActionListener(new LogFileOpenListener(this));
    viewTypeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
    // Registered before the two items are added below, so adding the first item, which selects it
    // in an empty combo, can already fire this listener.
    viewTypeCombo.addItemListener(new LogTypeChangeListener(this));
    reloadButton.setText("Reload");
    reloadButton.addActionListener(new ViewLogDialogActionListener(this));
    buttonPanel.setLayout(buttonLayout);
    buttonLayout.setAlignment(FlowLayout.RIGHT);
    getContentPane().add(mainPanel);

    mainPanel.add(filterPanel,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 15, 0, 10), 10, 0));
    filterPanel.add(viewTypeLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 7));
    // Spans two columns so the combo lines up over both the file field and the browse button.
    filterPanel.add(viewTypeCombo,  new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 109, 0));
    filterPanel.add(fileNameLabel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 7));
    filterPanel.add(fileNameField,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 129, 0));
    filterPanel.add(browseButton,  new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE ,  new Insets(0, 0, 0, 1), 2, 0));
    // ipadx and ipady of 100 make the scroll pane's minimum size 100 pixels larger in each
    // direction.
    mainPanel.add(logScrollPane,  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 100, 100));
    mainPanel.add(buttonPanel,  new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 15, 10, 10), 0, 0));
    buttonPanel.add(reloadButton, null);
    viewTypeCombo.addItem("Status Log");
    viewTypeCombo.addItem("Alarm Log");
    logScrollPane.getViewport().add(logTextArea, null);
    logScrollPane.setBorder(new TitledBorder(new EtchedBorder(),"Log",TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", java.awt.Font.ITALIC, 12)));
    // The preferred size of 450 by 500 is what pack uses to size the dialog.
    mainPanel.setPreferredSize(new Dimension(450, 500));
    pack();
  }
  /**
   * Blue text means file content and red text means an error message; either way the earlier text
   * is replaced rather than kept.
   */
  void loadLogFile()
  {
    String fileName = fileNameField.getText();
    BufferedReader bufReader = null;

    // An empty field is checked before any file access, so no reader is opened for it.
    if(fileName.equals(""))
    {
        logTextArea.setForeground(Color.red);
        logTextArea.setText("- No File name is entered! -");
        return;
    }
    else
    {
        // Cleared first so a reload shows the file afresh instead of appending to the previous
        // read.
        logTextArea.setText("");
        logTextArea.setForeground(Color.blue);

        try
        {
            // Any exception, such as a missing file or a read error, goes to the catch, which
            // replaces any lines already appended with the failure message.
            bufReader = new BufferedReader(new FileReader(fileName));

            String line;
            while((line = bufReader.readLine()) != null)
            {
                // readLine strips line ends, so each line gets a single newline; a file with CR LF
                // endings comes out with LF only.
                logTextArea.append(line + "\n");
            }
            return;
        }
        catch(Exception ex)
        {
            logTextArea.setForeground(Color.red);
            logTextArea.setText("- Failed to load \"" + fileName + "\" -");
            return;
        }
    }
  }
}
