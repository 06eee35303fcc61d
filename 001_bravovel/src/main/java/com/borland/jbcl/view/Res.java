/*
 * Holds the view package's error messages and the display labels for component properties as
 * constants, each read during class initialization from one slot of a locale-chosen ResTable
 * bundle. Initialization loads the bundle, checks its CRC32, then fills 99 constants for indexes 0
 * through 98 in order. Callers use the constants directly, look one up by field name with
 * getStringById, or read an index with getString. The nested Table supplies the array and the
 * index-based lookup and formatting.
 */
package com.borland.jbcl.view;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.MissingResourceException;

/**
 * View resource strings and UI delegate property strings
 */

public class Res {

  /**
   * getBundle tries locale-specific names before the base ResTable and throws
   * MissingResourceException when none is found. The result must also extend Table, or the cast
   * fails and Res cannot initialize.
   */
  private static Table table = (Table) java.util.ResourceBundle.getBundle("com.borland.jbcl.view.ResTable");

  static {
    // Reject a resource table whose checksum does not match these string ids
    long crc = 480696010L;
    try {
      crc = table.CRC32;
    } catch (Exception e) {
    }
    // Zero is accepted as well as the matching value. Any other CRC throws, and the JVM reports
    // this as an initialization error for Res.
    if (crc != 0L && crc != 480696010L) {
      throw new MissingResourceException("Mismatching resources", "com.borland.jbcl.view.ResTable", null);
    }
  }


  /**
   * Indexes 0 to 13 are messages, and the table must supply them in exactly this order.
   */
  public static final String _FileDialogNoFrame = table.getString(0);
  public static final String _BadVAlignment = table.getString(1);
  public static final String _BadHAlignment = table.getString(2);
  public static final String _FileNotFound = table.getString(3);
  public static final String _SelectImageFile = table.getString(4);
  public static final String _ColumnName = table.getString(5);
  public static final String _PropertyOutOfRange = table.getString(6);
  public static final String _NullRectangles = table.getString(7);
  public static final String _IllegalSubfocus = table.getString(8);
  public static final String _CantResetImageStream = table.getString(9);
  public static final String _EditorCannotPost = table.getString(10);
  public static final String _Ellipsis = table.getString(11);
  public static final String _NullData = table.getString(12);
  public static final String _Column = table.getString(13);

  /**
   * Indexes 14 to 71 are general property labels, numbered on from the messages without gaps, so
   * inserting a string in the table means renumbering every later constant.
   */
  public static final String _BI_alignment = table.getString(14);
  public static final String _BI_alwaysEdit = table.getString(15);
  public static final String _BI_autoEdit = table.getString(16);
  public static final String _BI_autoInsert = table.getString(17);
  public static final String _BI_background = table.getString(18);
  public static final String _BI_columnName = table.getString(19);
  public static final String _BI_dataSet = table.getString(20);
  public static final String _BI_dataToolTip = table.getString(21);
  public static final String _BI_doubleBuffered = table.getString(22);
  public static final String _BI_dragSubfocus = table.getString(23);
  public static final String _BI_editInPlace = table.getString(24);
  public static final String _BI_enabled = table.getString(25);
  public static final String _BI_flat = table.getString(26);
  public static final String _BI_focusAware = table.getString(27);
  public static final String _BI_font = table.getString(28);
  public static final String _BI_foreground = table.getString(29);
  public static final String _BI_growEditor = table.getString(30);
  public static final String _BI_hIndent = table.getString(31);
  public static final String _BI_itemMargins = table.getString(32);
  public static final String _BI_items = table.getString(33);
  public static final String _BI_label = table.getString(34);
  public static final String _BI_labels = table.getString(35);
  public static final String _BI_layout = table.getString(36);
  public static final String _BI_leftMargin = table.getString(37);
  public static final String _BI_margins = table.getString(38);
  public static final String _BI_model = table.getString(39);
  public static final String _BI_multiSelect = table.getString(40);
  public static final String _BI_navigateWithDataSet = table.getString(41);
  public static final String _BI_opaque = table.getString(42);
  public static final String _BI_orientation = table.getString(43);
  public static final String _BI_showRollover = table.getString(44);
  public static final String _BI_postOnEndEdit = table.getString(45);
  public static final String _BI_postOnFocusLost = table.getString(46);
  public static final String _BI_preferredSize = table.getString(47);
  public static final String _BI_readOnly = table.getString(48);
  public static final String _BI_resizable = table.getString(49);
  public static final String _BI_SBPolicy = table.getString(50);
  public static final String _BI_selectable = table.getString(51);
  public static final String _BI_selected = table.getString(52);
  public static final String _BI_showFocus = table.getString(53);
  public static final String _BI_showHScroll = table.getString(54);
  public static final String _BI_showPopup = table.getString(55);
  public static final String _BI_showVScroll = table.getString(56);
  public static final String _BI_size = table.getString(57);
  public static final String _BI_snapOrigin = table.getString(58);
  public static final String _BI_text = table.getString(59);
  public static final String _BI_texture = table.getString(60);
  public static final String _BI_toolTipText = table.getString(61);
  public static final String _BI_transparent = table.getString(62);
  public static final String _BI_title = table.getString(63);
  public static final String _BI_imageURL = table.getString(64);
  public static final String _BI_topMargin = table.getString(65);
  public static final String _BI_viewManager = table.getString(66);
  public static final String _BI_visible = table.getString(67);
  public static final String _BI_hgap = table.getString(68);
  public static final String _BI_vgap = table.getString(69);
  public static final String _BI_image = table.getString(70);
  public static final String _BI_imageName = table.getString(71);

