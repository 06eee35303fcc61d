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

    /**
     * Column 0 gets the system control background with black text; all other columns get white
     * with blue text, whatever the selection state.
     */
    public final Component getTableCellRendererComponent(JTable _t, Object _v, boolean _i, boolean _h, int _r, int _c) {

        Component _d = super.getTableCellRendererComponent(_t, _v, _i, _h, _r, _c);
        if(_c == 0) {
            _d.setBackground(SystemColor.control);
            _d.setForeground(Color.black);
        }
		else  {
            _d.setBackground(Color.white);
            _d.setForeground(Color.blue);
        }
        return _d;
    }
}
