package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: NtpHideListener</p>
 * <p>Description: Implementation of the ActionListener
 * to hide the NTP panel.
 * </p>
 */
final class NtpHideListener implements ActionListener {
 private apconfiguratorNtp ntp;

 NtpHideListener(apconfiguratorNtp ntp) {
  this.ntp=ntp;
 }

 /**
  * Hides the panel only; the frame keeps its contents for the next showing.
  */
 public final void actionPerformed(ActionEvent e) {
  ntp.setVisible(false);
 }
}
// end of class
