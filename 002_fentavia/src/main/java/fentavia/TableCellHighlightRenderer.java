/*
 * Colours table cells by column: column 0 gets the system control colour with black text, and
 * every other column gets white with blue text.
 */
package fentavia;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class TableCellHighlightRenderer extends DefaultTableCellRenderer {

    TableCellHighlightRenderer(){
        super();
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Both branches set both colours because the renderer component is reused for every cell;
        // since they are set after super, they also replace the selection colours, so selected
        // cells look unselected.
        if(column == 0) {
            component.setBackground(SystemColor.control);
            component.setForeground(Color.black);
        }
		else  {
            component.setBackground(Color.white);
            component.setForeground(Color.blue);
        }
        return component;
    }
}
