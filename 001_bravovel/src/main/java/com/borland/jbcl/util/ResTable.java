/*
 * Supplies the util package's English strings; the constructor installs stringTable, whose four
 * entries must stay in the order of Res's index constants.
 */
package com.borland.jbcl.util;

public class ResTable extends Res.Table {

  private static final String[] stringTable = {
    "Current Look & Feel",
    "Root component",
    "ColorWheel increment must be in range (1-255)",
    "Invalid ColorWheel cycle: "
  };

  public static final String signature = "";
  public ResTable() {
    strings = stringTable;
  }

  public static String getId(){
    return  "package com.borland.jbcl.util;  res";
  }

  public static long getCRC32() {
    return 1201579124L;
  }

}
