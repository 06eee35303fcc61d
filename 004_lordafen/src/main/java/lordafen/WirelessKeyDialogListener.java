package lordafen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** launch a selection dialog for the static key */
final class WirelessKeyDialogListener implements ActionListener {
    /** the wrapper */
    private apconfiguratorWireless wirelessPanel;
    
    /** constructor */
    WirelessKeyDialogListener(apconfiguratorWireless w) {
        // The dialog receives the current encryption type and key length from the access point.
        wirelessPanel = w;
    }
    
    /** what to do when the key button is pressed */
    public final void actionPerformed(final ActionEvent evt) {
        apconfiguratorWireless p = wirelessPanel;
        
        //get current encryption type
        p.snmpTarget.setObjectID(".1.3.6.1.4.1" + p.oidHeader + "2.3.1.1.3.1");
        // Either read may return null and is passed to the dialog unchecked.
        String encryptType = p.snmpTarget.snmpGet();
        p.snmpTarget.setObjectID(".1.3.6.1.4.1" + p.oidHeader + "2.3.1.1.15.1");
        String keyLength = p.snmpTarget.snmpGet();
        
        //launch key selection dialog
        staticKeySelectionDialog keyDialog = new staticKeySelectionDialog(
            p.statusListener.getOwnParent(), 
            encryptType,
            keyLength,
            p.snmpTarget, 
            p
        );                 
        
        //center                
        Dimension dialogSize = keyDialog.getPreferredSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centering uses the preferred size taken before pack, so a dialog whose packed size
        // differs appears off center.
        keyDialog.setLocation( (screenSize.width- dialogSize.width)/2, (screenSize.height - dialogSize.height)/2);
                        
        //draw
        keyDialog.pack();        
        // If the dialog is modal, this call blocks until it is closed.
        keyDialog.setVisible(true);
    }
}
