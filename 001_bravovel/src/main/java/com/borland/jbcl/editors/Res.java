/*
 * Loads one resource table when the class is initialized, checks its stamp, and copies its entries
 * into named string constants. Callers can then read text by constant, by the constant's name
 * without its leading underscore, or by index. Static initialization runs in textual order: first
 * the bundle field, then the stamp check, then the constants. Because of this order, a mismatched
 * table stops class loading before any entry is read.
 */
package com.borland.jbcl.editors;

import java.lang.reflect.Field;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Every member is static, so the class is used through its fields and static methods.
 */
public class Res {

  // Resource Declarations and Access Methods ------------------------------

  private static Res$Table bundle  = (Res$Table) ResourceBundle.getBundle("com.borland.jbcl.editors.ResTable");


  /**
   * bundle crc check
   */

  static {
    // Starts at the expected stamp so that a failure to read the table's field falls through the
    // check instead of throwing.
    long crc = 2741193098L;
    try {
      // Reads the instance field rather than the static getCRC32, so a table subclass that assigns
      // another value to CRC32 is caught here.
      crc = bundle.CRC32;
    } catch (Exception e) {}
    // A stamp of zero or the expected value passes. Any other value aborts class initialization
    // with MissingResourceException before the constants below are set, and later uses of Res then
    // fail with NoClassDefFoundError.
    if (crc != 0 && crc != 2741193098L)
      throw new MissingResourceException("Mismatching resources", "com.borland.jbcl.editors.ResTable", null);
  }


