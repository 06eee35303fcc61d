/*
 * Builds a Swing dialog that edits how nodes and links are shown. The node side has an
 * operating-mode list, a pair of status icons, an image source field, a show-label box and a label
 * color. The link side has a color, a thickness and a four-value dashing pattern, once for a solid
 * link and once for a weak link. The constructor lays out every component in initComponents, then
 * restores node settings from a serialized ApUnitClass and link settings from a serialized
 * LinkClass under ./Data. When a file is missing or cannot be read, it shows a warning and falls
 * back to built-in defaults. Events go to listener objects that each receive this dialog, and
 * colors are kept in the foreground of the sample labels and the IP label, where the apply methods
 * read them back.
 */
package fentavia;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Most fields are created by their own initializers, so initComponents only configures, wires and
 * nests them. The exceptions are colorChooser, nodeDetails, linkDetails and ipForegroundLabel,
 * which start out null. Fields without private are package-visible, so other classes in fentavia,
 * such as the listeners handed this dialog, can read and change them.
 */
public class MapCustomizationTool extends JDialog
{
JLabel ipForegroundLabel=null;
  int showLegendCounter=0;

  private JPanel mainPanel = new JPanel();
  /**
   * CardLayout container holding the node page under the key NodePage and the link page under the
   * key RadioLink1Page. Any CardLayout.show call on this panel must use exactly these strings.
   */
  JPanel cardPanel = new JPanel();
  private JPanel selectorPanel = new JPanel();
  private JLabel itemLabel = new JLabel();
  private JPanel radioPanel = new JPanel();
  private JPanel buttonPanel = new JPanel();
  private JRadioButton linkRadio = new JRadioButton();
  private JRadioButton nodeRadio = new JRadioButton();
  private ButtonGroup radioGroup = new ButtonGroup();
  private JPanel nodePage = new JPanel();
  private JPanel linkPage = new JPanel();
  private CardLayout cardLayout = new CardLayout();
  private BorderLayout selectorLayout = new BorderLayout();
  private GridBagLayout mainLayout = new GridBagLayout();
  private JPanel nodeDefaultPanel = new JPanel();
  private JButton nodeDefaultButton = new JButton();
  private JPanel nodeDetailsPanel = new JPanel();
  JTextField srcField = new JTextField();
  private JButton importButton = new JButton();
  private JLabel srcLabel = new JLabel();
  private GridBagLayout nodeDetailsLayout = new GridBagLayout();
  private JLabel nodeIconLabel = new JLabel();
  private JLabel nodeIndicationLabel = new JLabel();
  private JLabel showLabelLabel = new JLabel();
  private JLabel labelForegroundLabel = new JLabel();
  private GridBagLayout nodePageLayout = new GridBagLayout();
  JCheckBox showLabelBox = new JCheckBox();
  JLabel ipLabel = new JLabel();
  JButton labelColorButton = new JButton();
  JColorChooser colorChooser;
  private BorderLayout linkPageLayout = new BorderLayout();
  private JPanel linkPanelsContainer = new JPanel();
  private JPanel linkDefaultPanel = new JPanel();
  private JButton useDefaultButton = new JButton();
  private JButton closeButton = new JButton();
  /**
   * Line preview for the solid link. Its style is set by the link-file load in initComponents, by
   * loadDefaultLinkSettings and by applySolidLinkSettings. Its drawLine flag is changed only by
   * applySolidLinkSettings.
   */
  DashedLineLabel solidPreview = new DashedLineLabel();
  DashedLineLabel dashedPreview = new DashedLineLabel();
  private JPanel solidLinkPanel = new JPanel();
  private GridLayout linkPanelsLayout = new GridLayout();
  private JPanel weakLinkPanel = new JPanel();
  private BorderLayout solidLinkLayout = new BorderLayout();
  private BorderLayout weakLinkLayout = new BorderLayout();
  private JPanel solidGridPanel = new JPanel();
  private JLabel solidColorLabel = new JLabel();
  private JLabel solidPreviewLabel = new JLabel();
  private JButton solidColorButton = new JButton();
  private JLabel solidThicknessLabel = new JLabel();
  private JTextField solidThicknessField = new JTextField();
  private JTextField solidPattern2Field = new JTextField();
  private JTextField solidPattern1Field = new JTextField();
  private JTextField solidPattern4Field = new JTextField();
  private JTextField solidPattern3Field = new JTextField();
  private JLabel solidPatternLabel = new JLabel();
  private JPanel solidPreviewPanel = new JPanel();
  JPanel modePanel = new JPanel();
  private GridBagLayout solidPreviewLayout = new GridBagLayout();
  private JLabel dashedPreviewLabel = new JLabel();
  private GridBagLayout dashedPreviewLayout = new GridBagLayout();
  private JPanel dashedPreviewPanel = new JPanel();
  /**
   * Its foreground color doubles as the stored solid link color. The load code and
   * loadDefaultLinkSettings write it, and applySolidLinkSettings reads it back when it restyles
   * the preview.
   */
  JLabel solidSampleLabel = new JLabel();
  private JPanel solidColorPanel = new JPanel();
  private BorderLayout solidColorLayout = new BorderLayout();
  private JLabel solidLine2Label = new JLabel();
  private JLabel solidLine1Label = new JLabel();
  private JLabel solidSpace1Label = new JLabel();
  private JLabel solidSpace2Label = new JLabel();
  private GridBagLayout solidGridLayout = new GridBagLayout();
  private JButton solidUpdateButton = new JButton();
  private JButton dashedUpdateButton = new JButton();
  private JLabel dashedSpace1Label = new JLabel();
  private JTextField dashedPattern2Field = new JTextField();
  private JLabel dashedLine1Label = new JLabel();
  private JLabel dashedColorLabel = new JLabel();
  private JLabel dashedLine2Label = new JLabel();
  private JTextField dashedThicknessField = new JTextField();
  private JTextField dashedPattern1Field = new JTextField();
  /**
   * Holds the weak link color in its foreground in the same way. applyDashedLinkSettings reads it
   * to style dashedPreview.
   */
  JLabel dashedSampleLabel = new JLabel();
  private JTextField dashedPattern3Field = new JTextField();
  private BorderLayout dashedColorLayout = new BorderLayout();
  private JLabel dashedThicknessLabel = new JLabel();
  private JLabel dashedSpace2Label = new JLabel();
  private GridBagLayout dashedGridLayout = new GridBagLayout();
  private JPanel dashedColorPanel = new JPanel();
  private JPanel dashedGridPanel = new JPanel();
  private JButton dashedColorButton = new JButton();
  private JTextField dashedPattern4Field = new JTextField();
  private JLabel dashedPatternLabel = new JLabel();
  /**
   * Assigned only when nodeDetails.DAT is read and the object casts to ApUnitClass. When the read
   * or the cast fails, the field stays null.
   */
  private ApUnitClass nodeDetails;
  /**
   * Assigned only when linkDetails.DAT is read and the object casts to LinkClass. Otherwise it
   * stays null while the defaults fill the fields.
   */
  private LinkClass linkDetails;
  private FlowLayout radioLayout = new FlowLayout();
  private JPanel modeRowPanel = new JPanel();
  private JLabel modeLabel = new JLabel();
  /**
   * Twenty-six icons. Both the copy from the stored object in initComponents and
   * loadDefaultNodeIcons use the same slot order, so a slot number means the same image in both.
   * For example, slot 0 is the gateway icon with gateway_ok.gif as its default, and slot 1 is its
   * nok counterpart.
   */
  ImageIcon []nodeIcons=new ImageIcon[26];

