/*
 * Refreshes the route dog panel each time it is shown. It clears three text fields and reads five
 * values from the agent, then fills two check boxes and three fields and reports success.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class RouteDogShownListener extends ComponentAdapter {
    /** the UI element */
    private apconfiguratorRouteDog routeDog;
    
    /** constructor */
    RouteDogShownListener(apconfiguratorRouteDog r) {
        routeDog = r;
    }
    
    /** do what needs to be done when the panel is shown */
    @Override
    public final void componentShown(final ComponentEvent evt) {
        apconfiguratorRouteDog p = routeDog;
        
        //clear fields
        p.ssidField.setText("");
        p.intervalField.setText("");
        p.intervalCountField.setText("");
                        
        //get data
        String[] values = new String[5];
        p.target.setObjectID(".1.3.6.1.4.1" + p.header + "2.36.1.0");
        values[0] = p.target.snmpGet();
        if (values[0] == null) {
            p.status.setStatusMsg(true, false);
            return;
        }

        for (int i=1; i<values.length; i++) {
            values[i] = p.target.snmpGetNext();
            // Any null reply reports failure and returns, leaving the text fields cleared and the
            // check boxes unchanged.
            if (values[i] == null) {
                p.status.setStatusMsg(true, false);
                return;
            } 
        }
        
        //distribute data
        p.enableCheckBox.setSelected(values[0].endsWith("(1)"));
        p.ssidField.setText(values[1]);
        p.intervalField.setText(values[2]);
        p.rebootCheckBox.setSelected(values[3].endsWith("(1)"));
        p.intervalCountField.setText(values[4]);
        
        p.status.setStatusMsg(true, true);
    }
}
