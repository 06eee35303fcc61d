package lordafen;

import java.awt.Color;

/**
 *
 * <p>Title: StatusPollThread</p>
 * <p>Description: Polls the agent every second and updates
 * the SNMP status and uptime fields of the main frame.
 * </p>
 */
final class StatusPollThread extends Thread {
 private apMainFrame frame;
 boolean running=true;

 StatusPollThread(apMainFrame frame) {
  this.frame=frame;
 }

 @Override
 public final void run() {
  // Set again on entry, so clearing running before start has no effect; clearing it while running
  // stops the loop after the current sleep.
  running=true;
  String uptime=null;
  while(running) {
   //get uptime
   frame.target.setObjectID(
    ".1.3.6.1.4.1"+frame.header+"1.1.1.0");
   uptime=frame.target.snmpGet();
   //handle errors
   if(uptime==null) {
    // The "Null" marker lets the next check skip the recovery branch, and it is also shown as the
    // uptime text.
    uptime="Null";
    frame.snmpStatusField.setForeground(Color.red);
    frame.snmpStatusField.setText("Off");
   }
   // Turns the field back to OK only after it was red, so a poll that keeps succeeding does not
   // reset the text each second.
   if(!uptime.equals("Null") &&
      frame.snmpStatusField.getForeground()==Color.red) {
    frame.snmpStatusField.setText("OK");
    frame.snmpStatusField.setForeground(Color.green);
   }
   frame.uptimeField.setText(uptime);
   try {
    // An interrupt only cuts the sleep short; the loop keeps polling until running is false.
    sleep(1000);
   }catch(Exception e){}
  }
 }
}
// end of class
