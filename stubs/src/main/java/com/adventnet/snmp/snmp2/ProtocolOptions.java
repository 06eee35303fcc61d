// Replacement for the AdventNet SNMP API: ProtocolOptions, the transport settings of a SnmpSession.
package com.adventnet.snmp.snmp2;

public interface ProtocolOptions {
}
