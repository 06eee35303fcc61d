/*
 * Runnable adapter that calls generateAction on the given PerformanceAnalysis when run.
 */
package fentavia;

final class AnalysisRunner implements Runnable {
  private PerformanceAnalysis analysis;

  AnalysisRunner(PerformanceAnalysis analysis) {
    this.analysis = analysis;
  }

  public final void run() {
    analysis.generateAction();
  }
}
