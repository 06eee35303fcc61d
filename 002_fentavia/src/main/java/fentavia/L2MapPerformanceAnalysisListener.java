package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the performance analysis view.
 */
final class L2MapPerformanceAnalysisListener implements ActionListener {
    private L2MapContainer l2MapContainer;

    L2MapPerformanceAnalysisListener(L2MapContainer l2MapContainer) {
        this.l2MapContainer = l2MapContainer;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Counterpart of MapPerformanceAnalysisListener, but bound to an L2MapContainer instead of
        // a MapContainer.
        this.l2MapContainer.showPerformanceAnalysis();
    }
}
