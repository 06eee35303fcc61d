package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Checks the RADIUS settings and writes all six of them to scalars 2.24.1 through 2.24.6.
 */
final class RadiusApplyListener implements ActionListener {
    /** the UI element */
    private apconfiguratorRadius radius;
    
    /** constructor */
    RadiusApplyListener(apconfiguratorRadius o) {
        radius = o;
    }
    
    /** what to do when the apply button is pressed */
    public final void actionPerformed(final ActionEvent evt) {
        apconfiguratorRadius p = radius;
        
        //get values to apply
        String[] args = new String[6];
        args[0] = (p.enableCheck.isSelected() ? "1" : "2");
        args[1] = p.nasIdField.getText();
        args[2] = p.calledStationField.getText();
        args[3] = p.nasPortField.getText();
        args[4] = p.portTypeField.getText();
        args[5] = p.interimField.getText();

        //validate
        for (int i=0; i<3; i++) {
            // Checks only the NAS port, port type and interim values, args 3 to 5, for 1 to
            // 65535; the NAS id and called station id are sent unchecked.
            if (!p.validator.checkIntRange(args[i+3], 1, 65535)) {
                return;
            }
        }
    
        //set values to snmp
        try {
            for (int i=0; i<args.length; i++) {
                p.target.setObjectID(".1.3.6.1.4.1" + p.header + "2.24." + (i+1) + ".0");
                // Writes stop at the first failure, so earlier values may already be applied.
                if (p.target.snmpSet(args[i]) == null) {
                    p.status.setStatusMsg(false, false);
                    return;
                }
            }
        } catch (DataException ex) {
            p.status.setStatusMsg(false, false);
            return;
        }
        p.status.setStatusMsg(false, true);
    }
}
