package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 *
 * <p>Title: RadiusShownListener</p>
 * <p>Description: Loads the table and the settings when
 * the panel is shown.
 * </p>
 */
final class RadiusShownListener extends ComponentAdapter {
 private apconfiguratorRadius radius;

 RadiusShownListener(apconfiguratorRadius radius) {
  this.radius=radius;
 }

 @Override
 public final void componentShown(ComponentEvent ce) {
  // The table loads before the flag is read, so the table can still be filled even when the later
  // get fails.
  radius.loadTable();
  //get the enable flag
  radius.target.setObjectID(
    (".1.3.6.1.4.1"+radius.header+
    "2.24.1.0"));
  String result=radius.target.snmpGet();
  if(result ==null) {
   //error
   radius.status.setStatusMsg(true,false);
   return;
  }
  //the flag is the character before the closing bracket
  String enable=result.charAt(result.length()-2)+"";
  //parameters
  String values[]=new String[5];
  for(int i=0;i<5;i++) {
   // The five parameters are taken as the next objects after the flag, in agent order. A null from
   // any read goes into the field unchecked.
   values[i]=radius.target.snmpGetNext();
  }
  //finally fill...
  radius.enableCheck.setSelected(enable.equals("1"));
  //fill params
  radius.nasIdField.setText(values[0]);
  radius.calledStationField.setText(values[1]);
  radius.nasPortField.setText(values[2]);
  radius.portTypeField.setText(values[3]);
  radius.interimField.setText(values[4]);
  radius.status.setStatusMsg(true,true);
 }
}
// end of class
