/*
 * Holds a bundle's text in an index-addressed array and serves it by position, either raw or
 * filled in through MessageFormat. The format methods have no fallback, so a bad index or a null
 * array throws.
 */
package com.borland.jbcl.editors;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**  Base class for Resource table.
  */
public class Res$Table extends ResourceBundle {

  /**
   * Prefix of the fallback text that getString returns when an entry cannot be read.
   */
  public String id = "com.borland.jbcl.editors.Res.Table";

  public static String getId() { return "package com.borland.jbcl.editors; res"; }
  public static long getCRC32() { return 2741193098L; }
  public String[] strings;
  public long CRC32 = 2741193098L;


  public String getString(int ix) {
    try {
	  return strings[ix];
    }
    catch (Exception e) {
      // Any failure, such as a null array or an index out of range, yields id plus the index. For
      // example, index 7 gives id followed by "7".
      return id + String.valueOf(ix);
    }
  }
  protected Object handleGetObject(String key) { return null; }
  public Enumeration getKeys() { return null; }


  /**  format the indicated resource with the given arguments.
    */

  public final String format(int ix, Object[] args) { return MessageFormat.format(strings[ix], args); }
  public final String format(int ix, Object value) { return MessageFormat.format(strings[ix], new Object[] {value}); }
  public final String format(int ix, Object v1, Object v2) { return MessageFormat.format(strings[ix], new Object[] {v1, v2}); }
  public final String format(int ix, Object v1, Object v2, Object v3) { return MessageFormat.format(strings[ix], new Object[] {v1, v2, v3}); }

}
