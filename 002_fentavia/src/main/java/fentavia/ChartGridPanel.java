/*
 * Lays out a SystemInfoPanel toolbar across the top, a grid of charts in the center sized by the
 * constructor's columns and rows, and a bottom panel held at 900 by 150 pixels, with charts placed
 * in the grid through addChart.
 */
package fentavia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;

final class ChartGridPanel extends JPanel
{
  private BorderLayout topLayout = new BorderLayout();
  SystemInfoPanel toolbar = new SystemInfoPanel();
  private JPanel chartPanel = new JPanel();
  JPanel bottomPanel = new JPanel();
  private GridLayout cLayout = new GridLayout();

  public ChartGridPanel(int columns, int rows)
  {
    try
    {
      // When rows is nonzero GridLayout ignores the column count, so columns only shapes the grid
      // when rows is 0.
      this.cLayout.setColumns(columns);
      this.cLayout.setRows(rows);
      this.chartPanel.setLayout(this.cLayout);
      this.bottomPanel.setLayout(new GridLayout());
      setLayout(this.topLayout);
      add(this.toolbar, "North");
      add(this.chartPanel, "Center");
      add(this.bottomPanel, "South");
      this.bottomPanel.setMaximumSize(new Dimension(900, 150));
      this.bottomPanel.setPreferredSize(new Dimension(900, 150));
    }
    catch (Exception e)
    {
    }
  }


  /**
   * GridLayout ignores string constraints, so charts fill the grid cells in the order they are
   * added.
   */
  final void addChart(ChartPanel chart, String constraint)
  {
    this.chartPanel.add(chart, constraint);
  }
}
