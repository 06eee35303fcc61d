/*
 * Provides the util package's four strings, look-and-feel property labels and color wheel
 * messages, as constants read by index from a ResTable bundle once its CRC32 has been checked.
 * Lookup by field name and plain lookup by index share the same table.
 */
package com.borland.jbcl.util;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.MissingResourceException;

/**
 * Util package resource strings
 */

public class Res {

  /**
   * Loaded before the static block runs, because static initializers execute in textual order.
   */
  private static Table table = (Table) java.util.ResourceBundle.getBundle("com.borland.jbcl.util.ResTable");

  static {
    // Reject a resource table whose checksum does not match these string ids
    long crc = 1201579124L;
    try {
      crc = table.CRC32;
    } catch (Exception e) {
    }
    // Only a nonzero CRC that differs from the compiled value is rejected, and the rejection makes
    // Res unusable through an initialization error.
    if (crc != 0L && crc != 1201579124L) {
      throw new MissingResourceException("Mismatching resources", "com.borland.jbcl.util.ResTable", null);
    }
  }

  public static final String _BI_LF_lookAndFeel = table.getString(0);
  public static final String _BI_LF_rootComponent = table.getString(1);
  public static final String _NotInRange = table.getString(2);
  public static final String _InvalidCycle = table.getString(3);

  private static Class resourceClass = null;

  /** Look up a string by the name of its field, without the leading underscore */
  public static String getStringById(String nameID) {
    Class R = resourceClass;
    try {
      if (R == null) {
        R = resourceClass = loadResourceClass("com.borland.jbcl.util.Res");
      }
      // For example, "NotInRange" reads _NotInRange, which holds index 2.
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

    public String id = "com.borland.jbcl.util.Res.Table";
    public String[] strings;
    public long CRC32 = 1201579124L;

    public static String getId(){
      return  "package com.borland.jbcl.util; res";
    }

    public static long getCRC32() {
      return 1201579124L;
    }

    public String getString(int id) {
      try {
        return strings[id];
      } catch (Exception ex) {
        // With the shipped four-entry table, index 4 returns com.borland.jbcl.util.Res.Table4
        // rather than throwing.
        return this.id + id;
      }
    }

    protected Object handleGetObject(String key) {
      return null;
    }

    public Enumeration getKeys() {
      return null;
    }

    /**
     * Unlike getString, the format methods index strings directly, so an out-of-range id throws
     * ArrayIndexOutOfBoundsException before MessageFormat expands the pattern.
     */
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