  // ButtonControl
  public static final String _BI_ButtonControl_actionCmd = table.getString(72);

  // Grid
  public static final String _BI_Grid_autoAppend = table.getString(73);
  /**
   * Grid labels occupy indexes 73 to 92, right after the single ButtonControl entry at 72.
   */
  public static final String _BI_Grid_columnHeaderHeight = table.getString(74);
  public static final String _BI_Grid_columnHeaderVisible = table.getString(75);
  public static final String _BI_Grid_columnSizes = table.getString(76);
  public static final String _BI_Grid_defaultColumnWidth = table.getString(77);
  public static final String _BI_Grid_gridLineColor = table.getString(78);
  public static final String _BI_Grid_gridVisible = table.getString(79);
  public static final String _BI_Grid_horizontalLines = table.getString(80);
  public static final String _BI_Grid_moveableColumns = table.getString(81);
  public static final String _BI_Grid_navigateOnEnter = table.getString(82);
  public static final String _BI_Grid_navigateOnTab = table.getString(83);
  public static final String _BI_Grid_resizableColumns = table.getString(84);
  public static final String _BI_Grid_resizableRows = table.getString(85);
  public static final String _BI_Grid_rowHeaderVisible = table.getString(86);
  public static final String _BI_Grid_rowHeaderWidth = table.getString(87);
  public static final String _BI_Grid_selectColumn = table.getString(88);
  public static final String _BI_Grid_selectRow = table.getString(89);
  public static final String _BI_Grid_sortOnHeaderClick = table.getString(90);
  public static final String _BI_Grid_subfocus = table.getString(91);
  public static final String _BI_Grid_verticalLines = table.getString(92);

  // List
  public static final String _BI_List_autoAppend = table.getString(93);
  /**
   * List labels end at index 98. A table with fewer than 99 strings leaves the last constants
   * holding fallback text such as com.borland.jbcl.view.Res.Table98.
   */
  public static final String _BI_List_itemHeight = table.getString(94);
  public static final String _BI_List_itemWidth = table.getString(95);
  public static final String _BI_List_uniformHeight = table.getString(96);
  public static final String _BI_List_uniformWidth = table.getString(97);
  public static final String _BI_List_subfocus = table.getString(98);


  /**
   * Stays null until the first getStringById call stores the Res class here, so that later lookups
   * skip Class.forName.
   */
  private static Class resourceClass = null;

  /** Look up a string by the name of its field, without the leading underscore */
  public static String getStringById(String nameID) {
    Class R = resourceClass;
    try {
      if (R == null) {
        R = resourceClass = loadResourceClass("com.borland.jbcl.view.Res");
      }
      // Adds the underscore the constants carry, so "BI_Grid_subfocus" reads _BI_Grid_subfocus and
      // returns the value that constant holds, the string at index 91.
      Field f = R.getDeclaredField('_' + nameID);
      String text = (String)f.get(null);
      return text;
    } catch (Exception e) {
      // An unknown name raises NoSuchFieldException and returns null. A class loading failure
      // surfaces as NoClassDefFoundError, which this catch does not intercept.
      return null;
    }
  }

  /** get a string from the table */
  public static String getString(int id) {
    return table.getString(id);
  }

  /**
   * Rethrows ClassNotFoundException as an unchecked NoClassDefFoundError carrying the same
   * message.
   */
  private static Class loadResourceClass(String className) {
    try {
      return  Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Base for the bundle loaded above: subclasses fill strings, and the CRC32 field they inherit is
   * what the static check reads.
   */
  public static class Table extends java.util.ResourceBundle {

    public String id = "com.borland.jbcl.view.Res.Table";
    public String[] strings;
    public long CRC32 = 480696010L;

    public static String getId(){
      return  "package com.borland.jbcl.view; res";
    }

    /**
     * getId and getCRC32 are static, so a subclass declaring its own versions hides these rather
     * than overriding them. The initialization check reads the CRC32 field, not this method.
     */
    public static long getCRC32() {
      return 480696010L;
    }

    /**
     * Any exception from the array access, whether an index past the end, a negative index or a
     * null array, yields id followed by the index; for example, 120 gives
     * com.borland.jbcl.view.Res.Table120.
     */
    public String getString(int id) {
      try {
        return strings[id];
      } catch (Exception ex) {
        return this.id + id;
      }
    }

    /**
     * Key-based lookups find nothing here, so ResourceBundle.getObject with a string key falls
     * back to a parent bundle if one is set and otherwise throws MissingResourceException. These
     * strings are reached only by index.
     */
    protected Object handleGetObject(String key) {
      return null;
    }

    public Enumeration getKeys() {
      return null;
    }

    /**
     * The format overloads read strings[id] without the getString fallback, so a bad index throws.
     * MessageFormat fills the found pattern's placeholders, such as {0}, from the arguments.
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
