/*
 * Runs on the event thread for one found device: it shows the device in the status line and,
 * unless a row with the same IP and MAC already exists, appends its table row and its packed info
 * string.
 */
package ixledor;

import java.util.Vector;

final class FoundApRunnable implements Runnable {

    private DiscoveryFrame frame;
    private String foundText;
    private String[] infoFields;
    private boolean httpsSupported, apConfigSupported;
    
    FoundApRunnable(DiscoveryFrame frame, String foundText, String[] infoFields, boolean httpsSupported, boolean apConfigSupported) {
        this.frame = frame;
        this.foundText = foundText;
        this.infoFields = infoFields;
        this.httpsSupported = httpsSupported;
        this.apConfigSupported = apConfigSupported;
    }
    
    public final void run() {
        frame.statusField.setText("Scanning...Found: " + foundText);
        
        for(int index=0; index<frame.rowData.size(); index++) {
            if(infoFields[1].equals(
                    frame.table.getValueAt(index, 0)) &&
                    infoFields[3].equals(frame.table.getValueAt(index, 1))) {
                return;
            }
        }
        
        Vector newRow = new Vector();
        
        newRow.addElement(infoFields[1]);
        newRow.addElement(infoFields[3]);
        newRow.addElement(infoFields[4]);
        
        frame.rowData.addElement(newRow);
        // Packed as name@subnet$https$apConfig, the format moveSelection splits; it is appended
        // right after the row so both vectors keep equal indexes.
        frame.rowInfo.addElement(infoFields[0] + "@" + infoFields[2] + "$" + httpsSupported + "$" + apConfigSupported);
        frame.table.clearSelection();
        frame.table.addNotify();
    }

}
