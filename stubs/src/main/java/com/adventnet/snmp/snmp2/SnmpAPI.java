// Replacement for the AdventNet SNMP API: SnmpAPI, holds the security provider (USM users) its sessions use.
package com.adventnet.snmp.snmp2;

public class SnmpAPI {
  final SecurityProvider securityProvider = new SecurityProvider();

  public SnmpAPI() {}

  public SecurityProvider getSecurityProvider() {
    return securityProvider;
  }
}
