// Replacement for the AdventNet SNMP API: SnmpPDU, a trap a SnmpSession received, as its SnmpClients
// read it (an SNMP4J PDU underneath; values in the API's text formats).
package com.adventnet.snmp.snmp2;

import com.adventnet.snmp.mibs.MibRegistry;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.VariableBinding;

public class SnmpPDU {
  private final int version;
  private final String remoteHost;
  private final PDU pdu;

  SnmpPDU(int version, String remoteHost, PDU pdu) {
    this.version = version;
    this.remoteHost = remoteHost;
    this.pdu = pdu;
  }

  /** 0 = v1, 1 = v2c, 3 = v3. */
  public int getVersion() {
    return version;
  }

  public String getRemoteHost() {
    return remoteHost;
  }

  /** snmpTrapOID.0 (v2c, v3); for v1 enterprise.0.specific, or the generic trap's OID. */
  public String getTrapOID() {
    if (pdu instanceof PDUv1) {
      PDUv1 v1 = (PDUv1) pdu;
      return v1.getGenericTrap() == PDUv1.ENTERPRISE_SPECIFIC ? "." + v1.getEnterprise() + ".0." + v1.getSpecificTrap()
          : "." + SnmpConstants.snmpTraps + "." + (v1.getGenericTrap() + 1);
    }
    for (VariableBinding vb : pdu.getVariableBindings()) {
      if (vb.getOid().equals(SnmpConstants.snmpTrapOID)) {
        return "." + vb.getVariable();
      }
    }
    return null;
  }

  /** One "oid: value" line a varbind. */
  public String printVarBinds() {
    StringBuilder text = new StringBuilder();
    for (VariableBinding vb : pdu.getVariableBindings()) {
      text.append('.').append(vb.getOid()).append(": ").append(MibRegistry.format(vb.getOid(), vb.getVariable())).append('\n');
    }
    return text.toString();
  }
}
