package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Writes the enable flag alone: "1" turns it on, "2" turns it off.
 */
final class OspfdApplyListener implements ActionListener {
    /** the UI element */
    private apconfiguratorOspfd ospfd;
    
    /** constructor */
    OspfdApplyListener(apconfiguratorOspfd o) {
        ospfd = o;
    }
    
    /** what to do when the apply button is pressed */
    public final void actionPerformed(final ActionEvent evt) {
        apconfiguratorOspfd p = ospfd;
        
        //get values to apply
        String arg = (p.enableCheck.isSelected() ? "1" : "2");
    
        //set values to snmp
        apconfiguratorOspfd ap = p;
        try {
            ap.snmpTarget.setObjectID(".1.3.6.1.4.1" + ap.header + "2.48.1.0");
            // A null reply counts as a failure, just as an exception does.
            if (ap.snmpTarget.snmpSet(arg) == null) {
                ap.status.setStatusMsg(false, false);
                return;
            }
        } catch (DataException ex) {
            ap.status.setStatusMsg(false, false);
            return;
        }
        p.status.setStatusMsg(false, true);
    }
}
