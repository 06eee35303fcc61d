// Replacement for the AdventNet SNMP API: USMUserEntry, one SNMPv3 user (on an engine ID) a trap
// receiving SnmpSession accepts. Auth 21 = MD5, 22 = SHA; priv 50 = DES.
package com.adventnet.snmp.snmp2.usm;

import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

public class USMUserEntry {
  private final byte[] userName;
  private final byte[] engineID;
  private int authProtocol = 21;
  private byte[] authPassword;
  private byte[] authKey;
  private int privProtocol;
  private byte[] privPassword;
  private byte[] privKey;
  private int securityLevel = SecurityLevel.AUTH_PRIV;

  public USMUserEntry(byte[] userName, byte[] engineID) {
    this.userName = userName;
    this.engineID = engineID;
  }

  public void setAuthProtocol(int protocol) {
    authProtocol = protocol;
  }

  public void setAuthPassword(byte[] password) {
    authPassword = password;
  }

  public void setAuthKey(byte[] key) {
    authKey = key;
  }

  public void setPrivProtocol(int protocol) {
    privProtocol = protocol;
  }

  public void setPrivPassword(byte[] password) {
    privPassword = password;
  }

  public void setPrivKey(byte[] key) {
    privKey = key;
  }

  public void setSecurityLevel(byte level) {
    securityLevel = level;
  }

  /** Adds this user to an SNMP4J USM: with the localized keys when both are given, else the passwords. */
  void addTo(USM usm) {
    OctetString name = new OctetString(userName);
    OctetString engine = new OctetString(engineID);
    OID auth = securityLevel < SecurityLevel.AUTH_NOPRIV ? null : authProtocol == 22 ? AuthSHA.ID : AuthMD5.ID;
    OID priv = securityLevel < SecurityLevel.AUTH_PRIV || privProtocol != 50 ? null : PrivDES.ID;
    boolean keys = auth != null && authKey != null && (priv == null || privKey != null);
    byte[] a = keys ? authKey : authPassword;
    byte[] p = keys ? privKey : privPassword;
    usm.addUser(name, engine, new UsmUser(name, auth, auth == null ? null : new OctetString(a),
        priv, priv == null ? null : new OctetString(p), keys ? engine : null));
  }
}
