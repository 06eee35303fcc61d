// Replacement for the AdventNet SNMP API: SnmpSession as a trap receiver on a local UDP port, handing
// on to SNMP4J: v1/v2c traps with the session's community, v3 traps of the SnmpAPI's USM users; each
// trap goes to every SnmpClient's callback.
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.snmp4j.*;
import org.snmp4j.mp.*;
import org.snmp4j.security.*;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpSession {
  private final SnmpAPI api;
  private final List<SnmpClient> clients = new CopyOnWriteArrayList<>();
  private String community = "public";
  private ProtocolOptions options = new UDPProtocolOptions();
  private Snmp snmp;

  public SnmpSession(SnmpAPI api) {
    this.api = api;
  }

  public void setCommunity(String community) {
    this.community = community;
  }

  public void setProtocolOptions(ProtocolOptions options) {
    this.options = options;
  }

  public void addSnmpClient(SnmpClient client) {
    clients.add(client);
  }

  public void removeAllSnmpClients() {
    clients.clear();
  }

  /** Binds the local UDP port and listens; SnmpException when the port can't be bound. */
  public synchronized void open() throws SnmpException {
    close();
    try {
      SecurityProtocols protocols = SecurityProtocols.getInstance();
      protocols.addAuthenticationProtocol(new AuthMD5());
      protocols.addAuthenticationProtocol(new AuthSHA());
      protocols.addPrivacyProtocol(new PrivDES());
      USM usm = new USM(protocols, new OctetString(MPv3.createLocalEngineID()), 0);
      api.securityProvider.users.addTo(usm);
      MessageDispatcher dispatcher = new MessageDispatcherImpl();
      dispatcher.addMessageProcessingModel(new MPv1());
      dispatcher.addMessageProcessingModel(new MPv2c());
      dispatcher.addMessageProcessingModel(new MPv3(usm));
      int port = ((UDPProtocolOptions) options).localPort;
      snmp = new Snmp(dispatcher, new DefaultUdpTransportMapping(new UdpAddress("0.0.0.0/" + port)));
      snmp.addCommandResponder(this::received);
      snmp.listen();
    } catch (IOException | RuntimeException e) {
      close();
      throw new SnmpException("Cannot listen on the port: " + e.getMessage());
    }
  }

  private void received(CommandResponderEvent<? extends Address> event) {
    PDU pdu = event.getPDU();
    if (pdu == null || (pdu.getType() != PDU.TRAP && pdu.getType() != PDU.V1TRAP)) {
      return;
    }
    int model = event.getMessageProcessingModel();
    String name = new String(event.getSecurityName());
    if (model != MPv3.ID && !name.equals(community)) {
      return;
    }
    event.setProcessed(true);
    Address peer = event.getPeerAddress();
    String host = peer instanceof IpAddress ? ((IpAddress) peer).getInetAddress().getHostAddress() : String.valueOf(peer);
    SnmpPDU received = new SnmpPDU(model == MPv1.ID ? 0 : model == MPv2c.ID ? 1 : 3, host, pdu);
    for (SnmpClient client : clients) {
      client.callback(this, received, pdu.getRequestID().toInt());
    }
  }

  public synchronized void close() {
    if (snmp != null) {
      try {
        snmp.close();
      } catch (IOException e) {
        // already closed
      }
      snmp = null;
    }
  }
}
