/*
 * Sends every action event to the stored PerformanceAnalysis by calling its generateAction,
 * ignoring the event's details.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PerformanceGenerateListener
    implements ActionListener
{
    private PerformanceAnalysis performanceAnalysis;

    PerformanceGenerateListener(PerformanceAnalysis adaptee)
    {
        this.performanceAnalysis = adaptee;
    }

    public final void actionPerformed(ActionEvent e)
    {
        performanceAnalysis.generateAction();
    }
}
