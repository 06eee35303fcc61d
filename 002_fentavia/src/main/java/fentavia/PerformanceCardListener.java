/*
 * Switches the performance chart area's card layout to the card named by the item in each
 * selection event.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PerformanceCardListener implements ItemListener
{
    private PerformanceAnalysis performanceAnalysis;

    PerformanceCardListener(PerformanceAnalysis analysis)
    {
        performanceAnalysis = analysis;
    }

    public final void itemStateChanged(ItemEvent e)
    {
        // Item events fire for deselection too, and each shows the card named by the item's string
        // form, so card names must equal those strings.
        if (e.getItem() != null)
        {
            CardLayout cl = (CardLayout) (performanceAnalysis.chartArea.getLayout());
            cl.show(performanceAnalysis.chartArea, e.getItem().toString());
        }
    }
}
