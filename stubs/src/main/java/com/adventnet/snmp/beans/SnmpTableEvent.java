// Replacement for the AdventNet SNMP API: SnmpTableEvent, fired by SnmpTable (type 3 = the completed table).
package com.adventnet.snmp.beans;

public class SnmpTableEvent extends java.util.EventObject {
  private final int type;
  private final boolean endOfTable;

  SnmpTableEvent(SnmpTable source, int type, boolean endOfTable) {
    super(source);
    this.type = type;
    this.endOfTable = endOfTable;
  }

  public int getType() {
    return type;
  }

  public boolean isEndOfTable() {
    return endOfTable;
  }
}
