/*
 * Hides the apconfiguratorLinuxDog window whenever an action event arrives, such as a button
 * press.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LinuxDogCloseListener implements ActionListener {
    /** the UI */
    private apconfiguratorLinuxDog linuxDog;
    
    /** constructor */
    LinuxDogCloseListener(apconfiguratorLinuxDog l) {
        linuxDog = l;
    }     
    
    /** close the frame */
    public final void actionPerformed(final ActionEvent evt) {
        apconfiguratorLinuxDog p = linuxDog;
        // Only visibility changes; the window is not disposed.
        p.setVisible(false);    
    }
}
