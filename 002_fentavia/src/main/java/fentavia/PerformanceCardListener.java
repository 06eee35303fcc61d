package fentavia;

import java.awt.CardLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PerformanceCardListener implements ItemListener
{
    private PerformanceAnalysis performanceAnalysis;

    PerformanceCardListener(PerformanceAnalysis analysis)
    {
        PerformanceAnalysis pa = analysis;
        performanceAnalysis = pa;
    }

    public final void itemStateChanged(ItemEvent e)
    {
        PerformanceAnalysis an = performanceAnalysis;
        if (e.getItem() != null)
        {
            CardLayout cl = (CardLayout) (an.chartArea.getLayout());
            cl.show(an.chartArea, e.getItem().toString());
        }
    }
}
