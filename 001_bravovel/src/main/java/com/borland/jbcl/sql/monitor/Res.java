/*
 * Exposes the JDBC monitor's eight labels, mnemonics and titles as constants taken by index from a
 * ResTable bundle, after checking that the bundle's CRC32 matches the value compiled here. The
 * same strings can also be fetched by field name through getStringById or by raw index through
 * getString.
 */
package com.borland.jbcl.sql.monitor;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.MissingResourceException;

/**
 * JDBC monitor resource strings
 */
public class Res {

  /**
   * The cast requires the loaded bundle to extend this class's Table, as ResTable in this package
   * does.
   */
  private static Table table = (Table) java.util.ResourceBundle.getBundle("com.borland.jbcl.sql.monitor.ResTable");

  static {
    // Reject a resource table whose checksum does not match these string ids
    long crc = 2466225959L;
    try {
      crc = table.CRC32;
    } catch (Exception e) {
    }
    // A mismatch aborts class initialization; a zero CRC, or one that could not be read, passes.
    if (crc != 0L && crc != 2466225959L) {
      throw new MissingResourceException("Mismatching resources", "com.borland.jbcl.sql.monitor.ResTable", null);
    }
  }

  /**
   * Indexes 0 to 7 must follow the order of ResTable's stringTable, where each label is followed
   * by its mnemonic entry.
   */
  public static final String _Enable = table.getString(0);
  public static final String _EnableMnemonic = table.getString(1);
  public static final String _Save = table.getString(2);
  public static final String _SaveMnemonic = table.getString(3);
  public static final String _Clear = table.getString(4);
  public static final String _ClearMnemonic = table.getString(5);
  public static final String _SaveDlgTitle = table.getString(6);
  public static final String _MonitorTitle = table.getString(7);

  private static Class resourceClass = null;

  /** Look up a string by the name of its field, without the leading underscore */
  public static String getStringById(String nameID) {
    Class R = resourceClass;
    try {
      if (R == null) {
        R = resourceClass = loadResourceClass("com.borland.jbcl.sql.monitor.Res");
      }
      // For example, "Save" resolves to field _Save and returns the string at index 2. A name
      // without a matching static field gives null.
      Field f = R.getDeclaredField('_' + nameID);
      String text = (String)f.get(null);
      return text;
    } catch (Exception e) {
      return null;
    }
  }

  /** get a string from the table */
  public static String getString(int id) {
    return table.getString(id);
  }

  private static Class loadResourceClass(String className) {
    try {
      return  Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  public static class Table extends java.util.ResourceBundle {

    public String id = "com.borland.jbcl.sql.monitor.Res.Table";
    public String[] strings;
    public long CRC32 = 2466225959L;

    public static String getId(){
      return  "package com.borland.jbcl.sql.monitor; res";
    }

    public static long getCRC32() {
      return 2466225959L;
    }

    /**
     * Falls back to the table id followed by the index when the index is past the array or strings
     * is unset; for example, index 8 gives com.borland.jbcl.sql.monitor.Res.Table8.
     */
    public String getString(int id) {
      try {
        return strings[id];
      } catch (Exception ex) {
        return this.id + id;
      }
    }

    protected Object handleGetObject(String key) {
      return null;
    }

    public Enumeration getKeys() {
      return null;
    }

    public final String format(int id,Object[] arguments) {
      return java.text.MessageFormat.format(strings[id],arguments);
    }

    public final String format(int id,Object argument0) {
      return java.text.MessageFormat.format(strings[id],argument0);
    }

    public final String format(int id,Object argument0,Object argument1) {
      return java.text.MessageFormat.format(strings[id],argument0,argument1);
    }

    public final String format(int id,Object argument0,Object argument1,Object argument2) {
      return java.text.MessageFormat.format(strings[id],argument0,argument1,argument2);
    }

  }

}
