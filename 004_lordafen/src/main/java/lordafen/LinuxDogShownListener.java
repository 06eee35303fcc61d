package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 *
 * <p>Title: LinuxDogShownListener</p>
 * <p>Description: Loads the settings from the agent when
 * the panel is shown to the user.
 * </p>
 */
final class LinuxDogShownListener extends ComponentAdapter {
 private apconfiguratorLinuxDog linuxDog;

 LinuxDogShownListener(apconfiguratorLinuxDog linuxDog) {
  this.linuxDog=linuxDog;
 }

 @Override
 public final void componentShown(ComponentEvent e) {
  // update GUI
  linuxDog.intervalField.setText("");
  // start updating values
  String[] values = new String[2];
  linuxDog.snmpTarget.
   setObjectID(
    ".1.3.6.1.4.1"+linuxDog.header+"2.37.1.0");
  values[0] = linuxDog.snmpTarget.snmpGet();
  if(values[0]==null) {
   linuxDog.statusHolder.setStatusMsg(true,false);
   return;
  }
  // Reads the next object after the enable flag, so the agent must order the interval directly
  // after it.
  values[1] = linuxDog.snmpTarget.snmpGetNext();
  if(values[1]==null) {
   linuxDog.statusHolder.setStatusMsg(true,false);
   return;
  }
  //then update the fields
  linuxDog.enableCheckBox.setSelected(
		  values[0].endsWith("(1)"));
  linuxDog.intervalField.setText(values[1]);
  linuxDog.statusHolder.setStatusMsg(true,true);
 }
}
/// end of class
