/*
 * Loads the default upload, download, idle, session and redirect values by SNMP when the user
 * group panel is shown, then fetches the current groups.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class UserGroupShownListener extends ComponentAdapter { 
    /** the UI element */    
    private apconfiguratorUserGroup userGroup;
    
    /** constructor */
    UserGroupShownListener(apconfiguratorUserGroup u) {
        userGroup = u;
    }        
    
    /** load the default values when the panel is shown */
    @Override
    public final void componentShown(final ComponentEvent evt) {
        apconfiguratorUserGroup p = userGroup;
        
        //get default values
        p.target.setObjectID(".1.3.6.1.4.1" + p.oidHeader + "2.19.8.0");
        String s1, s2, s3, s4;
        // Only this first read is checked. If it is null, failure is reported and no field is
        // filled, yet fetchGroups still runs.
        if ((s1 = p.target.snmpGet()) == null) {
            p.statusReporter.setStatusMsg(true, false);
        } else {
            s2 = p.target.snmpGetNext();
            p.target.setObjectID(".1.3.6.1.4.1" + p.oidHeader + "2.23.6.0");
            s3 = p.target.snmpGet();
            s4 = p.target.snmpGetNext();
            p.target.setObjectID(".1.3.6.1.4.1" + p.oidHeader + "2.23.2.0");
            String s5 = p.target.snmpGet();
            
            p.defaultUploadField.setText(s1);
            p.defaultDownloadField.setText(s2);
            p.defaultIdleField.setText(s3);
            p.defaultSessionField.setText(s4);
            p.redirectField.setText(s5);
        
            p.statusReporter.setStatusMsg(true, true);            
        }
        
        //get current user groups
        p.fetchGroups();
    }    
}
