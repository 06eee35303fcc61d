package bravovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for button that sets the chart layout to one column.
 */
final class OneColumnListener implements ActionListener {
    private BravoVel bravoVel = null;

    OneColumnListener(BravoVel bravoVel) {
        this.bravoVel = bravoVel;
    }
    
    /**
     * Sets the chart layout grid to one column
     */
    public final void actionPerformed(ActionEvent evt) {
            bravoVel.chartGridLayout.setColumns(1);
            bravoVel.chartGridLayout.setRows(4);
            bravoVel.chartsPanel.revalidate();
    }
}
