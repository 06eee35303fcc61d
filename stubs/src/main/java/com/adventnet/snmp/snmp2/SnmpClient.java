// Replacement for the AdventNet SNMP API: SnmpClient, told of each PDU (trap) a SnmpSession receives.
package com.adventnet.snmp.snmp2;

public interface SnmpClient {
  boolean callback(SnmpSession session, SnmpPDU pdu, int requestID);
}
