// Replacement for the AdventNet SNMP API: SnmpTableListener, told by SnmpTable after each fetch.
package com.adventnet.snmp.beans;

public interface SnmpTableListener extends java.util.EventListener {
  void tableChanged(SnmpTableEvent e);
}
