package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** listen for clicks on the wme table */
final class WmeTableClickListener extends MouseAdapter {
    /** the UI */
    private apconfiguratorWmeTable wmeTable;
    
    /** constructor */
    WmeTableClickListener(apconfiguratorWmeTable w) {
        wmeTable = w;
    }

    /** what to do when the table is clicked */
    @Override
    public final void mouseClicked(final MouseEvent evt) {
        // Clicks fill the form only while the form is in edit mode, marked by the button text
        // "Edit"; in add mode a click never overwrites what was typed.
        apconfiguratorWmeTable p = wmeTable;
        
        //if ready to edit
        if (p.okButton.getText().equals("Edit")) {
            p.showSelectedRow();
        }
    }    
}
