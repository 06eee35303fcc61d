/*
 * Table model that refuses edits to every cell, so tables using it are display-only.
 */
package bravovel;

import javax.swing.table.DefaultTableModel;

final class ReadOnlyTableModel extends DefaultTableModel {

  @Override
  public final boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }
}
