/*
 * Borderless popup announcing a caught trap, placed at the bottom-left of the screen. The
 * constructor creates the widgets and stores the title, details and severity; layoutComponents
 * then colours a frame of four border panels by severity, shows the window and starts a
 * WarningMessageTimer handed this window. Clicks on the window go to WarningMessageCloseListener.
 */
package fentavia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class WarningMessage extends Window
{
  /**
   * title fills the Description row and details the Time Stamp row; severity picks the border
   * colour.
   */
  private final String title;
  private final String details;
  private final int severity;

  /**
   * Fixed size; the screen height only caps the height used to position the window.
   */
  private int windowWidth = 380;
  private int windowHeight = 220;

  private BorderLayout borderLayout;
  private JLabel descriptionLabel;
  private JPanel contentPanel;
  private BorderLayout sectionLayout;
  private JLabel headerLabel;
  private JLabel messageLabel;
  private GridBagLayout detailGridLayout;
  private ImageIcon warningIcon;
  private JLabel iconLabel;
  private GridBagLayout timeGridLayout;
  private JLabel timeStampValueLabel;
  private JPanel headerPanel;
  private JLabel timeStampLabel;
  private JPanel[] borderPanels;
  private JPanel timePanel;
  private JPanel sectionPanel;
  private BorderLayout mainLayout;

  /**
   * Started at the end of layoutComponents, with its toLife field pointing at this window.
   */
  private WarningMessageTimer blinker;

  WarningMessage(String title, String details, int severity)
  {
    // The popup has no owner, so closing it leaves no hidden frame behind.
    super((Frame) null);

    Toolkit.getDefaultToolkit();

    borderLayout = new BorderLayout();
    descriptionLabel = new JLabel();
    contentPanel = new JPanel();
    sectionLayout = new BorderLayout();
    headerLabel = new JLabel();
    messageLabel = new JLabel();
    detailGridLayout = new GridBagLayout();
    // Loaded from ./img relative to the working directory; a missing file gives an icon with no
    // image rather than an exception.
    warningIcon = new ImageIcon("./img/warning.gif");
    iconLabel = new JLabel(warningIcon);
    timeGridLayout = new GridBagLayout();
    timeStampValueLabel = new JLabel();
    headerPanel = new JPanel();
    timeStampLabel = new JLabel();
    borderPanels = new JPanel[4];
    timePanel = new JPanel();
    sectionPanel = new JPanel();
    mainLayout = new BorderLayout();
    blinker = new WarningMessageTimer();



    this.title = title;
    this.details = details;
    this.severity = severity;

    // Size is set before layout so that getSize in layoutComponents returns 380 by 220.
    setSize(windowWidth, windowHeight);
    try
    {
      // An exception during layout is printed and the window may stay hidden, since setVisible
      // comes at the end of layoutComponents.
      layoutComponents();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  private void layoutComponents()
  {
    Color alertColor = Color.cyan;
    // Severity 1 to 5 maps to cyan, green, yellow, orange and red; any other value keeps the cyan
    // default.
    switch(severity)
    {
      case 1 : alertColor = Color.cyan;
               break;
      case 2 : alertColor = Color.green;
               break;
      case 3 : alertColor = Color.yellow;
               break;
      case 4 : alertColor = Color.orange;
               break;
      case 5 : alertColor = Color.red;
               break;
    }

    // The four panels sit on the content panel's four edges, forming a coloured frame around the
    // central section.
    for(int i=0;i<4;i++)
    {
      borderPanels[i] = new JPanel();
      borderPanels[i].setBackground(alertColor);
    }

    contentPanel.setLayout(mainLayout);
    descriptionLabel.setFont(new Font("Dialog", Font.PLAIN, 15));
    descriptionLabel.setText("Description: ");
    setLayout(borderLayout);
    headerLabel.setFont(new Font("Dialog", Font.BOLD, 25));
    headerLabel.setForeground(Color.red);
    headerLabel.setHorizontalAlignment(SwingConstants.CENTER);
    headerLabel.setText("New Trap Caught !");
    messageLabel.setFont(new Font("Dialog", Font.ITALIC, 15));
    messageLabel.setText(title);
    timeStampValueLabel.setFont(new Font("Dialog", Font.ITALIC, 15));
    timeStampValueLabel.setText(details);
    headerPanel.setLayout(detailGridLayout);
    timeStampLabel.setFont(new Font("Dialog", Font.PLAIN, 15));
    timeStampLabel.setText("Time Stamp:");
    timePanel.setLayout(timeGridLayout);
    sectionPanel.setBorder(BorderFactory.createEtchedBorder());
    sectionPanel.setLayout(sectionLayout);

    addMouseListener(new WarningMessageCloseListener(this));

    contentPanel.add(borderPanels[0], BorderLayout.SOUTH);
    contentPanel.add(borderPanels[1], BorderLayout.EAST);
    contentPanel.add(borderPanels[2], BorderLayout.WEST);
    contentPanel.add(borderPanels[3], BorderLayout.NORTH);
    contentPanel.add(sectionPanel, BorderLayout.CENTER);
    headerPanel.add(iconLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE,   new Insets(5, 5, 0, 0), 0, 0));
    headerPanel.add(headerLabel,  new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE , new Insets(0, 0, 0, 0), 125, 0));
    sectionPanel.add(timePanel, BorderLayout.CENTER);
    sectionPanel.add(headerPanel,  BorderLayout.NORTH);
    // In the detail grid, column 0 holds the two captions and column 1 the title and details.
    timePanel.add(descriptionLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 5));
    timePanel.add(messageLabel,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 8));
    timePanel.add(timeStampLabel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 1, 0), 0, 5));
    timePanel.add(timeStampValueLabel,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 1, 0), 0, 8));
    add(contentPanel, BorderLayout.CENTER);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension windowSize = getSize();
    // The height is clamped only in this copy used for positioning; the window keeps its set size.
    if (windowSize.height > screenSize.height)
    {
      windowSize.height = screenSize.height;
    }
    // x 0 and y equal to screen height minus window height put the popup at the bottom-left: on a
    // 1080-pixel screen y is 860.
    setLocation(0, screenSize.height - windowSize.height);
    setVisible(true);

    // toLife is set before start so the timer thread sees this window from its first run.
    blinker.toLife = this;
    blinker.start();
  }
}