  private JPanel srcPanel = new JPanel();
  private GridBagLayout srcLayout = new GridBagLayout();

  private JButton nodeUpdateButton = new JButton();
  private JButton saveButton = new JButton();
  private GridLayout modeLayout = new GridLayout();
  /**
   * Filled with twenty mode names in initComponents. A JComboBox selects the first item added, so
   * Gateway is the initial selection, matching the slot 0 and 1 icons shown at start.
   */
  JComboBox modeCombo = new JComboBox();
  JPanel iconPanel = new JPanel();
  JLabel nokIconLabel = new JLabel();
  JLabel okIconLabel = new JLabel();
  private GridBagLayout iconLayout = new GridBagLayout();
  JLabel inaccessibleLabel = new JLabel();
  JLabel accessibleLabel = new JLabel();
  private GridBagLayout modeRowLayout = new GridBagLayout();

  /**
   * Passes parent, title and modal flag to JDialog, then builds and sizes the dialog. If
   * initComponents throws, the exception is only printed and pack is skipped, so the caller still
   * gets a dialog, partly built and unsized. Errors while reading the two data files are caught
   * inside initComponents and never reach this catch.
   */
  public MapCustomizationTool(Frame parent, String title, boolean modal)
  {
    super(parent, title, modal);
    try
    {
      initComponents();
      pack();
    }
    catch (Exception e )
    {
      e.printStackTrace();
    }
  }