  // Constant Resources ------------------------------
  public static final String _DEFAULT = bundle.getString(0);
  /**
   * Each constant is read once, at class initialization, from the bundle loaded for the default
   * locale in effect at that moment. Later locale changes do not alter these values. Positions run
   * from 0 to 98 in declaration order, so inserting an entry into the table shifts every later
   * name unless the indexes here are updated as well. If the table's array is too short, a
   * constant receives the table's fallback text instead of failing.
   */
  public static final String _TRUE = bundle.getString(1);
  public static final String _FALSE = bundle.getString(2);
  public static final String _NONE = bundle.getString(3);
  public static final String _READ_UNCOMMITTED = bundle.getString(4);
  public static final String _READ_COMMITTED = bundle.getString(5);
  public static final String _REPEATABLE_READ = bundle.getString(6);
  public static final String _SERIALIZABLE = bundle.getString(7);
  public static final String _UNKNOWN = bundle.getString(8);
  public static final String _INTERBASE = bundle.getString(9);
  public static final String _ORACLE = bundle.getString(10);
  public static final String _LOCALE_DEFAULT = bundle.getString(11);
  public static final String _NO_CALC = bundle.getString(12);
  public static final String _CALC = bundle.getString(13);
  public static final String _AGGREGATE = bundle.getString(14);
  public static final String _LOOKUP = bundle.getString(15);
  public static final String _ASCII = bundle.getString(16);
  public static final String _ENCODED = bundle.getString(17);
  public static final String _LeftTop = bundle.getString(18);
  public static final String _LeftMiddle = bundle.getString(19);
  public static final String _LeftBottom = bundle.getString(20);
  public static final String _LeftVStretch = bundle.getString(21);
  public static final String _CenterTop = bundle.getString(22);
  public static final String _CenterMiddle = bundle.getString(23);
  public static final String _CenterBottom = bundle.getString(24);
  public static final String _CenterVStretch = bundle.getString(25);
  public static final String _RightTop = bundle.getString(26);
  public static final String _RightMiddle = bundle.getString(27);
  public static final String _RightBottom = bundle.getString(28);
  public static final String _RightVStretch = bundle.getString(29);
  public static final String _HStretchTop = bundle.getString(30);
  public static final String _HStretchMiddle = bundle.getString(31);
  public static final String _HStretchBottom = bundle.getString(32);
  public static final String _HStretchVStretch = bundle.getString(33);
  public static final String _Left = bundle.getString(34);
  public static final String _Center = bundle.getString(35);
  public static final String _Right = bundle.getString(36);
  public static final String _Flat = bundle.getString(37);
  public static final String _Raised = bundle.getString(38);
  public static final String _Lowered = bundle.getString(39);
  public static final String _TextOnly = bundle.getString(40);
  public static final String _ImageOnly = bundle.getString(41);
  public static final String _TextAndImage = bundle.getString(42);
  public static final String _Horizontal = bundle.getString(43);
  public static final String _Vertical = bundle.getString(44);
  public static final String _Rectangle = bundle.getString(45);
  public static final String _Square = bundle.getString(46);
  public static final String _RoundRect = bundle.getString(47);
  public static final String _RoundSquare = bundle.getString(48);
  public static final String _Ellipse = bundle.getString(49);
  public static final String _Circle = bundle.getString(50);
  public static final String _HorzLine = bundle.getString(51);
  public static final String _VertLine = bundle.getString(52);
  public static final String _PosSlopeLine = bundle.getString(53);
  public static final String _NegSlopeLine = bundle.getString(54);
  public static final String _Unassigned = bundle.getString(55);
  public static final String _WhereAll = bundle.getString(56);
  public static final String _WhereKeyOnly = bundle.getString(57);
  public static final String _WhereChanged = bundle.getString(58);
  public static final String _FileNameLabel = bundle.getString(59);
  public static final String _DirectoryLabel = bundle.getString(60);
  public static final String _DirectoryLabelText = bundle.getString(61);
  public static final String _Load = bundle.getString(62);
  public static final String _Save2 = bundle.getString(63);
  public static final String _Ok = bundle.getString(64);
  public static final String _Yes = bundle.getString(65);
  public static final String _Yes2 = bundle.getString(66);
  public static final String _No = bundle.getString(67);
  public static final String _No2 = bundle.getString(68);
  public static final String _Cancel = bundle.getString(69);
  public static final String _Cancel2 = bundle.getString(70);
  public static final String _OkCancel = bundle.getString(71);
  public static final String _YesNo = bundle.getString(72);
  public static final String _YesNoCancel = bundle.getString(73);
  public static final String _Pluses = bundle.getString(74);
  public static final String _Arrows = bundle.getString(75);
  public static final String _MoveNodeUp = bundle.getString(76);
  public static final String _MoveNodeDown = bundle.getString(77);
  public static final String _AddChild = bundle.getString(78);
  public static final String _RemoveNode = bundle.getString(79);
  public static final String _ClearTree = bundle.getString(80);
  public static final String _NewNode = bundle.getString(81);
  public static final String _NewChild = bundle.getString(82);
  public static final String _MoveUp = bundle.getString(83);
  public static final String _MoveDown = bundle.getString(84);
  public static final String _Add = bundle.getString(85);
  public static final String _Remove = bundle.getString(86);
  public static final String _Clear = bundle.getString(87);
  public static final String _ListDirections = bundle.getString(88);
  public static final String _ItemX = bundle.getString(89);
  public static final String _AddRow = bundle.getString(90);
  public static final String _RemoveRow = bundle.getString(91);
  public static final String _AddColumn = bundle.getString(92);
  public static final String _RemoveColumn = bundle.getString(93);
  public static final String _GridDirections = bundle.getString(94);
  public static final String _SBP_AsNeeded = bundle.getString(95);
  public static final String _SBP_Always = bundle.getString(96);
  public static final String _SBP_Never = bundle.getString(97);
  /**
   * Highest index with a name. getString(int) below accepts any int, and positions without a
   * constant still come straight from the table.
   */
  public static final String _FileChooserTitle = bundle.getString(98);


  // String-Id Access Methods ------------------------------

  public static String getStringById(String id) {
    // Reflection finds the constant by its declared name. For example, getStringById("Ok") reads
    // field _Ok and so returns the same text as getString(64).
    try {
      // looks up the matching "_" constant of this class by reflection
      Field fld = Res.class.getDeclaredField("_" + id);
      // The fields are static, so null is passed as the receiver.
      String str = (String) fld.get(null);
      return str;
    }
    catch (Exception e) {
      // An unknown id returns null instead of throwing. This covers a case mismatch such as "ok"
      // and a null id, which builds the name "_null".
      return null;
    }
  }


  // Index Access Methods ------------------------------

  public static String getString(int ix) { return  bundle.getString(ix); }


}
