// Replacement for the AdventNet SNMP API: USMUtils.password_to_key, RFC 3414 password to key
// localisation (21 = MD5, 22 = SHA), handing on to SNMP4J.
package com.adventnet.snmp.snmp2.usm;

import java.util.Arrays;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.AuthenticationProtocol;
import org.snmp4j.smi.OctetString;

public class USMUtils {
  /** The key localized to the engine ID from the first length bytes of the password. */
  public static byte[] password_to_key(int authProtocol, byte[] password, int length, byte[] engineID) {
    AuthenticationProtocol protocol = authProtocol == 22 ? new AuthSHA() : new AuthMD5();
    return protocol.passwordToKey(new OctetString(Arrays.copyOf(password, length)), engineID);
  }
}
