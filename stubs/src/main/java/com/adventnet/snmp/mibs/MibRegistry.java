// Part of the replacement for the AdventNet SNMP API (not one of its members): the MIBs loaded in this
// JVM, parsed by jsmiparser, and the value texts the API gives (label(n), TimeTicks text, hex bytes,
// "NULL"), used by SnmpTarget, SnmpTable, SnmpPDU and MibTree.
package com.adventnet.snmp.mibs;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.jsmiparser.parser.SmiDefaultParser;
import org.jsmiparser.smi.SmiMib;
import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.smi.SmiNamedNumber;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiPrimitiveType;
import org.jsmiparser.smi.SmiType;
import org.jsmiparser.smi.SmiVariable;
import org.snmp4j.smi.*;

public final class MibRegistry {
  private static final List<URL> files = new ArrayList<>();
  private static volatile SmiMib mib;

  private MibRegistry() {}

  /** Loads a MIB file (also tried with .txt, .my, .mib) once; its modules, none when it is missing or does not parse. */
  public static synchronized List<SmiModule> load(String path) {
    List<SmiModule> modules = new ArrayList<>();
    File file = null;
    for (String ext : new String[] {"", ".txt", ".my", ".mib"}) {
      File f = new File(path + ext);
      if (f.isFile()) {
        file = f;
        break;
      }
    }
    try {
      if (file == null) {
        SmiModule m = module(new File(path).getName());
        if (m != null) {
          modules.add(m);
        }
        return modules;
      }
      URL url = file.getCanonicalFile().toURI().toURL();
      SmiMib parsed = mib;
      if (!files.contains(url)) {
        List<URL> all = new ArrayList<>(files);
        all.add(url);
        parsed = parse(all);
      }
      for (SmiModule m : parsed == null ? new ArrayList<SmiModule>() : parsed.getModules()) {
        if (m.getIdToken() != null && m.getIdToken().getLocation().getSource().endsWith(url.getPath())) {
          modules.add(m);
        }
      }
      if (!modules.isEmpty() && !files.contains(url)) {
        files.add(url);
        mib = parsed;
      }
    } catch (Exception | LinkageError e) {
      modules.clear();
    }
    return modules;
  }

  private static SmiMib parse(List<URL> urls) {
    SmiDefaultParser parser = new SmiDefaultParser();
    parser.setFailOnError(true);
    parser.getFileParserPhase().setInputUrls(urls);
    return parser.parse();
  }

  /** The loaded module of that name, or null. */
  public static SmiModule module(String name) {
    SmiMib m = mib;
    return m == null || name == null ? null : m.findModule(name);
  }

  /** The MIB object (scalar or column) an OID or instance OID belongs to, or null. */
  public static SmiVariable variable(OID oid) {
    SmiMib m = mib;
    if (m == null || oid == null || oid.size() == 0) {
      return null;
    }
    for (SmiOidNode n = m.findByOidPrefix(oid.getValue()); n != null; n = n.getParent()) {
      // Several modules may define the same node (each MIB names the enterprise root), so take
      // the variable among its values rather than asking for a single one.
      for (Object v : n.getValues()) {
        if (v instanceof SmiVariable) {
          return (SmiVariable) v;
        }
      }
    }
    return null;
  }

  /** The value as the API's text: label(n) for enumerations, TimeTicks text, hex bytes, "NULL". */
  public static String format(OID oid, Variable value) {
    if (value == null || value.isException()) {
      return null;
    }
    if (value instanceof Integer32) {
      SmiVariable v = variable(oid);
      int n = value.toInt();
      if (v != null && v.getEnumValues() != null) {
        for (SmiNamedNumber nn : v.getEnumValues()) {
          if (nn.getValue().intValue() == n) {
            return nn.getId() + "(" + n + ")";
          }
        }
      }
      return Integer.toString(n);
    }
    if (value instanceof TimeTicks) {
      long s = ((TimeTicks) value).getValue() / 100;
      String text = s % 60 + " seconds";
      if (s >= 60) {
        text = s / 60 % 60 + " minutes, " + text;
      }
      if (s >= 3600) {
        text = s / 3600 % 24 + " hours, " + text;
      }
      return s >= 86400 ? s / 86400 + " days, " + text : text;
    }
    if (value instanceof OctetString && !(value instanceof Opaque)) {
      byte[] b = ((OctetString) value).getValue();
      for (byte c : b) {
        if ((c < 0x20 || c > 0x7e) && c != '\t' && c != '\r' && c != '\n') {
          return ((OctetString) value).toHexString(' ');
        }
      }
      return new String(b);
    }
    if (value instanceof Opaque) {
      return ((Opaque) value).toHexString(' ');
    }
    if (value instanceof OID) {
      return "." + value;
    }
    if (value instanceof Null) {
      return "NULL";
    }
    return value.toString();
  }

