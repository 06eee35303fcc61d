package ixledor;

import javax.swing.table.DefaultTableModel;

/**
 * Non-editable extension of javax.swing.table.DefaultTableModel
 */
final class NonEditableTableModel extends DefaultTableModel
{
    /**
     * Blocks editing for every row and column, whatever the data.
     */
    @Override
    public final boolean isCellEditable(int row, int column)
    {
        return false;
    }
}
