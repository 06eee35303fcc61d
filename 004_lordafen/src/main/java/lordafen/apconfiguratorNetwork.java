/*
 * Edits the DNS, domain and default-gateway settings of the device in a Swing form and writes them
 * as SNMP sets through the shared SnmpTarget. Save and Back clicks and component events go to
 * listener objects that each receive this panel. saveSettings performs the writes in a fixed order
 * and reports one outcome through interfaceStatus.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class apconfiguratorNetwork extends JPanel
{

  final String oidHeader = apconfiguratorConstant.HEADER;
  private JLabel titleLabel = new JLabel();
  private JPanel dnsPanel = new JPanel();
  private JPanel buttonPanel = new JPanel();
  private JButton backButton = new JButton();
  private JButton saveButton = new JButton();
  private JLabel primaryDnsLabel = new JLabel();
  private JLabel secondaryDnsLabel = new JLabel();
  private JLabel domainLabel = new JLabel();
  private JLabel gatewayLabel = new JLabel();
  /**
   * The four text fields are package-visible, unlike the labels, so other classes in the package
   * can reach them.
   */
  JTextField gatewayField = new JTextField();
  JTextField primaryDnsField = new JTextField();
  JTextField domainField = new JTextField();
  JTextField secondaryDnsField = new JTextField();
  private GridBagLayout dnsLayout = new GridBagLayout();
  private GridBagLayout mainLayout = new GridBagLayout();
  SnmpTarget target;
  /**
   * Starts true; hideWAN is the only code here that clears it.
   */
  boolean wanVisible = true;

  final interfaceStatus status;

  public apconfiguratorNetwork(SnmpTarget target, interfaceStatus status)
  {
    this.status = status;
    try
    {
      this.target = target;
      this.titleLabel.setEnabled(true);
      this.titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
      this.titleLabel.setText("Network");
      this.setLayout(this.mainLayout);
      this.backButton.setText("Back");
      this.backButton.addActionListener(new NetworkBackActionListener(this));
      this.saveButton.setText("Save Changes");
      this.saveButton.addActionListener(new NetworkSubmitListener(this));
      this.dnsPanel.setLayout(this.dnsLayout);
      this.primaryDnsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.primaryDnsLabel.setText("Primary DNS");
      this.secondaryDnsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.secondaryDnsLabel.setText("Secondary DNS");
      this.domainLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.domainLabel.setText("Domain");
      this.primaryDnsField.setBorder(BorderFactory.createLoweredBevelBorder());
      this.primaryDnsField.setText("");
      this.domainField.setBorder(BorderFactory.createLoweredBevelBorder());
      this.domainField.setText("");
      this.secondaryDnsField.setBorder(BorderFactory.createLoweredBevelBorder());
      this.secondaryDnsField.setText("");
      // The refresh handler is attached as a component listener, so it runs on component events of
      // this panel and not on a button click.
      this.addComponentListener(new NetworkRefreshHandler(this));
      this.gatewayField.setBorder(BorderFactory.createLoweredBevelBorder());
      this.gatewayLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.gatewayLabel.setText("Default Gateway");

      this.add(this.titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 322, 15));

      this.add(this.dnsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 93, 10));
      this.dnsPanel.add(this.primaryDnsLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));

      this.dnsPanel.add(this.primaryDnsField, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));

      this.dnsPanel.add(this.secondaryDnsLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));

      this.dnsPanel.add(this.secondaryDnsField, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));

      this.dnsPanel.add(this.domainLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 1, 0), 20, 2));

      this.dnsPanel.add(this.domainField, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 196, 2));
      this.dnsPanel.add(this.gatewayLabel, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 0, 1, 0), 20, 2));

      this.dnsPanel.add(this.gatewayField, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7, 0, 1, 0), 196, 2));

      this.add(this.buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 217, 0));
      this.buttonPanel.add(this.saveButton, null);
      this.buttonPanel.add(this.backButton, null);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Clears wanVisible and relabels the Back button as Cancel. The button keeps its
   * NetworkBackActionListener, so only its label changes here.
   */
  public void hideWAN()
  {
    this.wanVisible = false;
    this.backButton.setText("Cancel");
  }

  final void saveSettings(String[] values)
  {
    for (int i = 0; i < 3; i++)
    {
      if (((i == 0) || (i == 1)) && (values[i].equals("")))
        continue;
      try
      {
        this.target.setObjectID(".1.3.6.1.4.1" + this.oidHeader + "2.7." + (i + 1) + ".0");
        if (this.target.snmpSet(values[i]) == null)
        {
          this.status.setStatusMsg(false,false);
          return;
        }
      }
      catch (DataException ex)
      {
        this.status.setStatusMsg(false,false);
        return;
      }
    }
    // The gateway is written after the others. A failed or null set is reported as an error.
    String temp = values[3];
    this.target.setObjectID(".1.3.6.1.4.1" + this.oidHeader + "2.6.1.1.7.0");
    try
    {
      if (this.target.snmpSet(temp) == null)
      {
        this.status.setStatusMsg(false,false);
        return;
      }
    }
    catch (DataException e)
    {
      e.printStackTrace();
      this.status.setStatusMsg(false,false);
      return;
    }
    this.status.setStatusMsg(false,true);
  }
}
