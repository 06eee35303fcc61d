/*
 * Exposes the model package's message strings as constants, each read from one fixed slot of a
 * Table bundle chosen for the default locale. Static initialization runs in textual order: the
 * bundle is loaded, its CRC32 is checked, and only then are the constants filled. As a result, a
 * mismatched table fails before any string is read. getStringById reaches the same constants by
 * field name, and getString reaches the array by index.
 */
package com.borland.jbcl.model;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.MissingResourceException;

/**
 * Model resource strings
 */
public class Res {

  /**
   * ResourceBundle.getBundle picks the default locale's ResTable variant when one exists and
   * otherwise the base ResTable. A bundle that does not extend Table fails this cast during class
   * initialization.
   */
  private static Table table = (Table) java.util.ResourceBundle.getBundle("com.borland.jbcl.model.ResTable");

  static {
    // Reject a resource table whose checksum does not match these string ids
    long crc = 3521306772L;
    // If reading the field throws, crc keeps the expected value and the check passes. A table
    // reporting 0 is also accepted.
    try {
      crc = table.CRC32;
    } catch (Exception e) {
    }
    // Throwing here aborts class initialization, so later uses of Res fail instead of returning
    // strings from a table whose indexes may not line up.
    if (crc != 0L && crc != 3521306772L) {
      throw new MissingResourceException("Mismatching resources", "com.borland.jbcl.model.ResTable", null);
    }
  }

  /**
   * Each constant is bound only to its slot number, so moving an entry in the table's strings
   * array shifts the meaning of every constant after it.
   */
  public static final String _DeleteFrom = table.getString(0);
  public static final String _InsertInto = table.getString(1);
  public static final String _Values = table.getString(2);
  public static final String __Partial = table.getString(3);
  public static final String __Next = table.getString(4);
  public static final String __Prior = table.getString(5);
  public static final String __CaseInsensitive = table.getString(6);
  public static final String __Closest = table.getString(7);
  public static final String __First = table.getString(8);
  public static final String __Last = table.getString(9);
  public static final String __Fast = table.getString(10);
  public static final String _Where = table.getString(11);
  public static final String _Unknown = table.getString(12);
  public static final String _Select = table.getString(13);
  public static final String _As = table.getString(14);
  public static final String _CantAdd = table.getString(15);
  public static final String _TreeCircularity = table.getString(16);
  public static final String _TreeNode = table.getString(17);
  public static final String _TreeNode1 = table.getString(18);
  public static final String _TreeNode2 = table.getString(19);
  public static final String _TreeNode3 = table.getString(20);
  public static final String _TreeNode4 = table.getString(21);
  public static final String _NoVariableSize = table.getString(22);
  public static final String _NoVariableRows = table.getString(23);
  public static final String _NoVariableColumns = table.getString(24);
  public static final String _Error = table.getString(25);
  public static final String _NoModelSet = table.getString(26);

  private static Class resourceClass = null;

  /** Look up a string by the name of its field, without the leading underscore */
  public static String getStringById(String nameID) {
    Class R = resourceClass;
    try {
      if (R == null) {
        R = resourceClass = loadResourceClass("com.borland.jbcl.model.Res");
      }
      // The name gets an underscore prefix, so "Select" reads _Select, which holds index 13. An
      // unknown name throws NoSuchFieldException and yields null, but a NoClassDefFoundError from
      // loading is an Error and escapes this catch.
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

    public String id = "com.borland.jbcl.model.Res.Table";
    public String[] strings;
    public long CRC32 = 3521306772L;

    public static String getId(){
      return  "package com.borland.jbcl.model; res";
    }

    public static long getCRC32() {
      return 3521306772L;
    }

    /**
     * An index past the array, or an unset array, returns id plus the index instead of throwing;
     * for example, index 99 gives com.borland.jbcl.model.Res.Table99.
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
