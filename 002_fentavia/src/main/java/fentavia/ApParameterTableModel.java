/*
 * Read-only Swing table model with fixed Parameter and Value columns and ten access-point
 * parameter rows whose values start as empty strings.
 */
package fentavia;

import javax.swing.table.AbstractTableModel;

final class ApParameterTableModel extends AbstractTableModel {
    private String[] columnNames = new String[]{"Parameter", "Value"};
    /**
     * The row count and order are fixed here, so callers of setValueAt must use these row indexes,
     * for example row 0 for the IP address.
     */
    private Object[][] rowData = new Object[][]{{" IP Address", new String("")}, {" Mode", new String("")}, {" System Name", new String("")}, {" Object ID", new String("")}, {" Description", new String("")}, {" Location", new String("")}, {" Contact", new String("")}, {" RF Power (Mesh)", new String("")}, {" RF Power (Client)", new String("")}, {" Uptime", new String("")}};

    public ApParameterTableModel() {}

    @Override
    public final int getColumnCount() {
        return this.columnNames.length;
    }

    @Override
    public final int getRowCount() {
        return this.rowData.length;
    }

    @Override
    public final String getColumnName(int col) {
        return this.columnNames[col];
    }

    @Override
    public final Object getValueAt(int row, int col) {
        return this.rowData[row][col];
    }

    /**
     * The class comes from row 0's current value, so both columns report String unless something
     * else is stored in row 0.
     */
    @Override
    public final Class getColumnClass(int col) {
        return this.getValueAt(0, col).getClass();
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     * Cells are not user-editable, so this is how program code fills in values, and the update
     * event makes the JTable redraw that cell.
     */
    @Override
    public final void setValueAt(Object value, int row, int col) {
        this.rowData[row][col] = value;
        this.fireTableCellUpdated(row, col);
    }
}
