// Replacement for the AdventNet SNMP API: DataException, the unchecked failure the beans throw (see SnmpTarget/SnmpTable).
package com.adventnet.snmp.beans;

public class DataException extends RuntimeException {
  public DataException(String message) {
    super(message);
  }
}
