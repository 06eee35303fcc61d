package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the statistic file chooser on PerformanceAnalysis when an action fires.
 */
final class PerformanceAnalysisActionListener
  implements ActionListener
{
  private PerformanceAnalysis adaptee;

  PerformanceAnalysisActionListener(PerformanceAnalysis paramPerformanceAnalysis)
  {
    this.adaptee = paramPerformanceAnalysis;
  }

  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.adaptee.chooseStatisticFile();
  }
}
