// Replacement for the AdventNet SNMP API: SnmpOID, a numeric object identifier (dotted text, leading dot).
package com.adventnet.snmp.snmp2;

public class SnmpOID {
  private final String oid;

  public SnmpOID(String oid) {
    this.oid = oid;
  }

  @Override
  public String toString() {
    return oid;
  }
}
