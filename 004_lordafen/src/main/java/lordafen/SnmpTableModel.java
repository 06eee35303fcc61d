package lordafen;

import javax.swing.table.DefaultTableModel;

/**
 *
 * <p>Title: SnmpTableModel</p>
 * <p>Description: Disables table editing for the SNMP JTable model.
 * </p>
 */
public class SnmpTableModel extends DefaultTableModel {
 /**
  * To disable cell editing.
  */
 @Override
 public boolean isCellEditable(int rowIndex, int mColIndex) {
  // Every cell is read-only; changes go through the add and edit forms.
  return false;
 }
}
// end of class...
