// Replacement for the AdventNet SNMP API: SecurityProvider, gives the USM user table (security model 3).
package com.adventnet.snmp.snmp2;

import com.adventnet.snmp.snmp2.usm.USMUserTable;

public class SecurityProvider {
  final USMUserTable users = new USMUserTable();

  /** The table of security model 3 (USM), else null. */
  public Object getTable(int securityModel) {
    return securityModel == 3 ? users : null;
  }
}
