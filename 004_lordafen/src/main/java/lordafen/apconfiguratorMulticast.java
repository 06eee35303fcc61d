/*
 * Builds a Swing panel with a title, one check box and Save and Cancel buttons, and writes a
 * single SNMP value to the device through the shared SnmpTarget. Button and component events go to
 * separate listener objects, each given this panel. setMulticast is the write path and reports its
 * outcome through the shared interfaceStatus.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import fentavia.checkType;

public class apconfiguratorMulticast extends JPanel
{

  /**
   * The header is pasted between the enterprise prefix and the sub-identifier with no separator,
   * so its value must carry its own leading and trailing dots for the OID to be well formed.
   */
  final String oidHeader = apconfiguratorConstant.HEADER;

  private JLabel titleLabel = new JLabel();
  private JPanel buttonPanel = new JPanel();
  private JButton cancelButton = new JButton();
  private JButton saveButton = new JButton();
  private GridBagLayout checkPanelLayout = new GridBagLayout();
  private JPanel checkPanel = new JPanel();
  JCheckBox enableCheckBox = new JCheckBox();
  private GridBagLayout mainLayout = new GridBagLayout();

  SnmpTarget target;
  final interfaceStatus status;

  public apconfiguratorMulticast(SnmpTarget target, interfaceStatus status)
  {
    new checkType();
    this.status = status;
    this.target = target;
    try
    {
      this.titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
      this.titleLabel.setText("Multicast");
      this.setLayout(this.mainLayout);
      this.cancelButton.setText("Cancel");
      // The cancel listener is added twice, so one click runs it twice; keep that in mind before
      // giving it side effects that must not repeat.
      this.cancelButton.addActionListener(new MulticastCloseListener(this));
      this.cancelButton.addActionListener(new MulticastCloseListener(this));
      this.saveButton.setText("Save Changes");
      this.saveButton.addActionListener(new MulticastActionListener(this));
      this.checkPanel.setLayout(this.checkPanelLayout);
      this.enableCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.enableCheckBox.setText("Enable Multicast");
      this.addComponentListener(new MulticastShownListener(this));
      // The shown listener is also registered twice, so each component event of this panel reaches
      // two separate instances.
      this.addComponentListener(new MulticastShownListener(this));

      this.add(this.titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 204, 15));

      this.add(this.buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 217, 0));
      this.buttonPanel.add(this.saveButton, null);
      this.buttonPanel.add(this.cancelButton, null);

      this.add(this.checkPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 131, 10));
      this.checkPanel.add(this.enableCheckBox, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 10, 2));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  final void setMulticast(String value)
  {
    try
    {
      this.target.setObjectID(".1.3.6.1.4.1" + this.oidHeader + "2.47.1.0");
      if (this.target.snmpSet(value) == null)
        this.status.setStatusMsg(false,false);
      else
        this.status.setStatusMsg(false,true);
    }
    catch (DataException ex)
    {
      this.status.setStatusMsg(false,false);
    }
  }
}
