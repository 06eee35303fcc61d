/*
 * Holds an indexed string array behind the ResourceBundle type and returns or formats entries by
 * position through MessageFormat. Keyed lookup does nothing here, since handleGetObject and
 * getKeys both return null.
 */
package com.borland.jbcl.control;

public class Res$Table extends java.util.ResourceBundle {
  public String id = "com.borland.jbcl.control.Res.Table";
  public String[] strings;
  public long CRC32 = 1738537154L;
  public static String getId() {return "package com.borland.jbcl.control; res";}
  public static long getCRC32() {return 1738537154L;}
  public String getString(int ix){
    try {
      // A null array or an index out of range gives id followed by the index instead of throwing,
      // such as com.borland.jbcl.control.Res.Table300 for index 300.
      return strings[ix];
    }catch (Exception x){
      return id + ix;
    }
  }
  protected Object handleGetObject(String key){return null;}
  public java.util.Enumeration getKeys() {return null;}
  public final String format(int ix,Object arg0){
    return java.text.MessageFormat.format(strings[ix],  arg0);
  }
  public final String format(int ix,Object arg0,Object arg1){
    return java.text.MessageFormat.format(strings[ix],  arg0,  arg1);
  }
  public final String format(int ix,Object arg0,Object arg1,Object arg2){
    return java.text.MessageFormat.format(strings[ix],  arg0,  arg1,  arg2);
  }
  public final String format(int ix,Object[] args){
    return java.text.MessageFormat.format(strings[ix], args);
  }
}
