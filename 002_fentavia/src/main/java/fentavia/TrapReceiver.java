package fentavia;

import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;

/**
 * Client of the trap server's session: every trap the session accepts (right community, or a
 * known v3 user) becomes a row of the Trap Viewer, described in the layout of the local traps.
 * A received trap carries no severity the NMS knows, so its severity is Unknown.
 */
final class TrapReceiver implements SnmpClient
{
  private InterfaceAlarmPanel alarmPanel;

  TrapReceiver(InterfaceAlarmPanel alarmPanel)
  {
    this.alarmPanel = alarmPanel;
  }

  public boolean callback(SnmpSession session, SnmpPDU pdu, int requestID)
  {
    StringBuffer description = new StringBuffer();
    // The trap OID names the trap, both in the description and in the row's name column.
    String name = pdu.getTrapOID(), severity = "Unknown";
    // 0 is v1, 1 is v2c and 3 is v3, as the session reports them.
    String version = pdu.getVersion() == 0 ? "v1" : pdu.getVersion() == 1 ? "v2c" : "v3";

    description.append("Name: " + name);
    description.append("\nSNMP Version: " + version);
    description.append("\nRemote Host: " + pdu.getRemoteHost());
    // The var-bind text is trimmed, so no blank line comes before the severity line.
    description.append("\nTrap Description:\n" + pdu.printVarBinds().trim());
    description.append("\nTrap Severity Level: " + severity);
    // The time is when the trap arrives here, not a time carried in the trap.
    description.append("\nSince: " + AlarmPanel.currentTimestamp());

    alarmPanel.addRow(description, pdu.getRemoteHost(), name, severity);
    return true;
  }
}
