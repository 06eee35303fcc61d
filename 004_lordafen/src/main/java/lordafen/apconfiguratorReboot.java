/*
 * Builds a Swing panel that asks the user to confirm a reboot of the access point. It shows a
 * title, red read-only warning text beside a warning icon, and Reboot now and Back buttons. The
 * constructor stores the SnmpTarget and status object and hands this panel to each listener class.
 * The panel itself sends no SNMP request.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class apconfiguratorReboot extends JPanel
{

private JLabel titleLabel = new JLabel();
private JPanel buttonPanel = new JPanel();
private JButton backButton = new JButton();
private JButton rebootButton = new JButton();
final interfaceStatus status;
/**
 * The default instance is replaced by the constructor's target argument.
 */
SnmpTarget target = new SnmpTarget();

private JPanel warningPanel = new JPanel();
private JTextArea warningText = new JTextArea();
private JLabel warningIcon = new JLabel(new ImageIcon("./img/warning.gif"));
private GridBagLayout rootLayout = new GridBagLayout();
private GridBagLayout warningLayout = new GridBagLayout();
final String header = apconfiguratorConstant.HEADER;

    public apconfiguratorReboot(SnmpTarget target, interfaceStatus status)
    {
    this.target = target;
    this.status = status;
    try{
    	apconfiguratorReboot destTarget = this;
    	destTarget.titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
        destTarget.titleLabel.setText("Reboot");
        destTarget.setLayout(destTarget.rootLayout);
        destTarget.backButton.setText("Back");
        // Each listener class here receives this panel as its only constructor argument.
        destTarget.backButton.addActionListener(new RebootCloseListener(destTarget));
        destTarget.rebootButton.setText("Reboot now");
        destTarget.rebootButton.addActionListener(new RebootListener(destTarget));
        destTarget.warningPanel.setLayout(destTarget.warningLayout);
        destTarget.warningIcon.setText("  ");
        // These settings make the text area read like a label: transparent, borderless, not
        // editable, with word wrapping.
        destTarget.warningText.setBackground(SystemColor.control);
        destTarget.warningText.setForeground(Color.red);
        destTarget.warningText.setBorder(null);
        destTarget.warningText.setOpaque(false);
        destTarget.warningText.setEditable(false);
        destTarget.warningText.setText("Warning ! Reboot the Mesh AP would cause all the clients lost their connection until the process is complete. The process is likely to take about 30seconds.");
        destTarget.warningText.setLineWrap(true);
        destTarget.warningText.setWrapStyleWord(true);
        destTarget.warningPanel.setBorder(BorderFactory.createEtchedBorder());
        destTarget.addComponentListener(new RebootShownListener(destTarget));
        // Root grid rows are 0 for the title, 1 for the warning and 2 for the buttons. Only the
        // button row has weighty 1.0, so it takes leftover height.
        destTarget.add(destTarget.titleLabel,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 332, 15));
        destTarget.add(destTarget.buttonPanel,new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 237, 0));
        destTarget.buttonPanel.add(destTarget.rebootButton, null);
        destTarget.buttonPanel.add(destTarget.backButton, null);
        destTarget.add(destTarget.warningPanel,new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 10, 10), 0, 10));
        // The text sits in column 1 with weightx 1.0, so it takes the spare width and wraps. The
        // icon stays in column 0 at its natural size.
        destTarget.warningPanel.add(destTarget.warningText,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        destTarget.warningPanel.add(destTarget.warningIcon,       new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        }catch(Exception e){ e.printStackTrace(); }
    }

}
