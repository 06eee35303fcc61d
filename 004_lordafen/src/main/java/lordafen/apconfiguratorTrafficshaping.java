/*
 * Builds a Swing panel for editing traffic shaping settings on an SNMP agent and writes those
 * settings back to it. The panel holds an enable checkbox, WAN uplink and downlink fields in Mbps,
 * user uplink and downlink fields in kbps, and Save and Cancel buttons. The constructor keeps the
 * shared target and status objects, then lays out the components and attaches the listener
 * objects. applySettings sends five values to five scalar OIDs in a fixed order on that one
 * target, and reports the outcome through status.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class apconfiguratorTrafficshaping extends JPanel {
//========================================================================
//                OIDs  首碼設定
//========================================================================
   final String header = apconfiguratorConstant.HEADER;
 
//========================================================================
//                 基本變數宣告
//========================================================================
   
   private JLabel titleLabel = new JLabel();
   private GridBagLayout mainLayout = new GridBagLayout();
   private SnmpTable snmpTable = new SnmpTable();
   private SnmpTableModel tableModel = new SnmpTableModel();
   private Vector rows = new Vector();
   private Vector columnNames = new Vector();
   
   /**
    * Shared with applySettings, which changes its object ID before every set, so the target is
    * left pointing at the last OID written.
    */
   SnmpTarget target;
 
//========================================================================
//                 視窗版面配置
//======================================================================== 
 
  private JPanel formPanel = new JPanel();
  private JLabel userDownlinkLabel = new JLabel();
  private JLabel userUplinkLabel = new JLabel();
  private JLabel wanDownlinkLabel = new JLabel();
  private JLabel wanUplinkLabel = new JLabel();
  /**
   * The checkbox and the four fields are package-private rather than private, so other classes in
   * this package can reach them directly.
   */
  JCheckBox enableCheckBox = new JCheckBox();
  JTextField userUplinkField = new JTextField();
  JTextField wanUplinkField = new JTextField();
  JTextField wanDownlinkField = new JTextField();
  JTextField userDownlinkField = new JTextField();
  private GridBagLayout formLayout = new GridBagLayout();
  private JPanel buttonPanel = new JPanel();
  private JButton cancelButton = new JButton();
  private JButton saveButton = new JButton();

  //視窗版面設定
  public apconfiguratorTrafficshaping(SnmpTarget target,interfaceStatus status) {
    this.status = status;
    this.target = target;
    
    try {                     
      // Any exception while building the layout is printed and swallowed, so construction still
      // returns and the panel may be only partly built.
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * This final field is assigned only in the constructor, before jbInit runs.
   */
  final interfaceStatus status;
  
  private void jbInit() throws Exception {
    

    formPanel.setLayout(formLayout);
    userDownlinkLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    userDownlinkLabel.setText("User Downlink Speed (kbps)");
    userUplinkLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    userUplinkLabel.setText("User Uplink Speed (kbps)");
    wanDownlinkLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    wanDownlinkLabel.setText("WAN Downlink Speed (Mbps)");
    wanUplinkLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    wanUplinkLabel.setText("WAN Uplink Speed (Mbps)");
    enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    enableCheckBox.setText("Enable Traffic Shaping Service");
    wanUplinkField.setBorder(BorderFactory.createLoweredBevelBorder());
    wanUplinkField.setText("");
    wanDownlinkField.setBorder(BorderFactory.createLoweredBevelBorder());
    wanDownlinkField.setText("");
    userUplinkField.setBorder(BorderFactory.createLoweredBevelBorder());
    userUplinkField.setText("");
    userDownlinkField.setBorder(BorderFactory.createLoweredBevelBorder());
    userDownlinkField.setText("");
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new TrafficShapingCloseListener(this));
    saveButton.setText("Save Changes");
    saveButton.addActionListener(new TrafficshapingApplyListener(this));
    // A ComponentListener is called when the panel is shown, hidden, moved or resized.
    this.addComponentListener(new TrafficShapingShownListener(this));
    
    columnNames.add("Protocol");
    columnNames.add("Port");
    columnNames.add("Min Size");
    columnNames.add("Max Size");
    columnNames.add("Priority");
    columnNames.add("Comment");
    columnNames.add("Active");
    // setDataVector binds the model to the rows vector and these seven column headers.
    tableModel.setDataVector(rows,columnNames);
    
    titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
    titleLabel.setRequestFocusEnabled(true);
    titleLabel.setText("Traffic Shaping");
    // The outer grid has two rows: the title at gridy 0, and the form at gridy 1 with weighty 1.0
    // so the form takes any extra height.
    this.setLayout(mainLayout);
    this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 15));
    this.add(formPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 2));
    // Components go into the form in a different order than they appear on screen; gridy sets the
    // position. The checkbox spans both columns at row 0, rows 1 to 4 pair a label in column 0
    // with a field in column 1, and the button panel spans both columns at row 5.
    formPanel.add(userDownlinkLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 10, 2));
    formPanel.add(buttonPanel, new GridBagConstraints(0, 5, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 10, 2));
    buttonPanel.add(saveButton, null);
    buttonPanel.add(cancelButton, null);
    formPanel.add(userUplinkLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    formPanel.add(wanDownlinkLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    formPanel.add(wanUplinkLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    formPanel.add(enableCheckBox, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    formPanel.add(wanUplinkField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 1));
    formPanel.add(wanDownlinkField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 1));
    formPanel.add(userUplinkField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 1));
    formPanel.add(userDownlinkField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 1), 183, 1));
    
  }
  
  /**
   * args must hold at least five values, which go in order to the suffixes 19.1, 19.2, 19.3, 19.8
   * and 19.9. A shorter array throws ArrayIndexOutOfBoundsException, which the DataException
   * handler does not catch.
   */
  final void applySettings(String args[]){ 
    try{
      target.setObjectID(".1.3.6.1.4.1" + header + "2.19.1.0");
      // Each set is checked for a null response. When one fails, nothing further is written
      // and the status shows failure; earlier sets are not undone.
      if(target.snmpSet(args[0])==null){
        status.setStatusMsg(false,false);
        return ;
      }
      target.setObjectID(".1.3.6.1.4.1" + header + "2.19.2.0");
      if(target.snmpSet(args[1])==null){
        status.setStatusMsg(false,false);
        return ;
      }
      target.setObjectID(".1.3.6.1.4.1" + header + "2.19.3.0");
      if(target.snmpSet(args[2])==null){
        status.setStatusMsg(false,false);
        return ;
      }
      target.setObjectID(".1.3.6.1.4.1" + header + "2.19.8.0");
      if(target.snmpSet(args[3])==null){
        status.setStatusMsg(false,false);
        return ;
      }
      target.setObjectID(".1.3.6.1.4.1" + header + "2.19.9.0");
      if(target.snmpSet(args[4])==null){
        status.setStatusMsg(false,false);
        return ;
      }
      // The success status is reached only after all five sets return non-null.
      status.setStatusMsg(false,true);
    }catch(DataException ex){
      // A DataException from any set ends with the same failure status as a null response, and
      // values already written stay on the agent.
      status.setStatusMsg(false,false);
    }
    
    
  }
}
