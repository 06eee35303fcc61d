/*
 * Builds the zero-config settings panel. It holds a title, an options block with the service
 * enable box, client proxy box, proxy port field and static IP box, and Save and Cancel buttons.
 * The SNMP target, status display and widgets are package-visible. The save, cancel and shown
 * listeners each receive this panel, so they can read and fill those widgets. Nothing talks to the
 * device during construction.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import fentavia.checkType;

public class apconfiguratorZeroconfig extends JPanel {
    SnmpTarget target;
    final String header = apconfiguratorConstant.HEADER;
    checkType typeChecker = new checkType();
    final interfaceStatus status;

    private JLabel titleLabel = new JLabel();
    private JPanel buttonPanel = new JPanel();
    private JButton cancelButton = new JButton();
    private JButton saveButton = new JButton();
    private GridBagLayout mainLayout = new GridBagLayout();
    JTextField proxyPortField = new JTextField();
    private JLabel proxyPortLabel = new JLabel();
    private JPanel optionsPanel = new JPanel();
    JCheckBox zeroConfigCheckBox = new JCheckBox();
    JCheckBox proxyCheckBox = new JCheckBox();
    JCheckBox staticIpCheckBox = new JCheckBox();
    private GridBagLayout optionsLayout = new GridBagLayout();

    /**
     * Layout setup never makes construction throw: any exception from jbInit is printed, and the
     * panel is left as far as setup got.
     */
    public apconfiguratorZeroconfig(SnmpTarget t, interfaceStatus stat) {
        status = stat;
        target = t;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // "Dialog" is a Java logical font, so the title renders in a platform-mapped bold 20-point
        // face.
        titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
        titleLabel.setText("Zero Config");
        this.setLayout(mainLayout);
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ZeroconfigCloseListener(this));
        cancelButton.addActionListener(new ZeroconfigCloseListener(this));
        saveButton.setText("Save Changes");
        saveButton.addActionListener(new ZeroconfigApplyListener(this));
        proxyPortField.setText("");
        proxyPortField.setBorder(BorderFactory.createLoweredBevelBorder());
        proxyPortLabel.setText("Proxy Port");
        proxyPortLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        optionsPanel.setLayout(optionsLayout);
        zeroConfigCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        zeroConfigCheckBox.setText("Enable Zero Config Service");
        this.addComponentListener(new ZeroconfigShownAdapter(this));
        this.addComponentListener(new ZeroconfigShownAdapter(this));
        proxyCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        proxyCheckBox.setText("Handle Client Proxy");
        staticIpCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        staticIpCheckBox.setText("Handle Static IP Client");
        // The main grid stacks the title in row 0, options in row 1 and buttons in row 2. Only the
        // button row has weighty 1.0, so it takes all spare height.
        this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 15, 0, 10), 204, 15));
        this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 217, 0));
        buttonPanel.add(saveButton, null);
        buttonPanel.add(cancelButton, null);
        this.add(optionsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 15, 0, 10), 131, 10));
        // In the options grid, the three checkboxes span both columns. The port label and field
        // share row 2, and the field's weightx of 1.0 gives it the spare width.
        optionsPanel.add(zeroConfigCheckBox, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 6, 0), 10, 2));
        optionsPanel.add(proxyPortLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 1, 0), 10, 2));
        optionsPanel.add(proxyPortField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 1, 0), 196, 2));
        optionsPanel.add(staticIpCheckBox, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 1, 0), 10, 2));
        // Although it is added last, the proxy box sits in row 1, just above the port row, because
        // gridy rather than call order sets its place.
        optionsPanel.add(proxyCheckBox, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
    }
}
