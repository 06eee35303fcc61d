/*
 * Supplies the monitor's English strings; the constructor installs stringTable as strings, and its
 * order must match the indexes Res reads.
 */
package com.borland.jbcl.sql.monitor;

public class ResTable extends Res.Table {

  private static final String[] stringTable = {
    "Enable log output",
    "",
    "Save to File",
    "",
    "Clear log",
    "",
    "Save output to file",
    "JDBC Monitor Dialog"
  };

  public static final String signature = "";
  public ResTable() {
    strings = stringTable;
  }

  public static String getId(){
    return  "package com.borland.jbcl.sql.monitor;  res";
  }

  public static long getCRC32() {
    return 2466225959L;
  }

}
