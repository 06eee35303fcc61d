package bravovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for button that sets the chart layout to two columns.
 */
final class TwoColumnListener implements ActionListener {
    private BravoVel bravoVel = null;
    
    TwoColumnListener(BravoVel bravoVel) {
        this.bravoVel = bravoVel;
    }
    
    /**
     * Sets the chart layout grid to two columns
     */
    public final void actionPerformed(ActionEvent evt) {
        
            bravoVel.chartGridLayout.setColumns(2);
            bravoVel.chartGridLayout.setRows(2);
            bravoVel.chartsPanel.revalidate();
    }
}
