/*
 * Reads the OLSR form into fourteen strings and checks seven numeric fields against ranges. It
 * then requires the shared key and its confirmation to match, and writes each string by SNMP set
 * to its own object ID in order. Any failure stops the sequence, and only a full run reports
 * success.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import fentavia.checkType;

final class OlsrApplyListener implements ActionListener {
    /** the UI element */
    private apconfiguratorOlsr olsr;
    
    /** constructor */
    OlsrApplyListener(apconfiguratorOlsr o) {
        olsr = o;
    }
    
    /** what to do when the apply button is pressed */
    public final void actionPerformed(final ActionEvent evt) {
        apconfiguratorOlsr p = olsr;
        
        //get values to apply
        String[] args = new String[14];
        // Check boxes map to "1" when selected and "2" when not; the other flags below follow the
        // same rule.
        args[0] = (p.olsrCheck.isSelected() ? "1" : "2");
        // The combo index selects the TOS value: indexes 0, 1, 2 and 3 give 0, 2, 4 and 8, and any
        // other index gives 16, so index 3 sends "8".
        switch(p.tosValueCombo.getSelectedIndex()) {
            case 0: args[1] = "0";      break;
            case 1: args[1] = "2";      break;
            case 2: args[1] = "4";      break;
            case 3: args[1] = "8";      break;
            default: args[1] = "16";    break;
        }
        args[2] = (p.willingnessCheck.isSelected() ? "1" : "2");
        args[3] = p.willingnessField.getText();
        args[4] = (p.hysteresisCheck.isSelected() ? "1" : "2");
        args[5] = p.hysteresisScalingField.getText();
        args[6] = p.hysteresisHighField.getText();
        args[7] = p.hysteresisLowField.getText();
        args[8] = (p.linkQualityTypeCombo.getSelectedIndex() + "");
        args[9] = p.linkQualitySizeField.getText();
        args[10] = p.pollRateField.getText();
        args[11] = (p.tcTypeCombo.getSelectedIndex() + "");
        args[12] = p.mprField.getText();
        // Starts empty so the shared key characters can be appended below.
        args[13] = "";
        String confirm = "";

        //validate
        checkType check = new checkType();
        // The ranges are willingness 0 to 7, the three hysteresis values 0.0 to 1.0, link quality
        // size 3 to 128, poll rate 0.02 to 10.0 and MPR 1 to 20. Any failed check returns without
        // a status message here.
        if (!check.checkIntRange(args[3], 0, 7) ||
            !check.checkDoubleRange(args[5], 0.0, 1.0) ||
            !check.checkDoubleRange(args[6], 0.0, 1.0) ||
            !check.checkDoubleRange(args[7], 0.0, 1.0) ||
            !check.checkIntRange(args[9], 3, 128) ||
            !check.checkDoubleRange(args[10], 0.02, 10.0) ||
            !check.checkIntRange(args[12], 1, 20)) {
            return;                
        }
        
        //password must be confirmed 
        char[] passw = p.sharedKeyField.getPassword();
        for (int i=0; i<passw.length; i++) {
            args[args.length - 1] += passw[i];            
        }
        char[] tempconfirm = p.confirmField.getPassword();
        for (int i=0; i<tempconfirm.length; i++) {
            confirm += tempconfirm[i];            
        }
        
        if (!confirm.equals(args[args.length - 1])) {
            JOptionPane.showMessageDialog(
                p, 
                "Please reconfirm your password!", 
                "Error", 
                JOptionPane.ERROR_MESSAGE
            );
            p.status.setStatusMsg(false, false);
            return;                        
        }            

        //set values to snmp
        try {
            for (int i=0; i<args.length; i++) {
                // Element i goes to object ID 2.9.(i+1).0 under the header, so args[3], the
                // willingness text, goes to 2.9.4.0. Sets made before a null reply are not undone
                // here.
                p.snmpTarget.setObjectID(".1.3.6.1.4.1" + p.header + "2.9." + (i+1) + ".0");
                if (p.snmpTarget.snmpSet(args[i]) == null) {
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
