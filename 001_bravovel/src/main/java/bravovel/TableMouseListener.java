package bravovel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse click handler for the live statistics window.
 */
final class TableMouseListener extends MouseAdapter {
    private BravoVel bravoVel = null;

    TableMouseListener(BravoVel bravoVel) {
        this.bravoVel = bravoVel;
    }
    
    /**
     * Forwards the click to the window.
     */
    @Override
    public final void mouseClicked(MouseEvent evt) {
        bravoVel.showPopupMenu(evt);
    }
}