  /**
   * Configures and wires each component, nests the panels, then loads node and link settings. The
   * loads run last, after every component is in place. Any warning dialog they raise is modal and
   * appears during construction, before the caller can show this dialog.
   */
  private void initComponents()
  {
    // Both radio listeners, like the other listeners below, receive this dialog so they can reach
    // its package-visible fields such as cardPanel.
    nodeRadio.addActionListener(new MapCustomizationNodePageListener(this));
    linkRadio.addActionListener(new MapCustomizationLinkPageListener(this));
    nodeDetailsPanel.setLayout(nodeDetailsLayout);
    srcField.setBorder(BorderFactory.createEtchedBorder());
    // ActionEvents from the import button report Import7 through getActionCommand.
    importButton.setActionCommand("Import7");
    importButton.setMargin(new Insets(2, 7, 2, 7));
    importButton.setText("...");
    importButton.addActionListener(new ImportImageListener(this));
    srcLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    srcLabel.setText("src: ");
    nodeDefaultButton.addActionListener(new CustomizationActionListener(this));
    nodeIconLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    nodeIconLabel.setText("Node Icon");
    nodeIndicationLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    nodeIndicationLabel.setText("Node Indication");
    showLabelLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    showLabelLabel.setText("Show Label ?");
    labelForegroundLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    labelForegroundLabel.setText("Label Foreground");
    showLabelBox.setText("");
    // An ItemListener fires whenever the selected state changes, including changes made from code.
    // So the setSelected calls in the node load and in loadDefaultNodeIcons also reach this
    // listener when they change the box.
    showLabelBox.addItemListener(new CheckBoxEnableListener(this));
    labelColorButton.setMargin(new Insets(2, 7, 2, 7));
    labelColorButton.setText("...");
    labelColorButton.addActionListener(new IpForegroundColorListener(this));
    ipLabel.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
    ipLabel.setBorder(BorderFactory.createEtchedBorder());
    ipLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // Placeholder text shown in a monospaced font. Its foreground is the label color, set from the
    // stored object or to black by loadDefaultNodeIcons.
    ipLabel.setText("xxx.xxx.xxx.xxx");
    // Minimum and preferred size of 460 by 390 give pack its target for the main panel.
    mainPanel.setMinimumSize(new Dimension(460, 390));
    mainPanel.setPreferredSize(new Dimension(460, 390));
    // Node is preselected to agree with the CardLayout, which shows the first card added,
    // NodePage, until told otherwise.
    nodeRadio.setSelected(true);
    linkPage.setBorder(null);
    linkPage.setLayout(linkPageLayout);
    useDefaultButton.setText("Use Default");
    useDefaultButton.addActionListener(new MapCustomizationToolListener(this));
    closeButton.setText("Close");
    closeButton.addActionListener(new MapCustomizationCloseListener(this));
    linkPanelsContainer.setLayout(linkPanelsLayout);
    solidPreview.setBorder(BorderFactory.createRaisedBevelBorder());
    dashedPreview.setBorder(BorderFactory.createRaisedBevelBorder());
    solidLinkPanel.setLayout(solidLinkLayout);
    // One row by two columns places the first panel added, the solid link panel, on the left and
    // the weak link panel on the right.
    linkPanelsLayout.setColumns(2);
    linkPanelsLayout.setRows(1);
    weakLinkPanel.setLayout(weakLinkLayout);
    solidGridPanel.setLayout(solidGridLayout);
    solidColorLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    solidColorLabel.setText("Color");
    solidPreviewLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    solidPreviewLabel.setText("Preview:  ");
    solidColorButton.setMargin(new Insets(2, 7, 2, 7));
    solidColorButton.setText("...");
    solidColorButton.addActionListener(new LinkColorActionListener(this));
    solidThicknessLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    solidThicknessLabel.setText("Thickness");
    solidThicknessField.setBorder(BorderFactory.createEtchedBorder());
    solidPattern1Field.setBorder(BorderFactory.createEtchedBorder());
    solidPattern2Field.setBorder(BorderFactory.createEtchedBorder());
    solidPattern4Field.setBorder(BorderFactory.createEtchedBorder());
    solidPattern3Field.setBorder(BorderFactory.createEtchedBorder());
    solidPatternLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    solidPatternLabel.setText("Dashing Pattern");
    solidPreviewPanel.setLayout(solidPreviewLayout);
    dashedPreviewLabel.setText("Preview:  ");
    dashedPreviewLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    dashedPreviewPanel.setLayout(dashedPreviewLayout);
    solidSampleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    solidSampleLabel.setText(" X ");
    solidColorPanel.setLayout(solidColorLayout);
    solidLine2Label.setText("Line 2");
    solidLine1Label.setText("Line 1");
    solidSpace1Label.setText("Space 1");
    solidSpace2Label.setText("Space 2");
    solidUpdateButton.setText("Update");
    solidUpdateButton.addActionListener(new MapCustomizationCancelListener(this));
    dashedUpdateButton.setText("Update");
    dashedUpdateButton.addActionListener(new MapCustomizationApplyListener(this));
    dashedSpace1Label.setText("Space 1");
    dashedPattern2Field.setBorder(BorderFactory.createEtchedBorder());
    dashedLine1Label.setText("Line 1");
    dashedColorLabel.setText("Color");
    dashedColorLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    dashedLine2Label.setText("Line 2");
    dashedThicknessField.setText("");
    dashedThicknessField.setBorder(BorderFactory.createEtchedBorder());
    dashedPattern1Field.setBorder(BorderFactory.createEtchedBorder());
    dashedSampleLabel.setText(" X ");
    dashedSampleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    dashedPattern3Field.setBorder(BorderFactory.createEtchedBorder());
    dashedThicknessLabel.setText("Thickness");
    dashedThicknessLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    dashedSpace2Label.setText("Space 2");
    dashedColorPanel.setLayout(dashedColorLayout);
    dashedGridPanel.setLayout(dashedGridLayout);
    dashedColorButton.setMargin(new Insets(2, 7, 2, 7));
    dashedColorButton.setText("...");
    dashedColorButton.addActionListener(new LinkColorListener(this));
    dashedPattern4Field.setBorder(BorderFactory.createEtchedBorder());
    dashedPatternLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    dashedPatternLabel.setText("Dashing Pattern");
    // Alignment 0 is FlowLayout.LEFT, so the two radio buttons sit at the left of their row.
    radioLayout.setAlignment(0);
    cardPanel.setBorder(BorderFactory.createEtchedBorder());
    modeRowPanel.setLayout(modeRowLayout);
    modeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    modeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    modeLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
    modeLabel.setText("Select Operating Mode:");
        // Puts an empty ImageIcon in every slot so none is null before the loading below. A
        // successful load then copies whatever the stored object holds, while the defaults load
        // GIF files.
        for (int i=0;i<nodeIcons.length;i++)
          nodeIcons[i]=new ImageIcon();
    srcPanel.setLayout(srcLayout);
    nodeUpdateButton.setText("Update");
    nodeUpdateButton.addActionListener(new ImageLoadListener(this));
    saveButton.setText("Save & Apply Changes");
    saveButton.addActionListener(new MapCustomizationSaveListener(this));
    modePanel.setLayout(modeLayout);
    nokIconLabel.setBorder(BorderFactory.createRaisedBevelBorder());
    nokIconLabel.setHorizontalAlignment(SwingConstants.CENTER);
    nokIconLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    nokIconLabel.setText("");
    // The nok icon label starts with a raised bevel and the ok label below with a lowered one.
    // Each label sends its mouse events to its own listener built with this dialog.
    nokIconLabel.addMouseListener(new MapCustomizationSelectListener(this));
    okIconLabel.setBorder(BorderFactory.createLoweredBevelBorder());
    okIconLabel.setHorizontalAlignment(SwingConstants.CENTER);
    okIconLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    okIconLabel.setText("");
    okIconLabel.addMouseListener(new MapCustomizationIconListener(this));
    modeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
    // The order of these additions fixes each mode's combo index, with Gateway at 0 and Inactive
    // at 19. There are twenty modes against twenty-six icon slots.
    modeCombo.addItem("Gateway");
    modeCombo.addItem("Relay");
    modeCombo.addItem("Client Relay");
    modeCombo.addItem("Dual Radio Gateway");
    modeCombo.addItem("Dual Radio Relay");
    modeCombo.addItem("Dual Radio Client Relay");
    modeCombo.addItem("Layer2 Gateway");
    modeCombo.addItem("Layer2 Relay");
    modeCombo.addItem("AP Router");
    modeCombo.addItem("AP Bridge");
    modeCombo.addItem("MLRD");
    modeCombo.addItem("Slave Bridge");
    modeCombo.addItem("Master Bridge");
    modeCombo.addItem("WDS Bridge");
    modeCombo.addItem("Repeater");
    modeCombo.addItem("Client Bridge");
    modeCombo.addItem("Client Router");
    modeCombo.addItem("WDS Router");
    modeCombo.addItem("Unknown");
    modeCombo.addItem("Inactive");
    modeCombo.addItemListener(new OperatingModeItemListener(this));
    iconPanel.setLayout(iconLayout);
    inaccessibleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.ITALIC, 12));
    inaccessibleLabel.setText("(Inaccessible)");
    accessibleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.ITALIC, 12));
    accessibleLabel.setText("(Accessible)");
    // Joining one ButtonGroup makes Node and Link mutually exclusive.
    radioGroup.add(linkRadio);
    radioGroup.add(nodeRadio);
    mainPanel.setLayout(mainLayout);
    selectorPanel.setLayout(selectorLayout);
    itemLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    itemLabel.setText("Item to customize:");
    radioPanel.setLayout(radioLayout);
    linkRadio.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    linkRadio.setText("Link");
    nodeRadio.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    nodeRadio.setText("Node");
    cardPanel.setLayout(cardLayout);
    nodePage.setLayout(nodePageLayout);
    nodeDefaultButton.setText("Use Default");
    getContentPane().add(mainPanel);
    // mainPanel has three rows: selector at 0, card panel at 1 and buttons at 2. Only the card row
    // has vertical weight, so extra height goes to it, and its padding of 390 by 100 enlarges its
    // minimum size.
    mainPanel.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 10), 0, 0));
    buttonPanel.add(saveButton, null);
    buttonPanel.add(closeButton, null);
    mainPanel.add(cardPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 5, 10), 390, 100));
    mainPanel.add(selectorPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 10), 0, 0));
    selectorPanel.add(itemLabel, BorderLayout.NORTH);
    selectorPanel.add(radioPanel, BorderLayout.CENTER);
    radioPanel.add(nodeRadio, null);
    radioPanel.add(linkRadio, null);
    // The key strings given here are the names a CardLayout switch must use.
    cardPanel.add(nodePage, "NodePage");
    cardPanel.add(linkPage, "RadioLink1Page");
    linkPage.add(linkPanelsContainer, BorderLayout.CENTER);
    linkPanelsContainer.add(solidLinkPanel, null);
    solidLinkPanel.add(solidGridPanel, BorderLayout.NORTH);
    // In both link grids, column 0 holds labels with no horizontal weight and column 1 holds
    // values with weight 1, so widening the panel widens only the value cells. Rows 3 to 6 indent
    // their labels by 10 pixels beneath the Dashing Pattern heading.
    solidGridPanel.add(solidColorLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
    solidGridPanel.add(solidColorPanel, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 73, 0));
    solidColorPanel.add(solidSampleLabel, BorderLayout.CENTER);
    solidColorPanel.add(solidColorButton, BorderLayout.EAST);
    solidGridPanel.add(solidThicknessLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
    solidGridPanel.add(solidThicknessField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 109, 2));
    solidGridPanel.add(solidPatternLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
    solidGridPanel.add(solidLine1Label, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 20, 2));
    solidGridPanel.add(solidPattern1Field, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 109, 0));
    solidGridPanel.add(solidSpace1Label, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 20, 2));
    solidGridPanel.add(solidPattern2Field, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 109, 0));
    solidGridPanel.add(solidLine2Label, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 20, 2));
    solidGridPanel.add(solidPattern3Field, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 109, 0));
    solidGridPanel.add(solidSpace2Label, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 2, 0), 20, 2));
    solidGridPanel.add(solidPattern4Field, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 0), 109, 0));
    // The update button spans both columns in row 7, with 10 pixels of space above it.
    solidGridPanel.add(solidUpdateButton, new GridBagConstraints(0, 7, 2, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
    solidLinkPanel.add(solidPreviewPanel, BorderLayout.SOUTH);
    solidPreviewPanel.add(solidPreviewLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // The solid preview fills its cell (BOTH), while the dashed preview added further down keeps
    // its padded preferred size (NONE). Both are padded by 50 by 40.
    solidPreviewPanel.add(solidPreview, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 0, 3, 0), 50, 40));
    linkPanelsContainer.add(weakLinkPanel, null);
    weakLinkPanel.add(dashedPreviewPanel, BorderLayout.SOUTH);
    dashedPreviewPanel.add(dashedPreviewLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    dashedPreviewPanel.add(dashedPreview, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 0, 3, 0), 50, 40));
    weakLinkPanel.add(dashedGridPanel, BorderLayout.NORTH);
    dashedGridPanel.add(dashedColorLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
    dashedGridPanel.add(dashedColorPanel, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 73, 0));
    dashedColorPanel.add(dashedSampleLabel, BorderLayout.CENTER);
    dashedColorPanel.add(dashedColorButton, BorderLayout.EAST);
    dashedGridPanel.add(dashedThicknessLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
    dashedGridPanel.add(dashedThicknessField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 109, 2));
    dashedGridPanel.add(dashedPatternLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
    dashedGridPanel.add(dashedLine1Label, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 20, 2));
    dashedGridPanel.add(dashedPattern1Field, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 109, 0));
    dashedGridPanel.add(dashedSpace1Label, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 20, 2));
    dashedGridPanel.add(dashedPattern2Field, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 109, 0));
    dashedGridPanel.add(dashedLine2Label, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 20, 2));
    dashedGridPanel.add(dashedPattern3Field, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 109, 0));
    dashedGridPanel.add(dashedSpace2Label, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 2, 0), 20, 2));
    dashedGridPanel.add(dashedPattern4Field, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 0), 109, 0));
    dashedGridPanel.add(dashedUpdateButton, new GridBagConstraints(0, 7, 2, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
    // In this TitledBorder constructor, 1 and 2 are the LEFT justification and TOP position
    // constants, so each title sits at the top left of its panel.
    solidLinkPanel.setBorder(new TitledBorder(new EtchedBorder(), "Solid Link", 1, 2, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12)));
    weakLinkPanel.setBorder(new TitledBorder(new EtchedBorder(), "Weak Link", 1, 2, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12)));
    linkPage.add(linkDefaultPanel, BorderLayout.SOUTH);
    linkDefaultPanel.add(useDefaultButton, null);
    // nodePage rows: icon heading at 0, details at 1, and the default-button panel at 2. Row 2 is
    // the only one with vertical weight, so it takes any extra height.
    nodePage.add(nodeDefaultPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 304, 0));
    nodeDefaultPanel.add(nodeDefaultButton, null);
    nodePage.add(nodeDetailsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 0));
    nodePage.add(nodeIconLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
    nodeDetailsPanel.add(nodeIndicationLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 4, 10), 10, 0));
    nodeDetailsPanel.add(showLabelLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 4, 10), 10, 0));
    nodeDetailsPanel.add(labelForegroundLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 4, 10), 10, 0));
    nodeDetailsPanel.add(showLabelBox, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    nodeDetailsPanel.add(ipLabel, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 0));
    nodeDetailsPanel.add(labelColorButton, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // Inside nodeDetailsPanel, modePanel takes row 0 and srcPanel row 1, each spanning three
    // columns. The indication heading, show-label row and label-color row follow at rows 2 to 4.
    nodeDetailsPanel.add(modePanel, new GridBagConstraints(0, 0, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    modePanel.add(modeRowPanel);
    modeRowPanel.add(modeLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 3));
    modeRowPanel.add(modeCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 100, 0));
    modeRowPanel.add(iconPanel, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // The ok icon sits right-aligned in column 0 and the nok icon left-aligned in column 1, each
    // padded 50 by 50 and set 10 pixels off the center line. Their Accessible and Inaccessible
    // captions sit in the same columns in row 1.
    iconPanel.add(okIconLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 10), 50, 50));
    iconPanel.add(nokIconLabel, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 50, 50));
    iconPanel.add(inaccessibleLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    iconPanel.add(accessibleLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
    nodeDetailsPanel.add(srcPanel, new GridBagConstraints(0, 1, 3, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 100, 0));
    srcPanel.add(srcLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 8));
    srcPanel.add(srcField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 4));
    srcPanel.add(importButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    srcPanel.add(nodeUpdateButton, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        // Load the saved node settings; defaults are used when the file is missing or unreadable.
        try
        {
        // The relative path is resolved against the process working directory, not the class path.
        FileInputStream fis=new FileInputStream("./Data/nodeDetails.DAT");
        ObjectInputStream ois=new ObjectInputStream(fis);
        // The stored object must be an ApUnitClass, or the cast throws. That failure lands in the
        // second catch below, which loads the defaults.
        nodeDetails=(ApUnitClass)ois.readObject();
        fis.close();
        ois.close();
        // These lines run only when both the read and the cast succeeded. They restore the
        // show-label state and the label color from the stored object.
        showLabelBox.setSelected(nodeDetails.getState());
        ipLabel.setForeground(nodeDetails.getFontColor());
        // Copies the stored icons in the same slot order that loadDefaultNodeIcons uses. Slot 13
        // takes l2Icon and slot 24 takes l2uIcon, matching l2_ok.gif and l2_nok.gif in the
        // defaults.
        nodeIcons[0]=nodeDetails.gwIcon;
        nodeIcons[1]=nodeDetails.gwuIcon;
        nodeIcons[2]=nodeDetails.relayIcon;
        nodeIcons[3]=nodeDetails.relayuIcon;
        nodeIcons[4]=nodeDetails.clientIcon;
        nodeIcons[5]=nodeDetails.clientuIcon;
        nodeIcons[6]=nodeDetails.dGwIcon;
        nodeIcons[7]=nodeDetails.dGwuIcon;
        nodeIcons[8]=nodeDetails.dRelayIcon;
        nodeIcons[9]=nodeDetails.dRelayuIcon;
        nodeIcons[10]=nodeDetails.dClientIcon;
        nodeIcons[11]=nodeDetails.dClientuIcon;
        nodeIcons[12]=nodeDetails.l2gwIcon;
        nodeIcons[13]=nodeDetails.l2Icon;
        nodeIcons[14]=nodeDetails.routerIcon;
        nodeIcons[15]=nodeDetails.bridgeIcon;
        nodeIcons[16]=nodeDetails.mlrdIcon;
        nodeIcons[17]=nodeDetails.slaveIcon;
        nodeIcons[18]=nodeDetails.masterIcon;
        nodeIcons[19]=nodeDetails.wdsIcon;
        nodeIcons[20]=nodeDetails.repeaterIcon;
        nodeIcons[21]=nodeDetails.clientBrIcon;
        nodeIcons[22]=nodeDetails.clientRouterIcon;
        nodeIcons[23]=nodeDetails.wdsRouterIcon;
        nodeIcons[24]=nodeDetails.l2uIcon;
        nodeIcons[25]=nodeDetails.offIcon;
        }
        catch(FileNotFoundException msg)
        {
          // This catch has to stay above the general Exception catch. In the reverse order, the
          // more specific catch would be unreachable and the class would not compile.
          JOptionPane.showMessageDialog(this,"The node data file is not found!\nDefault values will be loaded.","Warning",JOptionPane.WARNING_MESSAGE);
          // The defaults overwrite all 26 slots and both label settings, replacing anything a
          // partial load had already set.
          loadDefaultNodeIcons();
        }
        catch(Exception e)
        {
          // Also covers a file that is not a serialized stream, a stored class that cannot be
          // found, and any failure while copying the stored values.
          JOptionPane.showMessageDialog(this,"The node data file cannot be read!\nDefault values will be loaded.","Warning",JOptionPane.WARNING_MESSAGE);
          loadDefaultNodeIcons();
        }
        // Load the saved link settings; defaults are used when the file is missing or unreadable.
        try
        {
          // Resolved against the working directory, like the node file.
          FileInputStream fis=new FileInputStream("./Data/linkDetails.DAT");
          ObjectInputStream ois=new ObjectInputStream(fis);
          // The stored object must be a LinkClass. A failed cast, like any other non-missing-file
          // error, loads the defaults in the second catch below.
          linkDetails=(LinkClass)ois.readObject();
          fis.close();
          ois.close();
          // The stored colors go into the two sample label foregrounds, where the previews below
          // and later apply calls read them.
          solidSampleLabel.setForeground(linkDetails.getLinkColor1());
          dashedSampleLabel.setForeground(linkDetails.getLinkColor2());
          // String.valueOf of a float gives text such as 1.6, which the apply methods can parse
          // again after appending f.
          solidThicknessField.setText(String.valueOf(linkDetails.getThickness1()));
          dashedThicknessField.setText(String.valueOf(linkDetails.getThickness2()));
          // Both pattern arrays must hold at least four entries. A shorter array throws partway
          // through the field filling, and the defaults then replace what was filled.
          float []temp=linkDetails.getSolidPattern();
          float []temp2=linkDetails.getDashedPattern();
          // Only the first four entries reach the fields. Any further entries stay in temp and
          // still go to setStyle below.
          solidPattern1Field.setText(String.valueOf(temp[0]));
          solidPattern2Field.setText(String.valueOf(temp[1]));
          solidPattern3Field.setText(String.valueOf(temp[2]));
          solidPattern4Field.setText(String.valueOf(temp[3]));
          dashedPattern1Field.setText(String.valueOf(temp2[0]));
          dashedPattern2Field.setText(String.valueOf(temp2[1]));
          dashedPattern3Field.setText(String.valueOf(temp2[2]));
          dashedPattern4Field.setText(String.valueOf(temp2[3]));
          // The previews are styled from the stored values directly, without parsing the field
          // text back.
          solidPreview.setStyle(linkDetails.getThickness1(),temp,solidSampleLabel.getForeground());
          dashedPreview.setStyle(linkDetails.getThickness2(),temp2,dashedSampleLabel.getForeground());
          solidPreview.repaint();
          dashedPreview.repaint();
        }
        catch(FileNotFoundException msg)
        {
          JOptionPane.showMessageDialog(this,"The link data file is not found!\nDefault values will be loaded.","Warning",JOptionPane.WARNING_MESSAGE);
          // Defaults reset every link field and both previews, covering any fields already filled
          // from the file.
          loadDefaultLinkSettings();
        }
        catch(Exception e)
        {
          // Covers a corrupt or foreign stream, an unknown class, and the short-array case
          // described above.
          JOptionPane.showMessageDialog(this,"The link data file cannot be read!\nDefault values will be loaded.","Warning",JOptionPane.WARNING_MESSAGE);
          loadDefaultLinkSettings();
        }

    // Runs after both loading attempts, so the labels show either the stored icons or the default
    // GIFs.
    okIconLabel.setIcon(nodeIcons[0]);
    // These lines run after both load attempts, so slots 0 and 1 hold either the stored gateway
    // icons or the default gateway GIFs.
    nokIconLabel.setIcon(nodeIcons[1]);
  }

  /**
   * Resets node settings to built-in values: GIF files under img, read from the working directory
   * in the same slot order as the stored copy, with the label shown and colored black. ImageIcon
   * built from a file name does not throw when the file is absent; it yields an icon without image
   * data. The method does not touch okIconLabel or nokIconLabel, so initComponents sets them after
   * this call.
   */
  final void loadDefaultNodeIcons()
  {
     nodeIcons[0]=new ImageIcon("img/gateway_ok.gif");
      nodeIcons[1]=new ImageIcon("img/gateway_nok.gif");
      nodeIcons[2]=new ImageIcon("img/relay_ok.gif");
      nodeIcons[3]=new ImageIcon("img/relay_nok.gif");
      nodeIcons[4]=new ImageIcon("img/cr_ok.gif");
      nodeIcons[5]=new ImageIcon("img/cr_nok.gif");
      nodeIcons[6]=new ImageIcon("img/drg_ok.gif");
      nodeIcons[7]=new ImageIcon("img/drg_nok.gif");
      nodeIcons[8]=new ImageIcon("img/drr_ok.gif");
      nodeIcons[9]=new ImageIcon("img/drr_nok.gif");
      nodeIcons[10]=new ImageIcon("img/drcr_ok.gif");
      nodeIcons[11]=new ImageIcon("img/drcr_nok.gif");
      nodeIcons[12]=new ImageIcon("img/l2gw_ok.gif");
      nodeIcons[13]=new ImageIcon("img/l2_ok.gif");
      nodeIcons[14]=new ImageIcon("img/aprouter.gif");
      nodeIcons[15]=new ImageIcon("img/apbridge.gif");
      nodeIcons[16]=new ImageIcon("img/mlrd.gif");
      nodeIcons[17]=new ImageIcon("img/slave.gif");
      nodeIcons[18]=new ImageIcon("img/master.gif");
      nodeIcons[19]=new ImageIcon("img/wds.gif");
      nodeIcons[20]=new ImageIcon("img/repeater.gif");
      nodeIcons[21]=new ImageIcon("img/clientbridge.gif");
      nodeIcons[22]=new ImageIcon("img/clientrouter.gif");
      nodeIcons[23]=new ImageIcon("img/wdsrouter.gif");
      nodeIcons[24]=new ImageIcon("img/l2_nok.gif");
      nodeIcons[25]=new ImageIcon("img/node_off.gif");
      // If the box was unchecked, this change fires its ItemListener.
      showLabelBox.setSelected(true);
      ipLabel.setForeground(Color.black);
  }

  /**
   * Writes default text into every link field, then parses that text back into arrays, so the
   * previews show exactly what the fields say. The defaults are blue, thickness 1.6, solid pattern
   * 20, 0, 0, 0 and dashed pattern 20, 5, 10, 5.
   */
  final void loadDefaultLinkSettings()
  {
    float []solid_pattern=new float[4];
    float dash_array[]=new float[4];
    solidSampleLabel.setForeground(Color.blue);
    solidThicknessField.setText("1.6");
    solidPattern1Field.setText("20");
    solidPattern2Field.setText("0");
    solidPattern3Field.setText("0");
    solidPattern4Field.setText("0");
    // These parses cannot fail, because each field was just set to a fixed numeric literal.
    solid_pattern[0]=Float.parseFloat(solidPattern1Field.getText());
    solid_pattern[1]=Float.parseFloat(solidPattern2Field.getText());
    solid_pattern[2]=Float.parseFloat(solidPattern3Field.getText());
    solid_pattern[3]=Float.parseFloat(solidPattern4Field.getText());
    dashedSampleLabel.setForeground(Color.blue);
    dashedThicknessField.setText("1.6");
    dashedPattern1Field.setText("20");
    dashedPattern2Field.setText("5");
    dashedPattern3Field.setText("10");
    dashedPattern4Field.setText("5");
    dash_array[0]=Float.parseFloat(dashedPattern1Field.getText());
    dash_array[1]=Float.parseFloat(dashedPattern2Field.getText());
    dash_array[2]=Float.parseFloat(dashedPattern3Field.getText());
    dash_array[3]=Float.parseFloat(dashedPattern4Field.getText());

    // Appending f turns 1.6 into 1.6f, which parseFloat accepts as a float suffix and reads as
    // 1.6. Both apply methods use the same suffix.
    solidPreview.setStyle(Float.parseFloat(solidThicknessField.getText()+"f"),solid_pattern,solidSampleLabel.getForeground());
    dashedPreview.setStyle(Float.parseFloat(dashedThicknessField.getText()+"f"),dash_array,dashedSampleLabel.getForeground());
    solidPreview.repaint();
    dashedPreview.repaint();
  }

  /**
   * Parses the solid link thickness and its four pattern fields. Only when all five parse does it
   * restyle solidPreview with them and the color held in solidSampleLabel. Thickness is checked
   * first, so when it fails the pattern fields are not read at all. On any failure it shows an
   * error dialog, clears the preview's drawLine flag, repaints and returns, leaving the previously
   * set style in place. Nothing here writes to linkDetails or to a file.
   */
  final void applySolidLinkSettings()
  {
    float []solid_pattern=new float[4];
    float thickness;
    try
    {
      // Worked cases: 2 becomes 2f and parses to 2.0, and 2.5 becomes 2.5f and parses to 2.5. An
      // empty field becomes f and throws. Text that already ends in f, such as 2f, becomes 2ff and
      // throws.
      thickness=Float.parseFloat(solidThicknessField.getText()+"f");
    }
    catch(NumberFormatException ex)
    {
      JOptionPane.showMessageDialog(this,"Thickness should be integer!","Error",JOptionPane.ERROR_MESSAGE);
      solidPreview.drawLine=false;
      solidPreview.repaint();
      return;

    }
    try
    {
      // Pattern fields are parsed without a suffix, and an empty field throws here too. If any of
      // the four fails, the values already parsed are dropped with the local array.
      solid_pattern[0]=Float.parseFloat(solidPattern1Field.getText());
      solid_pattern[1]=Float.parseFloat(solidPattern2Field.getText());
      solid_pattern[2]=Float.parseFloat(solidPattern3Field.getText());
      solid_pattern[3]=Float.parseFloat(solidPattern4Field.getText());
    }
    catch(NumberFormatException e)
    {
      JOptionPane.showMessageDialog(this,"Pattern should be integer!","Error",JOptionPane.ERROR_MESSAGE);
      solidPreview.drawLine=false;
      solidPreview.repaint();
      return;
    }
    // drawLine is set true only on this success path, which undoes a clear left by an earlier
    // failed attempt.
    solidPreview.drawLine=true;
    solidPreview.setStyle(thickness,solid_pattern,solidSampleLabel.getForeground());
    solidPreview.repaint();

  }

  /**
   * Runs the same checks in the same order as applySolidLinkSettings, but on the weak link fields,
   * dashedPreview and the color in dashedSampleLabel. Example: thickness 1.6 with fields 20, 5,
   * 10, 5 gives a thickness of 1.6 and the array {20, 5, 10, 5}.
   */
  final void applyDashedLinkSettings()
  {
    float []dash_array=new float[4];
    float thickness;
    try
    {
      // The same f suffix rule applies: 1.6 becomes 1.6f and parses, while empty text becomes f
      // and throws.
      thickness=Float.parseFloat(dashedThicknessField.getText()+"f");
    }
    catch(NumberFormatException ex)
    {
      JOptionPane.showMessageDialog(this,"Thickness should be integer!","Error",JOptionPane.ERROR_MESSAGE);
      dashedPreview.drawLine=false;
      dashedPreview.repaint();
      return;
    }
    try
    {
      // A failing field discards the entries parsed before it, so the preview never receives a mix
      // of old and new values.
      dash_array[0]=Float.parseFloat(dashedPattern1Field.getText());
      dash_array[1]=Float.parseFloat(dashedPattern2Field.getText());
      dash_array[2]=Float.parseFloat(dashedPattern3Field.getText());
      dash_array[3]=Float.parseFloat(dashedPattern4Field.getText());
    }
    catch(NumberFormatException e)
    {
      JOptionPane.showMessageDialog(this,"Pattern should be integer!","Error",JOptionPane.ERROR_MESSAGE);
      dashedPreview.drawLine=false;
      dashedPreview.repaint();
      return;
    }
    // Set true only after all five values parsed, restoring a preview cleared by an earlier
    // failure.
    dashedPreview.drawLine=true;
    dashedPreview.setStyle(thickness,dash_array,dashedSampleLabel.getForeground());
    dashedPreview.repaint();
  }

}
