/*
 * Refreshes the advanced tuning panel each time it is shown. It runs detectRegion, blanks the text
 * fields and resets the country combo, then reads 21 consecutive SNMP values with one get followed
 * by getNext calls. It copies them into the fields, country combo and two check boxes in the order
 * the walk returns them. Any null reply stops the load with a failure status before anything is
 * filled, so the fields stay blank.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class AdvanceTuningShownLoader extends ComponentAdapter {

  private apconfiguratorAdvanceTuning advanceTuning;

  AdvanceTuningShownLoader(apconfiguratorAdvanceTuning advanceTuning) {
    this.advanceTuning = advanceTuning;
  }

  @Override
  public final void componentShown(ComponentEvent e) {
    apconfiguratorAdvanceTuning panel = advanceTuning;

    panel.detectRegion();

    //clear fields
    panel.maximumField.setText("");
    panel.genericTimeoutField.setText("");
    panel.icmpTimeoutField.setText("");
    panel.closeField.setText("");
    panel.closeWaitField.setText("");
    panel.establishField.setText("");
    panel.finishWaitField.setText("");
    panel.lastAckField.setText("");
    panel.synReceiveField.setText("");
    panel.synSentField.setText("");
    panel.timeWaitField.setText("");
    panel.udpTimeoutField.setText("");
    panel.udpStreamTimeoutField.setText("");
    panel.radio1DistanceField.setText("");
    panel.radio2DistanceField.setText("");
    panel.countryCombo.setSelectedIndex(0);

    // Slots 15 to 17 are read only to keep the walk aligned and are never shown. Slot 18 selects
    // the country, and slots 19 and 20 drive the check boxes.
    String[] values = new String[21];
    //Load advance options
    panel.snmpTarget.setObjectID(".1.3.6.1.4.1" + panel.oidHeader + "2.38.1.0");
    values[0] = panel.snmpTarget.snmpGet();
    if (values[0] == null) {
      panel.status.setStatusMsg(true, false);
      return;
    }
    // Each getNext continues from the object the previous call returned, so slot i holds the i-th
    // successor of the starting object.
    for (int i = 1; i < values.length; i++) {
      values[i] = panel.snmpTarget.snmpGetNext();
      if (values[i] == null) {
        panel.status.setStatusMsg(true, false);
        return;
      }
    }
    int index = 0;

    panel.maximumField.setText(values[index++]);
    panel.genericTimeoutField.setText(values[index++]);
    panel.icmpTimeoutField.setText(values[index++]);
    panel.closeField.setText(values[index++]);
    panel.closeWaitField.setText(values[index++]);
    panel.establishField.setText(values[index++]);
    panel.finishWaitField.setText(values[index++]);
    panel.lastAckField.setText(values[index++]);
    panel.synReceiveField.setText(values[index++]);
    panel.synSentField.setText(values[index++]);
    panel.timeWaitField.setText(values[index++]);
    panel.udpTimeoutField.setText(values[index++]);
    panel.udpStreamTimeoutField.setText(values[index++]);

    panel.radio1DistanceField.setText(values[index++]);
    panel.radio2DistanceField.setText(values[index++]);

    // After the two distance fields index is 15; skipping three lands on 18, the country value.
    index += 3; //leave the following 3 OIDs

    //set region combo
    panel.selectCountry(values[index++]);

    // A value ending in "(1)" checks the box, and any other ending clears it; the extended channel
    // box below follows the same rule.
    panel.outdoorCheckBox.setSelected(values[index].endsWith("(1)"));
    index++;

    //channels
    panel.extendedChannelCheckBox.setSelected(values[index].endsWith("(1)"));

    //done
    panel.status.setStatusMsg(true, true);
  }
}
