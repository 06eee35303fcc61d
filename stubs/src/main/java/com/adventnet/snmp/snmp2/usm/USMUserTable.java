// Replacement for the AdventNet SNMP API: USMUserTable, the SNMPv3 users a trap receiving SnmpSession accepts.
package com.adventnet.snmp.snmp2.usm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.snmp4j.security.USM;

public class USMUserTable {
  private final List<USMUserEntry> entries = new CopyOnWriteArrayList<>();

  public void removeAllEntries() {
    entries.clear();
  }

  public void addEntry(USMUserEntry entry) {
    entries.add(entry);
  }

  /** Adds every user to an SNMP4J USM (used by SnmpSession.open). */
  public void addTo(USM usm) {
    for (USMUserEntry e : entries) {
      e.addTo(usm);
    }
  }
}
