/*
 * Panel that frames a StatusLogPane in a scroll pane under a bold title, with Copy All and Clear
 * All buttons and a Log to File checkbox. Each control gets a listener object built with this
 * panel, and logArea and logToFileBox are package-visible so those listeners can reach them.
 * setTitle renames both the label and the pane's log name and reveals the checkbox, which
 * otherwise stays hidden.
 */
package fentavia;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TextPaneContainer extends JPanel
{
  private GridBagLayout layout = new GridBagLayout();
  private JScrollPane logScroll = new JScrollPane();
  StatusLogPane logArea = new StatusLogPane();
  private JLabel titleLabel = new JLabel();
  private JPanel buttonPanel = new JPanel();
  private FlowLayout buttonLayout = new FlowLayout();
  private JButton clearButton = new JButton();
  private JButton copyButton = new JButton();
  JCheckBox logToFileBox = new JCheckBox();

  public TextPaneContainer()
  {
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * The checkbox only appears once a title is set. Until then getTitle returns "Event Log".
   */
  public void setTitle(String s)
  {
    titleLabel.setText(s);
    logArea.setLogName(s);
    logToFileBox.setVisible(true);
  }

  public String getTitle()
  {
    return titleLabel.getText();
  }

  //Component initialization
  private void jbInit()
  {
    titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    titleLabel.setText("Event Log");
    // Green monospaced text on black. The pane is read-only, so only code adds log text.
    logArea.setBackground(Color.black);
    logArea.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 11));
    logArea.setForeground(Color.green);
    logArea.setBorder(BorderFactory.createLoweredBevelBorder());
    logArea.setCaretColor(Color.green);
    logArea.setEditable(false);
    logArea.setSelectedTextColor(Color.blue);
    logArea.setAutoscrolls(true);
    logScroll.setAutoscrolls(true);
    buttonPanel.setLayout(buttonLayout);
    buttonLayout.setAlignment(FlowLayout.LEFT);
    buttonLayout.setHgap(0);
    buttonLayout.setVgap(0);
    clearButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    clearButton.setMargin(new Insets(0, 7, 0, 7));
    clearButton.setText("Clear All");
    clearButton.addActionListener(new TextPaneClearListener(this));
    copyButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    copyButton.setMargin(new Insets(0, 7, 0, 7));
    copyButton.setText("Copy All");
    copyButton.addActionListener(new CopyTextListener(this));
    logToFileBox.setText("Log to File");
    logScroll.getViewport().add(logArea, null);
    this.setLayout(layout);
    // Grid layout: the title sits at column 0 spanning rows 0-1, and the buttons at column 1 row
    // 0. The log fills row 2 across both columns and takes all extra space, with 816 extra pixels
    // of minimum width. The checkbox sits right-aligned at column 1 row 3.
    this.add(logScroll,          new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 3, 5), 816, 0));
    this.add(titleLabel,         new GridBagConstraints(0, 0, 1, 2, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
    this.add(buttonPanel,           new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
    this.add(logToFileBox,           new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, -2));
    buttonPanel.add(copyButton, null);
    buttonPanel.add(clearButton, null);
    // The box is selected before its item listener is attached, so this initial state fires
    // nothing. It starts checked but hidden.
    logToFileBox.setSelected(true);
    logToFileBox.setVisible(false);
    logToFileBox.addItemListener(new TextPaneWrapListener(this));
  }

}
