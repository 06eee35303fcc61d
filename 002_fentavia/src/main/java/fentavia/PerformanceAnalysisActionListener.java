/*
 * Starts the statistic-file choice in PerformanceAnalysis on each action event; the event's source
 * and command are not examined.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PerformanceAnalysisActionListener
  implements ActionListener
{
  private PerformanceAnalysis adaptee;

  PerformanceAnalysisActionListener(PerformanceAnalysis analysis)
  {
    this.adaptee = analysis;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.chooseStatisticFile();
  }
}
