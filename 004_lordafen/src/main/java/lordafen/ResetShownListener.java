package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Has no data to load, so showing the panel only reports it as ready.
 */
final class ResetShownListener extends ComponentAdapter {
    /** the UI element */
    private apconfiguratorReset reset;
    
    /** constructor */
    ResetShownListener(apconfiguratorReset r) {
        reset = r;
    } 
     
    /** report the panel as ready when it is shown */
    @Override
    public final void componentShown(final ComponentEvent evt) {
        apconfiguratorReset p = reset;        
        p.status.setStatusMsg(true, true);
    }
}
