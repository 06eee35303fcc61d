// Replacement for the AdventNet SNMP API: MibNode, an object of a loaded MIB module (a jsmiparser
// SmiOidValue: an OBJECT IDENTIFIER, a table, an entry, a scalar or a column).
package com.adventnet.snmp.mibs;

import java.util.Vector;
import org.jsmiparser.smi.SmiObjectType;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiTable;
import org.jsmiparser.smi.SmiVariable;

public class MibNode {
  final SmiOidValue value;

  public MibNode(SmiOidValue value) {
    this.value = value;
  }

  /** The numbered OID with a leading dot. */
  public String getNumberedOIDString() {
    return "." + value.getOidStr();
  }

  public String getDescription() {
    return value instanceof SmiObjectType ? ((SmiObjectType) value).getDescription() : null;
  }

  public LeafSyntax getSyntax() {
    return value instanceof SmiVariable ? new LeafSyntax((SmiVariable) value) : null;
  }

  public boolean isTable() {
    return value instanceof SmiTable;
  }

  /** A scalar or a column. */
  public boolean isLeaf() {
    return value instanceof SmiVariable;
  }

  public boolean isWriteable() {
    return value instanceof SmiVariable && ((SmiVariable) value).getAccessAll() != null && (((SmiVariable) value).getAccessAll().isWritable() || ((SmiVariable) value).getAccessAll().isCreateWritable());
  }

  public boolean isReadable() {
    return value instanceof SmiVariable && ((SmiVariable) value).getAccessAll() != null && ((SmiVariable) value).getAccessAll().isReadable();
  }

  /** For a table: the names of all its columns, the index columns too. */
  public Vector getTableItems() {
    Vector<String> names = new Vector<>();
    if (isTable() && ((SmiTable) value).getRow() != null) {
      for (SmiVariable v : ((SmiTable) value).getRow().getColumns()) {
        names.add(v.getId());
      }
    }
    return names;
  }

  /** The first scalar or column after this node in OID order (for a table: its first column), or null. */
  public MibNode getNextLeafNode() {
    SmiVariable next = null;
    for (SmiVariable v : value.getModule().getMib().getVariables()) {
      if (compare(v.getOid(), value.getOid()) > 0 && (next == null || compare(v.getOid(), next.getOid()) < 0)) {
        next = v;
      }
    }
    return next == null ? null : new MibNode(next);
  }

  private static int compare(int[] a, int[] b) {
    for (int i = 0; i < Math.min(a.length, b.length); i++) {
      if (a[i] != b[i]) {
        return Integer.compare(a[i], b[i]);
      }
    }
    return Integer.compare(a.length, b.length);
  }

  @Override
  public String toString() {
    return value.getId();
  }
}
