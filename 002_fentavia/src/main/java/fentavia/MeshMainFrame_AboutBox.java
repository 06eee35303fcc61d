package fentavia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MeshMainFrame_AboutBox extends JDialog implements ActionListener {
  private JPanel mainPanel = new JPanel();
  private JPanel bodyPanel = new JPanel();
  private JPanel buttonPanel = new JPanel();
  private JPanel iconPanel = new JPanel();
  private JPanel infoPanel = new JPanel();
  private JButton okButton = new JButton();
  private JLabel iconLabel = new JLabel();
  private JLabel nameLabel = new JLabel();
  private JLabel versionLabel = new JLabel();
  private JLabel companyLabel = new JLabel();
  private JLabel copyrightLabel = new JLabel();
  private JLabel expiryLabel = new JLabel();
  private BorderLayout borderLayout = new BorderLayout();
  private FlowLayout flowLayout = new FlowLayout();
  private GridLayout gridLayout = new GridLayout();
  private boolean aboutShown = false;
  private String nameText = "Name: "+VersionClass.NMS_NAME;
  private String versionText = "Version "+VersionClass.VERSION +"";
  private String companyText = "Company: "+VersionClass.ENTERPRISE;
  private String copyrightText = "Copyright (c) 2009";
  /**
   * Same fixed millisecond timestamp that MeshApplication.main checks; its text goes into
   * expiryLabel.
   */
  private Date expiryDate = new Date(1295021200000l);
  private String expiryText = "Expiry Date: "+expiryDate.toString();
  
  private GridBagLayout gridBagLayout = new GridBagLayout();

  public MeshMainFrame_AboutBox(Frame parent){
        super(parent);
        // Enabling window events makes processWindowEvent receive them without a registered
        // listener, which the close handling below depends on.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        }
        catch(Exception ex) {
          ex.printStackTrace();
        }
  }
  MeshMainFrame_AboutBox() {
    // A null owner makes Swing supply a shared hidden frame as the dialog's parent.
    this(null);
  }
  private void jbInit() throws Exception {
    iconLabel.setIcon(new ImageIcon(VersionClass.IMAGE_PATH2));
    this.setTitle("About");
    mainPanel.setLayout(gridBagLayout);
    bodyPanel.setLayout(borderLayout);
    buttonPanel.setLayout(flowLayout);
    // The same FlowLayout instance serves both the button panel and the icon panel.
    iconPanel.setLayout(flowLayout);
    iconPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    // Four rows, one for each label added to infoPanel below.
    gridLayout.setRows(4);
    gridLayout.setColumns(1);
    nameLabel.setText(nameText);
    versionLabel.setText(versionText);
    companyLabel.setText(companyText);
    copyrightLabel.setText(copyrightText);
    expiryLabel.setText(expiryText);
    infoPanel.setLayout(gridLayout);
    infoPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    okButton.setText("OK");
    okButton.addActionListener(this);
    bodyPanel.setBorder(BorderFactory.createEtchedBorder());    
    iconPanel.add(iconLabel, null);
    bodyPanel.add(iconPanel, BorderLayout.WEST);
    this.getContentPane().add(mainPanel, null);
    infoPanel.add(nameLabel);
    infoPanel.add(versionLabel);
    infoPanel.add(companyLabel);
    infoPanel.add(copyrightLabel);
    bodyPanel.add(infoPanel, BorderLayout.CENTER);
    buttonPanel.add(okButton, null);
    // mainPanel stacks the body in row 0 and the button bar in row 1; only the button row has
    // vertical weight, so extra height goes to it while the body keeps its preferred height.
    mainPanel.add(buttonPanel,  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 10, 0));
    mainPanel.add(bodyPanel,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 15, 3, 10), 3, 0));
    this.setResizable(true);
  }
  //Dispose the dialog when the window is closing
  protected void processWindowEvent(WindowEvent e) {
    // Disposes before passing the event on, so the dialog is released rather than only hidden.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      dispose();
    }
    super.processWindowEvent(e);
  }
  //Close the dialog on a button event
  public void actionPerformed(ActionEvent e) {
    // Only the OK button is registered here, and the source check keeps any other event from
    // closing the dialog.
    if (e.getSource() == okButton) {
      dispose();
    }
  }
}
