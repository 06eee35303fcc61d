// Replacement for the AdventNet SNMP API: SnmpTarget, the members the parts call, handing on to SNMP4J
// (version 1 = v2c, 3 = v3 USM authPriv MD5 + DES; port 161; short timeout since pages get on the
// Swing thread). Values come back as text in the API's formats (see MibRegistry.format).
package com.adventnet.snmp.beans;

import com.adventnet.snmp.mibs.MibRegistry;
import com.adventnet.snmp.snmp2.SnmpOID;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.snmp4j.*;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.*;
import org.snmp4j.security.*;
import org.snmp4j.smi.*;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpTarget {
  static final int TIMEOUT = 1000;
  static final int RETRIES = 1;
  private static Snmp snmp;
  private static USM usm;
  /** Authoritative engine ID of each v3 host, and the credentials registered for engine|user. */
  private static final Map<String, byte[]> engines = new ConcurrentHashMap<>();
  private static final Map<String, String> users = new ConcurrentHashMap<>();

  private String host = "127.0.0.1";
  private String community = "public";
  private int version;
  private String principal = "";
  private String authPassword = "";
  private String privPassword = "";
  private int authProtocol = 21;
  private int securityLevel = SecurityLevel.AUTH_PRIV;
  private OID[] oids;

  public SnmpTarget() {}

  static synchronized Snmp snmp() throws IOException {
    if (snmp == null) {
      SecurityProtocols protocols = SecurityProtocols.getInstance();
      protocols.addAuthenticationProtocol(new AuthMD5());
      protocols.addAuthenticationProtocol(new AuthSHA());
      protocols.addPrivacyProtocol(new PrivDES());
      usm = new USM(protocols, new OctetString(MPv3.createLocalEngineID()), 0);
      MessageDispatcher dispatcher = new MessageDispatcherImpl();
      dispatcher.addMessageProcessingModel(new MPv1());
      dispatcher.addMessageProcessingModel(new MPv2c());
      dispatcher.addMessageProcessingModel(new MPv3(usm));
      snmp = new Snmp(dispatcher, new DefaultUdpTransportMapping());
      snmp.listen();
    }
    return snmp;
  }

  /** Sends a PDU of this type with these varbinds; the response, or null on timeout, report or error. */
  PDU send(int type, VariableBinding... vbs) {
    try {
      Snmp s = snmp();
      UdpAddress address = new UdpAddress(InetAddress.getByName(host), 161);
      Target<UdpAddress> target;
      PDU pdu;
      if (version == 3) {
        byte[] engine = engines.get(host);
        if (engine == null) {
          engine = s.discoverAuthoritativeEngineID(address, TIMEOUT);
          if (engine == null) {
            return null;
          }
          engines.put(host, engine);
        }
        String key = new OctetString(engine).toHexString() + "|" + principal;
        String secrets = authProtocol + "|" + authPassword + "|" + privPassword;
        if (!secrets.equals(users.get(key))) {
          OctetString name = new OctetString(principal);
          OID auth = securityLevel < SecurityLevel.AUTH_NOPRIV ? null : authProtocol == 22 ? AuthSHA.ID : AuthMD5.ID;
          OID priv = securityLevel < SecurityLevel.AUTH_PRIV ? null : PrivDES.ID;
          usm.addUser(name, new OctetString(engine), new UsmUser(name, auth,
              auth == null ? null : new OctetString(authPassword), priv, priv == null ? null : new OctetString(privPassword)));
          users.put(key, secrets);
        }
        target = new UserTarget<>(address, new OctetString(principal), engine, securityLevel);
        pdu = new ScopedPDU();
      } else {
        target = new CommunityTarget<>(address, new OctetString(community));
        target.setVersion(version == 0 ? SnmpConstants.version1 : SnmpConstants.version2c);
        pdu = version == 0 ? new PDUv1() : new PDU();
      }
      target.setTimeout(TIMEOUT);
      target.setRetries(RETRIES);
      pdu.setType(type);
      if (type == PDU.GETBULK) {
        pdu.setMaxRepetitions(25);
      }
      for (VariableBinding vb : vbs) {
        pdu.add(vb);
      }
      ResponseEvent<UdpAddress> event = s.send(pdu, target);
      PDU response = event == null ? null : event.getResponse();
      if (response == null && version == 3) {
        engines.remove(host);
      }
      if (response == null || response.getType() == PDU.REPORT || response.getErrorStatus() != 0) {
        return null;
      }
      return response;
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }

  /** The first varbind of a one-varbind request, or null on failure. */
  VariableBinding request(int type, OID oid, Variable value) {
    PDU response = send(type, new VariableBinding(oid, value));
    return response == null || response.size() == 0 ? null : response.get(0);
  }

  public void setObjectID(String oid) {
    String s = oid == null ? "" : oid.trim();
    s = s.startsWith(".") ? s.substring(1) : "1.3.6.1.2.1." + s;
    oids = s.matches("[0-9]+(\\.[0-9]+)*") ? new OID[] {new OID(s)} : null;
  }

  public String getObjectID(int i) {
    return oids == null || i >= oids.length ? null : "." + oids[i];
  }

  public SnmpOID getSnmpOID() {
    return oids == null ? null : new SnmpOID(getObjectID(0));
  }

  public SnmpOID[] getSnmpOIDList() {
    if (oids == null) {
      return null;
    }
    SnmpOID[] list = new SnmpOID[oids.length];
    for (int i = 0; i < oids.length; i++) {
      list[i] = new SnmpOID(getObjectID(i));
    }
    return list;
  }

  public boolean isInSubTree(SnmpOID root, SnmpOID oid) {
    return root != null && oid != null && (oid + ".").startsWith(root + ".");
  }

  /** GET of the current OID: its value text, or null on any failure. */
  public String snmpGet() {
    VariableBinding vb = oids == null ? null : request(PDU.GET, oids[0], new Null());
    return vb == null ? null : MibRegistry.format(vb.getOid(), vb.getVariable());
  }

  /** GETNEXT of the current OID, which moves on to the OID returned: its value text, or null. */
  public String snmpGetNext() {
    String[] values = snmpGetNextList();
    return values == null ? null : values[0];
  }

  public String[] snmpGetNextList() {
    if (oids == null) {
      return null;
    }
    VariableBinding[] vbs = new VariableBinding[oids.length];
    for (int i = 0; i < oids.length; i++) {
      vbs[i] = new VariableBinding(oids[i]);
    }
    PDU response = send(PDU.GETNEXT, vbs);
    if (response == null || response.size() != oids.length) {
      return null;
    }
    String[] values = new String[oids.length];
    for (int i = 0; i < oids.length; i++) {
      VariableBinding vb = response.get(i);
      if (vb.getVariable().isException()) {
        return null;
      }
      oids[i] = vb.getOid();
      values[i] = MibRegistry.format(vb.getOid(), vb.getVariable());
    }
    return values;
  }

  /** SET of the current OID; the value set as text, or null on failure; DataException if the text can't be encoded. */
  public String snmpSet(String value) {
    if (oids == null) {
      return null;
    }
    VariableBinding vb = request(PDU.SET, oids[0], encode(oids[0], value, -2));
    return vb == null ? null : MibRegistry.format(vb.getOid(), vb.getVariable());
  }

  /** The value to SET: typed from the MIB, else like the given syntax (-2: like the current value), else a string. */
  Variable encode(OID oid, String value, int syntax) {
    if (syntax == -2 && MibRegistry.syntax(oid) == -1) {
      VariableBinding current = request(PDU.GET, oid, new Null());
      syntax = current == null ? -1 : current.getVariable().getSyntax();
    }
    try {
      return MibRegistry.encode(oid, value, syntax);
    } catch (IllegalArgumentException e) {
      throw new DataException(e.getMessage());
    }
  }

  public void setTargetHost(String host) {
    this.host = host;
  }

  public String getTargetHost() {
    return host;
  }

  public void setCommunity(String community) {
    this.community = community;
  }

  public String getCommunity() {
    return community;
  }

  public void setSnmpVersion(int version) {
    this.version = version;
  }

  public int getSnmpVersion() {
    return version;
  }

  public void setPrincipal(String principal) {
    this.principal = principal == null ? "" : principal;
  }

  public String getPrincipal() {
    return principal;
  }

  public void setAuthPassword(String password) {
    authPassword = password == null ? "" : password;
  }

  public String getAuthPassword() {
    return authPassword;
  }

  public void setPrivPassword(String password) {
    privPassword = password == null ? "" : password;
  }

  public String getPrivPassword() {
    return privPassword;
  }

  /** 21 = MD5, 22 = SHA. */
  public void setAuthProtocol(int protocol) {
    authProtocol = protocol;
  }

  /** Only USM (3) is served. */
  public void setSecurityModel(int model) {}

  /** 1 noAuthNoPriv, 2 authNoPriv, 3 authPriv (the default). */
  public void setSecurityLevel(byte level) {
    securityLevel = level;
  }

  /** Prepares the v3 user for this host (engine discovery, keys); see create_v3_tables. */
  public void manage_v3_tables() {
    create_v3_tables();
  }

  /** For v3: finds the engine afresh and checks that a request passes; -1 on failure. */
  public int create_v3_tables() {
    if (version != 3) {
      return 0;
    }
    engines.remove(host);
    return request(PDU.GETNEXT, oids == null ? new OID("1.3.6.1.2.1.1") : oids[0], new Null()) == null ? -1 : 0;
  }

  /** Loads a MIB for the whole JVM; never throws (a missing or broken file is skipped). */
  public void loadMibs(String file) {
    MibRegistry.load(file);
  }

  /** MIB files are always parsed from their text. */
  public void setLoadFromCompiledMibs(boolean compiled) {}

  /** The transport is shared by all targets and stays open. */
  public void releaseResources() {}
}
