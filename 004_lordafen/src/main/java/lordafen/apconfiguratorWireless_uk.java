package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import fentavia.checkType;

/**
 * The WLAN2 page on UK devices: apconfiguratorWireless with the 5 GHz band B / band C selector,
 * whose fixed channel lists ChannelListListener fills. WirelessLoadThread reads the form from
 * columns 7 to 26 of row 1 of the wireless table, and applySettings writes it back there.
 */
public class apconfiguratorWireless_uk extends JPanel implements wirelessInternalInterface{
    /**
     * Joined to .1.3.6.1.4.1 and the object number with no dots added, so header must supply them.
     */
    final String header=apconfiguratorConstant.HEADER;

    /**
     * Stays -1 until setKeyNo runs. A WEP save then sends -1 as the slot and writes the key to
     * 2.45.0.0.
     */
    private int keyNo=-1;
    private String encryptionKey="";

    SnmpTarget snmpTarget;//the SnmpTarget used to read and write the settings
    final interfaceStatus statusHandler;
    private JLabel titleLabel = new JLabel();
    private JScrollPane scrollPane = new JScrollPane();
    private JPanel contentPanel = new JPanel();
    JPanel settingsPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private JButton saveButton = new JButton();
    private JButton cancelButton = new JButton();
    private GridBagLayout settingsLayout = new GridBagLayout();
    private GridBagLayout contentLayout=new GridBagLayout();
    private GridBagLayout mainLayout=new GridBagLayout();
    JLabel macAddressValue = new JLabel();
    JComboBox modeBox = new JComboBox();
    JComboBox radioBandBox = new JComboBox();
    JTextField essidField = new JTextField();
    JCheckBox broadcastCheck = new JCheckBox();
    JLabel changeBandLabel = new JLabel();
    JComboBox changeBandBox = new JComboBox();
    JComboBox frequencyBox = new JComboBox();
    JTextField beaconIntervalField = new JTextField();
    JTextField rtsThresholdField = new JTextField();
    JTextField fragmentationField = new JTextField();
    JTextField dtimField = new JTextField();
    JComboBox datarateBox = new JComboBox();
    JComboBox diversityBox = new JComboBox();
    JComboBox txAntennaBox = new JComboBox();
    JComboBox rxAntennaBox = new JComboBox();
    JLabel messageLabel = new JLabel();
    JComboBox encryptionTypeBox = new JComboBox();
    JComboBox cipherBox = new JComboBox();
    JComboBox dot1xBox = new JComboBox();
    /**
     * Shown in row 21 as "Encryption Key". Its text becomes column 15 whenever security is not
     * WEP.
     */
    JTextField bssidField = new JTextField();
    JButton selectKeyButton = new JButton();

