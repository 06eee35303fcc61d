/*
 * A DefaultTableModel whose cells all refuse editing, whatever the row or column.
 */
package fentavia;

import javax.swing.table.DefaultTableModel;

final class NonEditableTableModel
extends DefaultTableModel
{
	public final boolean isCellEditable( int row,int column )
	{
		return false;
	}
}
