/*
 * Read-only Swing table model over a fixed grid of objects. The caller sets the column names and
 * row count, then calls iniTable. iniTable allocates tablelength rows of empty strings. Until then
 * cells is null, and getRowCount throws.
 */
package fentavia;

import javax.swing.table.AbstractTableModel;

public class SnmpTableModel extends AbstractTableModel
{
  private String[] columnNames = new String[] {""};
  private Object[][] cells;
  public int tablelength = 0;

  public SnmpTableModel()
  {
  }

  public void iniTable()
  {
    // Uses the current column count, so getinput must run before this call.
    cells = new Object[tablelength][this.columnNames.length];
    for (int i=0;i<tablelength;i++)
    {
      for (int j=0;j<this.columnNames.length;j++)
      {
        cells[i][j] = new String();
      }
    }
  }

  public void getinput(String[] ain)
  {
    this.columnNames = new String[ain.length];
    // Keeps the caller's array itself, so later changes to it show up as column names. The array
    // made just above is dropped.
    this.columnNames = ain;
  }

  public void settablelength(int leng)
  {
    this.tablelength = leng;
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  /**
   * Returns a copy, so callers cannot change the model's names through it.
   */
  public String[] getColumnArray()
  {
    String[] ret = new String[columnNames.length];
    for (int ii=0;ii<columnNames.length;ii++)
    {
     ret[ii] = columnNames[ii];
    }
    return ret;
  }

  public int getRowCount()
  {
    return cells.length;
  }

  public String getColumnName(int col)
  {
    return columnNames[col];
  }

  public Object getValueAt(int row, int col)
  {
    return cells[row][col];
  }

  public Class getColumnClass(int c)
  {
    // Takes the class of row 0's value, so it throws with zero rows. After iniTable every column
    // reports String until setValueAt stores another type.
    return getValueAt(0, c).getClass();
  }

  public boolean isCellEditable(int row, int col)
  {
    return false;
  }

    /**
     * Never reached through table editing, since isCellEditable is always false. It only runs when
     * code calls it, and it notifies listeners of the changed cell.
     */
    public void setValueAt(Object obj, int row, int col) {
       cells[row][col] = obj;
       fireTableCellUpdated(row, col);
    }
}