    public apconfiguratorWireless_uk(SnmpTarget snmpTarget,interfaceStatus statusHandler) {

        super();
        this.statusHandler=statusHandler;
        this.snmpTarget=snmpTarget;
        try {
            //add the components listeners
            saveButton.addActionListener(new WirelessUkRefreshListener(this));
            // componentShown fires on every show, not only the first one.
            addComponentListener(new WirelessShownListener(this));
            // Both item listeners are registered before their combos are filled below. Adding the
            // first item selects it and so already fires them: the channel list of band B is
            // filled, and the key field takes its place in the form.
            encryptionTypeBox.addItemListener(new WirelessUkModeItemListener(this));
            changeBandBox.addItemListener(new ChannelListListener(this));
            cancelButton.setText("Cancel");
            cancelButton.addActionListener(new WirelessCloseListener(this));
            saveButton.setText("Save Changes");
            selectKeyButton.setText("Select Key");
            selectKeyButton.addActionListener(new StaticKeyDialogOpenListener(this));
            bssidField.setBackground(Color.white);
            broadcastCheck.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            broadcastCheck.setText("Broadcast SSID");
            changeBandLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            changeBandLabel.setText("Change Band");
            messageLabel.setText("");
            // The preferred size of 335 by 516 fixes the visible area. The longer form scrolls
            // inside it.
            scrollPane.setPreferredSize(new java.awt.Dimension(335, 516));
            contentPanel.setLayout(contentLayout);
            titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
            titleLabel.setText("AP0-Wireless Settings (UK)");
            this.setLayout(mainLayout);
            settingsPanel.setLayout(settingsLayout);
            //***********************arrange the components

            this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 15, 0, 10), 0, 15));
            this.add(scrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 15, 0, 10), 0, 0));
            scrollPane.getViewport().add(contentPanel);
            contentPanel.add(settingsPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
            // The buttons live inside the scrolled panel, so they scroll with the form. weighty
            // 1.0 takes the spare height there.
            contentPanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
            buttonPanel.add(saveButton, null);
            buttonPanel.add(cancelButton, null);
            // Form rows are placed by gridy. Rows 16 and 20 have no components; the key field or
            // the key button takes row 21.
            addRow(0, new JLabel("MAC Address"), macAddressValue);
            addRow(1, new JLabel("Mode"), modeBox);
            addRow(2, new JLabel("Band"), radioBandBox);
            addRow(3, new JLabel("ESSID"), essidField);
            settingsPanel.add(broadcastCheck, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            addRow(5, changeBandLabel, changeBandBox);
            addRow(6, new JLabel("Frequency"), frequencyBox);
            addRow(7, new JLabel("Beacon Interval"), beaconIntervalField);
            addRow(8, new JLabel("RTS Threshold"), rtsThresholdField);
            addRow(9, new JLabel("Fragmentation Threshold"), fragmentationField);
            addRow(10, new JLabel("DTIM Interval"), dtimField);
            addRow(11, new JLabel("Datarate"), datarateBox);
            addRow(12, new JLabel("Diversity"), diversityBox);
            addRow(13, new JLabel("Tx Antenna"), txAntennaBox);
            addRow(14, new JLabel("RxAntenna"), rxAntennaBox);
            addRow(15, new JLabel("Base Tx Power (dBm)"), messageLabel);
            addRow(17, new JLabel("Security"), encryptionTypeBox);
            addRow(18, new JLabel("Encryption Type"), cipherBox);
            addRow(19, new JLabel("802.1x"), dot1xBox);
            addRow(21, new JLabel("Encryption Key"), bssidField);
            //****************************inserting combo items**************
            encryptionTypeBox.addItem("Open");
            encryptionTypeBox.addItem("WEP");
            encryptionTypeBox.addItem("WPA 1");
            encryptionTypeBox.addItem("WPA 2");
            encryptionTypeBox.addItem("WPA 1&2");
            changeBandBox.addItem("Band B");
            changeBandBox.addItem("Band C");
            // Order matters: applySettings sends the index plus one, so AP is 1 and WDS is 4.
            modeBox.addItem("AP");
            modeBox.addItem("STA");
            modeBox.addItem("ADHOC");
            modeBox.addItem("WDS");
            // Sent as the index plus one: 802.11a is 1, 802.11g is 3.
            radioBandBox.addItem("802.11a");
            radioBandBox.addItem("802.11b");
            radioBandBox.addItem("802.11g");
            // The rate list is fixed: "auto" first, then every rate of the three bands.
            String[] rates = {"auto", "1 Mbps", "2 Mbps", "5.5 Mbps", "6 Mbps", "9 Mbps", "11 Mbps",
                    "12 Mbps", "18 Mbps", "24 Mbps", "36 Mbps", "48 Mbps", "54 Mbps"};
            for (int i = 0; i < rates.length; i++)
                datarateBox.addItem(rates[i]);
            // Sent as the index plus one: Enable 1, Disable 2, Card Default 3.
            diversityBox.addItem("Enable");
            diversityBox.addItem("Disable");
            diversityBox.addItem("Card Default");
            // The antenna boxes are sent 0-based: Diversity 0, Port 1 is 1, Card Default 3.
            txAntennaBox.addItem("Diversity");
            txAntennaBox.addItem("Port 1");
            txAntennaBox.addItem("Port 2");
            txAntennaBox.addItem("Card Default");
            rxAntennaBox.addItem("Diversity");
            rxAntennaBox.addItem("Port 1");
            rxAntennaBox.addItem("Port 2");
            rxAntennaBox.addItem("Card Default");
            cipherBox.addItem("TKIP");
            cipherBox.addItem("AES");
            // Sent as the index plus one: Enable 1, Disable 2.
            dot1xBox.addItem("Enable");
            dot1xBox.addItem("Disable");

        } catch (Exception e) {
            // Any exception during setup only prints a stack trace, so the panel may be shown only
            // partly built.
            e.printStackTrace();
        }
    }

    /** Puts a label in column 0 and its widget in column 1 of the given form row. */
    private void addRow(int row, JLabel label, JComponent field) {
        label.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        // Read-only values shown as a JLabel get no bevel border.
        if (!(field instanceof JLabel))
            field.setBorder(BorderFactory.createLoweredBevelBorder());
        settingsPanel.add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 10, 3));
        // The label column has weightx 0.0 and the widget column 1.0, so widgets take the extra
        // width.
        settingsPanel.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Save the settings back to the SNMP agent, as apconfiguratorWireless.saveSettings does
     */
    final void applySettings() {
        // Index i maps to column i+7 of row 1 under 2.3.1.1. For example, setting[5] (security)
        // goes to 2.3.1.1.12.1.
        String[] setting=new String[20];
        // Mode, band and dot1x are sent as the combo index plus one.
        setting[0]=(modeBox.getSelectedIndex()+1)+""; //mode
        setting[1]=(radioBandBox.getSelectedIndex()+1)+""; //band
        setting[2]=essidField.getText(); //ESSID
        // frequencyBox must hold an item. If it is empty, getSelectedItem returns null and this
        // line throws.
        setting[3]=frequencyBox.getSelectedItem().toString(); //channel, cut to its number below
        // The agent's security codes are not the combo indexes: 0..4 map to 1, 2, 3, 5, 6.
        int temp=encryptionTypeBox.getSelectedIndex();
        if(temp==0)  //open
            temp=1;
        else if(temp==1) //WEP
            temp=2;
        else if(temp==2) //WPA
            temp=3;
        else if(temp==3) //WPA2
            temp=5;
        else if(temp==4) //WPA 1&2
            temp=6;
        setting[5]=temp+"";//security
        // Column 13 is 2 only for WPA 2 (code 5) and 1 for every other security choice.
        setting[6]= (temp==5)?2+"":1+"";
        setting[7]=(dot1xBox.getSelectedIndex()+1)+"";
        // With WEP, column 15 carries the key slot number and the key text is written to
        // 2.45.(keyNo+1).0; otherwise the text field is sent.
        if(temp==2){
            setting[8]=(keyNo)+"";
            snmpTarget.setObjectID(".1.3.6.1.4.1"+header+"2.45."+(keyNo+1)+".0");//save the key
            try{
                // This write happens before the checks below, so a later range or even-number
                // failure still leaves the key set on the device.
                snmpTarget.snmpSet(encryptionKey);
            }catch(DataException e){
                statusHandler.setStatusMsg(false, false);
                return;
            }
        }
        else{
            setting[8]=bssidField.getText();
        }
        // Broadcast SSID uses 1 for on and 2 for off.
        setting[9]=broadcastCheck.isSelected()?"1":"2";
        setting[10]=beaconIntervalField.getText();
        setting[11]=rtsThresholdField.getText();
        setting[12]=fragmentationField.getText();
        setting[13]=dtimField.getText();

        //check for empty fields and put in default values if they're blank
        if(setting[10].equals(""))
            setting[10]="100";
        if(setting[11].equals(""))
            setting[11]="2346";
        if(setting[12].equals(""))
            setting[12]="2346";
        if(setting[13].equals(""))
            setting[13]="1";

        //check for validity in integer fields
        if(!new checkType().checkIntRange(setting[10],20,1000))
            return;
        if(!new checkType().checkIntRange(setting[11],256,2346))
            return;
        if(!new checkType().checkIntRange(setting[12],1500,2346))
            return;
        if(!new checkType().checkIntRange(setting[13],1,256))
            return;
        // The default of 2346 passes this test. 2345 would be refused.
        if((Integer.parseInt(setting[12])%2)!=0){
            JOptionPane.showMessageDialog(this,"Fragment Threshold should be an even number!","Error",JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The data rate is sent as its number: "5.5 Mbps" as 5, "auto" as 0.
        setting[14]=datarateBox.getSelectedItem().toString();
        // Only "5.5 Mbps" holds a dot in the fixed list, so any dotted rate is sent as 5.
        if(setting[14].indexOf(".")!=-1){
            setting[14]="5";
        }
        else if(setting[14].equals("auto")){
            setting[14]="0";
        }
        else{
            // The text before the first space is sent, so "54 Mbps" becomes "54".
            setting[14]=setting[14].substring(0,setting[14].indexOf(" "));
        }
        // Diversity is sent 1-based, the tx and rx antennas as the 0-based combo indexes.
        setting[15]=(diversityBox.getSelectedIndex()+1)+"";//diversity
        setting[16]=(txAntennaBox.getSelectedIndex())+"";//tx antenna
        setting[17]=(rxAntennaBox.getSelectedIndex())+"";//rx antenna

        //get the number of the channel selected
        int colonLoc=setting[3].indexOf(":");
        setting[3]=(colonLoc==-1)?"0":setting[3].substring(0,colonLoc);

        //set the settings back to the agent
        try {
            // setting[i] goes to column i+7; indexes 4, 18 and 19 are never filled.
            for(int i=0;i<(setting.length-1);i++){
                if((i!=18)&&(i!=4)){
                    // For example, i=0 (mode) goes to 2.3.1.1.7.1 and i=17 (rx antenna) to
                    // 2.3.1.1.24.1.
                    snmpTarget.setObjectID(".1.3.6.1.4.1"+header+"2.3.1.1."+(i+7)+".1");
                    // A null reply stops the loop. Columns already set stay on the device.
                    if(snmpTarget.snmpSet(setting[i])==null){
                        statusHandler.setStatusMsg(false, false);
                        return;
                    }
                }
            }
        } catch (DataException ex) {
            statusHandler.setStatusMsg(false, false);
            return;
        }
        // Success is reported only after every column set has returned non-null.
        statusHandler.setStatusMsg(false, true);
    }

    /**
     * the key chosen in the static key dialog
     * @param keyNo
     */
    public void setKeyNo(int keyNo) {
        this.keyNo=keyNo;
    }

    /**
     * Stores the key text that applySettings writes to the device only when security is WEP.
     */
    public void setEncryptionKey(String key) {
        this.encryptionKey=key;
    }

}
