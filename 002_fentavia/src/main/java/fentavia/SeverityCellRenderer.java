/*
 * Paints severity colors in a table: the fourth column (index 3) gets a background keyed to its
 * text, and other unselected cells are reset to white.
 */
package fentavia;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class SeverityCellRenderer extends DefaultTableCellRenderer {

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component cellComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Column 3 is recolored even when selected, so a selected "Major" cell stays orange, while
        // other selected cells keep the superclass selection color.
        if ((!isSelected) || (isSelected && (column == 3))) {
            Color background = Color.white;
            if (column == 3) {

                if (value.equals("Informative")) {
                    background = Color.cyan;
                } else if (value.equals("Warning")) {
                    background = Color.green;
                } else if (value.equals("Minor")) {
                    background = Color.yellow;
                } else if (value.equals("Major")) {
                    background = Color.orange;
                } else if (value.equals("Critical")) {
                    background = Color.red;
                } else {
                    // Any other text, including a case variant like "major", gets light gray.
                    background = Color.lightGray;
                }
            }
            // The renderer reuses one component for many cells, so without this an earlier cell's
            // color would carry over.
            cellComponent.setBackground(background);
        }
        return cellComponent;
    }
}