  /** The SMI syntax (SNMP4J's SMIConstants) the loaded MIB gives the object of this OID, or -1. */
  public static int syntax(OID oid) {
    SmiVariable v = variable(oid);
    for (SmiType t = v == null ? null : v.getType(); t != null; t = t.getBaseType()) {
      switch (String.valueOf(t.getId())) {
        case "IpAddress": return SMIConstants.SYNTAX_IPADDRESS;
        case "Counter32": case "Counter": return SMIConstants.SYNTAX_COUNTER32;
        case "Gauge32": case "Gauge": case "Unsigned32": return SMIConstants.SYNTAX_GAUGE32;
        case "TimeTicks": return SMIConstants.SYNTAX_TIMETICKS;
        case "Counter64": return SMIConstants.SYNTAX_COUNTER64;
        default:
      }
    }
    SmiPrimitiveType type = v == null ? null : v.getPrimitiveType();
    if (type == null) {
      return -1;
    }
    switch (type) {
      case ENUM:
      case INTEGER:
      case INTEGER_32: return SMIConstants.SYNTAX_INTEGER;
      case IP_ADDRESS: return SMIConstants.SYNTAX_IPADDRESS;
      case COUNTER_32: return SMIConstants.SYNTAX_COUNTER32;
      case GAUGE_32:
      case UNSIGNED_32: return SMIConstants.SYNTAX_GAUGE32;
      case TIME_TICKS: return SMIConstants.SYNTAX_TIMETICKS;
      case COUNTER_64: return SMIConstants.SYNTAX_COUNTER64;
      case OBJECT_IDENTIFIER: return SMIConstants.SYNTAX_OBJECT_IDENTIFIER;
      default: return SMIConstants.SYNTAX_OCTET_STRING;
    }
  }

  /**
   * The value to SET from its text: the type comes from the loaded MIB, else from the syntax given
   * (the current value's, or -1), else OCTET STRING. Integers take "n", "label(n)" or "label".
   */
  public static Variable encode(OID oid, String text, int syntax) {
    SmiVariable v = variable(oid);
    int typed = syntax(oid);
    syntax = typed != -1 ? typed : syntax;
    text = text == null ? "" : text;
    try {
      switch (syntax) {
        case SMIConstants.SYNTAX_INTEGER:
          return new Integer32(Integer.parseInt(number(v, text.trim())));
        case SMIConstants.SYNTAX_IPADDRESS:
          IpAddress ip = new IpAddress();
          if (!text.trim().matches("[0-9.]+") || !ip.parseAddress(text.trim())) {
            throw new NumberFormatException(text);
          }
          return ip;
        case SMIConstants.SYNTAX_COUNTER32:
          return new Counter32(Long.parseLong(text.trim()));
        case SMIConstants.SYNTAX_GAUGE32:
          return new Gauge32(Long.parseLong(text.trim()));
        case SMIConstants.SYNTAX_TIMETICKS:
          return new TimeTicks(Long.parseLong(text.trim()));
        case SMIConstants.SYNTAX_COUNTER64:
          return new Counter64(Long.parseLong(text.trim()));
        case SMIConstants.SYNTAX_OBJECT_IDENTIFIER:
          return new OID(text.trim().startsWith(".") ? text.trim().substring(1) : text.trim());
        default:
          return new OctetString(text);
      }
    } catch (RuntimeException e) {
      throw new IllegalArgumentException("cannot encode \"" + text + "\" for " + oid, e);
    }
  }

  private static String number(SmiVariable v, String text) {
    int open = text.indexOf('(');
    if (open >= 0 && text.endsWith(")")) {
      return text.substring(open + 1, text.length() - 1);
    }
    if (!text.matches("-?[0-9]+") && v != null && v.getEnumValues() != null) {
      for (SmiNamedNumber nn : v.getEnumValues()) {
        if (nn.getId().equals(text)) {
          return nn.getValue().toString();
        }
      }
    }
    return text;
  }
}
