// Replacement for the AdventNet SNMP API: MibModule, a loaded MIB module (jsmiparser's SmiModule).
package com.adventnet.snmp.mibs;

import org.jsmiparser.smi.SmiModule;

public class MibModule {
  final SmiModule module;

  public MibModule(SmiModule module) {
    this.module = module;
  }

  public String getName() {
    return module.getId();
  }

  @Override
  public String toString() {
    return getName();
  }
}
