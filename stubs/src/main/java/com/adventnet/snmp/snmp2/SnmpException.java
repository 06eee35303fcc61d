// Replacement for the AdventNet SNMP API: SnmpException, thrown by SnmpSession.open().
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception {
  public SnmpException(String message) {
    super(message);
  }
}
