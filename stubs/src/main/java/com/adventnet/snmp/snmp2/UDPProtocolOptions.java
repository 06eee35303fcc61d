// Replacement for the AdventNet SNMP API: UDPProtocolOptions, the local UDP port a SnmpSession binds.
package com.adventnet.snmp.snmp2;

public class UDPProtocolOptions implements ProtocolOptions {
  int localPort;

  public UDPProtocolOptions() {}

  public void setLocalPort(int port) {
    localPort = port;
  }
}
