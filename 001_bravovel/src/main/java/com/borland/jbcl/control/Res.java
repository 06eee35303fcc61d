/*
 * Loads the string table bundle once, while the class initializes, checks the checksum carried by
 * that bundle against the one compiled into Res$Table, and copies each indexed entry into a named
 * public constant. Callers can read the constants directly, fetch an entry by number through
 * getString, or look one up by the constant's name through getStringById, which reflects over
 * those same fields. All state is static and is set during class initialization. The table must be
 * assigned before the checksum block and before the constants, and the textual order of the
 * declarations guarantees this, because static initializers run top to bottom.
 */
package com.borland.jbcl.control;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/*
 * This class contains resourced strings and statics used within the
 * Resource string table framework.
 */


public class Res {
  /**
   * getBundle throws MissingResourceException when no bundle with this base name is found, and the
   * cast throws ClassCastException when the bundle it finds is not a Res$Table. Either exception
   * thrown here aborts initialization of Res. The first use of the class then fails with
   * ExceptionInInitializerError, and every later use fails with NoClassDefFoundError.
   */
  private static Res$Table table = (Res$Table)ResourceBundle.getBundle("com.borland.jbcl.control.ResTable");
  static{
    // Reject a loaded table whose checksum does not match this class.
    long crc32 = 0;
    // The checksum is read from the public field of the loaded instance, not from the static
    // method. Any exception from this read is swallowed and leaves crc32 at 0.
    try {
      crc32 = table.CRC32
        ;
    } catch (Exception e) {
    }
    // A reading of zero skips the comparison, so the table is rejected only when a nonzero value
    // differs from the one compiled into Res$Table. An exception thrown from a static block fails
    // class initialization just like one thrown from a field initializer.
    if (crc32 != 0 && crc32 != Res$Table.getCRC32()) {
      // The base name passed here matches the one requested above, and the key is null, so the
      // message names the rejected bundle rather than a missing entry.
      throw new MissingResourceException("Mismatching resources","com.borland.jbcl.control.ResTable", null);
    }
  }




  /**
   * These initializers run in textual order after the checksum block, and each one reads a single
   * slot of the table. The index is part of the contract: inserting or reordering a constant
   * shifts every name below it onto a different entry. An index the table lacks does not throw; it
   * takes the fallback text from Res$Table.getString, such as com.borland.jbcl.control.Res.Table5
   * for index 5. The initializer is a method call, so these are not compile-time constants and are
   * not inlined into other classes. A changed bundle therefore shows through without recompiling
   * the callers.
   */
  public static final String _OK = table.getString(0);
  public static final String _Yes = table.getString(1);
  public static final String _Yes1 = table.getString(2);
  public static final String _No = table.getString(3);
  public static final String _No1 = table.getString(4);
  public static final String _Cancel = table.getString(5);
  public static final String _Cancel1 = table.getString(6);
  public static final String _Help = table.getString(7);
  public static final String _Apply = table.getString(8);
  public static final String _Done = table.getString(9);
  /**
   * _NextButton at 10 and _Next at 27 are separate entries, so changing one leaves the other
   * untouched.
   */
  public static final String _NextButton = table.getString(10);
  public static final String _Previous = table.getString(11);
  public static final String _Details = table.getString(12);
  public static final String _Bold = table.getString(13);
  public static final String _BoldMnemonic = table.getString(14);
  public static final String _Italic = table.getString(15);
  public static final String _ItalicMnemonic = table.getString(16);
  public static final String _FontSample = table.getString(17);
  public static final String _Size = table.getString(18);
  public static final String _Column = table.getString(19);
  public static final String _CantNavigateDC = table.getString(20);
  public static final String _RecordId = table.getString(21);
  public static final String _EmptyDataSet = table.getString(22);
  public static final String _RowsLoaded = table.getString(23);
  public static final String _FileNotFound = table.getString(24);
  /**
   * From here to _Refresh at 34, the names run in an unbroken sequence, one index per line.
   */
  public static final String _First = table.getString(25);
  public static final String _Prior = table.getString(26);
  public static final String _Next = table.getString(27);
  public static final String _Last = table.getString(28);
  public static final String _Insert = table.getString(29);
  public static final String _Delete = table.getString(30);
  public static final String _Post = table.getString(31);
  public static final String _Ditto = table.getString(32);
  public static final String _Save = table.getString(33);
  public static final String _Refresh = table.getString(34);
  public static final String _InvalidButtons = table.getString(35);
  public static final String _InvalidButtonType = table.getString(36);
  public static final String _CustomColorGroupBox = table.getString(37);
  public static final String _StandardColors = table.getString(38);
  public static final String _Sample = table.getString(39);
  public static final String _RedLabel = table.getString(40);
  public static final String _GreenLabel = table.getString(41);
  public static final String _BlueLabel = table.getString(42);
  public static final String _Hue = table.getString(43);
  public static final String _Saturation = table.getString(44);
  public static final String _Brightness = table.getString(45);
  public static final String _CustomColorTag = table.getString(46);
  public static final String _GridPopupTitle = table.getString(47);
  public static final String _Caption = table.getString(48);
  public static final String _Alignment = table.getString(49);
  public static final String _AlignLeft = table.getString(50);
  public static final String _AlignRight = table.getString(51);
  public static final String _AlignCenter = table.getString(52);
  public static final String _AlignHStretch = table.getString(53);
  public static final String _AlignTop = table.getString(54);
  public static final String _AlignMiddle = table.getString(55);
  public static final String _AlignBottom = table.getString(56);
  public static final String _AlignVStretch = table.getString(57);
  public static final String _ToggleSort = table.getString(58);
  public static final String _PostChanges = table.getString(59);
  public static final String _CancelRow = table.getString(60);
  public static final String _InsertRow = table.getString(61);
  public static final String _DeleteRow = table.getString(62);
  public static final String _InsertColumn = table.getString(63);
  public static final String _DeleteColumn = table.getString(64);
  public static final String _PickBackground = table.getString(65);
  public static final String _PickForeground = table.getString(66);
  public static final String _PickFont = table.getString(67);
  public static final String _CaptionCaption = table.getString(68);
  public static final String _BGColorCaption = table.getString(69);
  public static final String _FGColorCaption = table.getString(70);
  public static final String _FontCaption = table.getString(71);
  public static final String _ReadOnlySet = table.getString(72);
  public static final String _UserName = table.getString(73);
  public static final String _Password = table.getString(74);
  public static final String _NoFrame = table.getString(75);
  public static final String _DataEntryIncomplete = table.getString(76);
  public static final String _ItemsAndDataSet = table.getString(77);
  public static final String _RecursiveModel = table.getString(78);
  public static final String _LayoutNotSupported = table.getString(79);
  public static final String _PaneLayoutOnly = table.getString(80);
  public static final String _FlowGridLayoutsOnly = table.getString(81);

  /**
   * The _BI_ group continues the same numbering with no gap, from 81 on the line above to 82 here.
   * getStringById reaches these fields by the part after the leading underscore; for example, id
   * BI_font reads _BI_font, which holds entry 96.
   */
  public static final String _BI_alignment = table.getString(82);
  public static final String _BI_alwaysEdit = table.getString(83);
  public static final String _BI_autoEdit = table.getString(84);
  public static final String _BI_autoInsert = table.getString(85);
  public static final String _BI_background = table.getString(86);
  public static final String _BI_columnName = table.getString(87);
  public static final String _BI_dataSet = table.getString(88);
  public static final String _BI_dataToolTip = table.getString(89);
  public static final String _BI_doubleBuffered = table.getString(90);
  public static final String _BI_dragSubfocus = table.getString(91);
  public static final String _BI_editInPlace = table.getString(92);
  public static final String _BI_enabled = table.getString(93);
  public static final String _BI_flat = table.getString(94);
  public static final String _BI_focusAware = table.getString(95);
  public static final String _BI_font = table.getString(96);
  public static final String _BI_foreground = table.getString(97);
  public static final String _BI_growEditor = table.getString(98);
  public static final String _BI_hIndent = table.getString(99);
  public static final String _BI_itemMargins = table.getString(100);
  public static final String _BI_items = table.getString(101);
  public static final String _BI_label = table.getString(102);
  public static final String _BI_labels = table.getString(103);
  public static final String _BI_layout = table.getString(104);
  public static final String _BI_leftMargin = table.getString(105);
  public static final String _BI_margins = table.getString(106);
  public static final String _BI_multiSelect = table.getString(107);
  public static final String _BI_navigateWithDataSet = table.getString(108);
  public static final String _BI_opaque = table.getString(109);
  public static final String _BI_orientation = table.getString(110);
  public static final String _BI_showRollover = table.getString(111);
  public static final String _BI_postOnEndEdit = table.getString(112);
  public static final String _BI_postOnFocusLost = table.getString(113);
  public static final String _BI_preferredSize = table.getString(114);
  public static final String _BI_readOnly = table.getString(115);
  public static final String _BI_resizable = table.getString(116);
  public static final String _BI_selectable = table.getString(117);
  public static final String _BI_selected = table.getString(118);
  public static final String _BI_showFocus = table.getString(119);
  public static final String _BI_showHScroll = table.getString(120);
  public static final String _BI_showPopup = table.getString(121);
  public static final String _BI_showVScroll = table.getString(122);
  public static final String _BI_size = table.getString(123);
  public static final String _BI_snapOrigin = table.getString(124);
  public static final String _BI_text = table.getString(125);
  public static final String _BI_texture = table.getString(126);
  public static final String _BI_toolTipText = table.getString(127);
  public static final String _BI_transparent = table.getString(128);
  public static final String _BI_title = table.getString(129);
  public static final String _BI_imageURL = table.getString(130);
  public static final String _BI_topMargin = table.getString(131);
  public static final String _BI_visible = table.getString(132);
  public static final String _BI_hgap = table.getString(133);
  public static final String _BI_vgap = table.getString(134);
  public static final String _BI_image = table.getString(135);
  public static final String _BI_imageName = table.getString(136);
  /**
   * Names that carry a class segment, such as _BI_BevelPanel_bevelInner at 137, are separate
   * fields from the plain _BI_ names. A reflective lookup has to spell out the full segment, as in
   * BI_BevelPanel_bevelInner.
   */
  public static final String _BI_BevelPanel_bevelInner = table.getString(137);
  public static final String _BI_BevelPanel_bevelOuter = table.getString(138);
  public static final String _BI_BevelPanel_soft = table.getString(139);
  public static final String _BI_ButtonBar_labels = table.getString(140);
  public static final String _BI_ButtonBar_imageBase = table.getString(141);
  public static final String _BI_ButtonBar_imageNames = table.getString(142);
  public static final String _BI_ButtonBar_buttonType = table.getString(143);
  public static final String _BI_ButtonBar_alignment = table.getString(144);
  public static final String _BI_ButtonControl_actionCmd = table.getString(145);
  public static final String _BI_ButtonControl_image = table.getString(146);
  public static final String _BI_ButtonControl_imageName = table.getString(147);
  public static final String _BI_ButtonControl_imageFirst = table.getString(148);
  public static final String _BI_Choice_autoAdd = table.getString(149);
  public static final String _BI_CheckboxControl_cbGroup = table.getString(150);
  public static final String _BI_CheckboxControl_checked = table.getString(151);
  public static final String _BI_Locator_caseSensitive = table.getString(152);
  public static final String _BI_DecFrame_menuBar = table.getString(153);
  public static final String _BI_DecFrame_iconImage = table.getString(154);
  public static final String _BI_DecFrame_exitOnClose = table.getString(155);
  public static final String _BI_DecFrame_disposeOnClose = table.getString(156);
  /**
   * _BI_Grid_autoAppend at 157 and _BI_List_autoAppend at 177 are distinct entries even though
   * their last segment is the same.
   */
  public static final String _BI_Grid_autoAppend = table.getString(157);
  public static final String _BI_Grid_columnHeaderHeight = table.getString(158);
  public static final String _BI_Grid_columnHeaderVisible = table.getString(159);
  public static final String _BI_Grid_columnCaptions = table.getString(160);
  public static final String _BI_Grid_defaultColumnWidth = table.getString(161);
  public static final String _BI_Grid_gridLineColor = table.getString(162);
  public static final String _BI_Grid_gridVisible = table.getString(163);
  public static final String _BI_Grid_horizontalLines = table.getString(164);
  public static final String _BI_Grid_moveableColumns = table.getString(165);
  public static final String _BI_Grid_navigateOnEnter = table.getString(166);
  public static final String _BI_Grid_navigateOnTab = table.getString(167);
  public static final String _BI_Grid_resizableColumns = table.getString(168);
  public static final String _BI_Grid_resizableRows = table.getString(169);
  public static final String _BI_Grid_rowHeaderVisible = table.getString(170);
  public static final String _BI_Grid_rowHeaderWidth = table.getString(171);
  public static final String _BI_Grid_selectColumn = table.getString(172);
  public static final String _BI_Grid_selectRow = table.getString(173);
  public static final String _BI_Grid_sortOnHeaderClick = table.getString(174);
  public static final String _BI_Grid_subfocus = table.getString(175);
  public static final String _BI_Grid_verticalLines = table.getString(176);
  public static final String _BI_List_autoAppend = table.getString(177);
  public static final String _BI_List_itemHeight = table.getString(178);
  public static final String _BI_List_itemWidth = table.getString(179);
  public static final String _BI_List_uniformHeight = table.getString(180);
  public static final String _BI_List_uniformWidth = table.getString(181);
  public static final String _BI_List_subfocus = table.getString(182);
  public static final String _BI_Shape_drawEdge = table.getString(183);
  public static final String _BI_Shape_edgeColor = table.getString(184);
  public static final String _BI_Shape_type = table.getString(185);
  public static final String _BI_Shape_fill = table.getString(186);
  public static final String _BI_SplitPanel_dividerColor = table.getString(187);
  public static final String _BI_SplitPanel_gap = table.getString(188);
  public static final String _BI_Tabset_clientBordered = table.getString(189);
  public static final String _BI_Tabset_selectedIndex = table.getString(190);
  public static final String _BI_Tabset_tabsOnTop = table.getString(191);
  public static final String _BI_Text_caretPosition = table.getString(192);
  public static final String _BI_Text_columns = table.getString(193);
  public static final String _BI_Text_echoChar = table.getString(194);
  public static final String _BI_Text_editable = table.getString(195);
  public static final String _BI_Text_rows = table.getString(196);
  public static final String _BI_Text_selectionEnd = table.getString(197);
  public static final String _BI_Text_selectionStart = table.getString(198);
  public static final String _BI_Tree_boxSize = table.getString(199);
  public static final String _BI_Tree_expandByDefault = table.getString(200);
  public static final String _BI_Tree_style = table.getString(201);
  public static final String _BI_Tree_itemOffset = table.getString(202);
  public static final String _BI_Tree_hSnap = table.getString(203);
  public static final String _BI_Dialog_frame = table.getString(204);
  public static final String _BI_Dialog_buttonSet = table.getString(205);
  public static final String _BI_Dialog_labels = table.getString(206);
  public static final String _BI_Dialog_result = table.getString(207);
  public static final String _BI_Dialog_title = table.getString(208);
  public static final String _BI_Message_message = table.getString(209);
  public static final String _BI_Filer_directory = table.getString(210);
  public static final String _BI_Filer_file = table.getString(211);
  public static final String _BI_Filer_filenameFilter = table.getString(212);
  public static final String _BI_Filer_mode = table.getString(213);
  public static final String _BI_FontChooser_value = table.getString(214);
  public static final String _BI_ColorChooser_value = table.getString(215);
  public static final String _BI_StringInput_value = table.getString(216);
  public static final String _BI_CheckboxPanel_grouped = table.getString(217);
  public static final String _BI_CheckboxPanel_selected = table.getString(218);
  public static final String _BI_CheckboxPanel_selectedLabels = table.getString(219);
  /**
   * The plain _BI_ names resume here after the class-specific run and carry on from index 220 to
   * 223 before the color names begin.
   */
  public static final String _BI_allowSearch = table.getString(220);
  public static final String _BI_alwaysCenter = table.getString(221);
  public static final String _BI_displayOKCancel = table.getString(222);
  public static final String _BI_SBPolicy = table.getString(223);
  /**
   * Color and system-color names continue at 224 and end at 262, so the table is read at 263
   * indexes in all, 0 through 262. A table shorter than that fills the tail with fallback text
   * rather than failing class initialization.
   */
  public static final String _White = table.getString(224);
  public static final String _LightGray = table.getString(225);
  public static final String _Gray = table.getString(226);
  public static final String _DarkGray = table.getString(227);
  public static final String _Black = table.getString(228);
  public static final String _Red = table.getString(229);
  public static final String _Pink = table.getString(230);
  public static final String _Orange = table.getString(231);
  public static final String _Yellow = table.getString(232);
  public static final String _Green = table.getString(233);
  public static final String _Magenta = table.getString(234);
  public static final String _Cyan = table.getString(235);
  public static final String _Blue = table.getString(236);
  /**
   * The final run starts with _Desktop at 237; getStringById("Desktop") reads this field and so
   * returns entry 237.
   */
  public static final String _Desktop = table.getString(237);
  public static final String _ActiveCaption = table.getString(238);
  public static final String _ActiveCaptionText = table.getString(239);
  public static final String _ActiveCaptionBorder = table.getString(240);
  public static final String _InactiveCaption = table.getString(241);
  public static final String _InactiveCaptionText = table.getString(242);
  public static final String _InactiveCaptionBorder = table.getString(243);
  public static final String _Window = table.getString(244);
  public static final String _WindowBorder = table.getString(245);
  public static final String _WindowText = table.getString(246);
  public static final String _Menu = table.getString(247);
  public static final String _MenuText = table.getString(248);
  public static final String _Text = table.getString(249);
  public static final String _TextText = table.getString(250);
  public static final String _Highlight = table.getString(251);
  public static final String _HighlightText = table.getString(252);
  public static final String _InactiveText = table.getString(253);
  public static final String _Control = table.getString(254);
  public static final String _ControlText = table.getString(255);
  public static final String _ControlHighlight = table.getString(256);
  public static final String _ControlLtHighlight = table.getString(257);
  public static final String _ControlShadow = table.getString(258);
  public static final String _ControlDkShadow = table.getString(259);
  public static final String _Scrollbar = table.getString(260);
  public static final String _Info = table.getString(261);
  public static final String _InfoText = table.getString(262);



  /**
   * Holds the Class object for Res itself; it is filled on the first getStringById call and reused
   * by later calls.
   */
  private static Class resClass;

  /**
   * Maps a name to a constant by putting an underscore in front of it and reading that static
   * field reflectively. For id "OK" it reads _OK, the entry at index 0, and the lookup is
   * case-sensitive. Any exception, whether from an unknown name or from a field whose value is not
   * a String, results in null rather than a throw.
   */
  public static String getStringById(String id){
    try {
      // The class is resolved from its name string and then cached, so only the first call pays
      // for Class.forName.
      if(resClass == null) resClass = classForName("com.borland.jbcl.control.Res");
      // Passing null as the receiver works only for static fields. getDeclaredField also finds
      // private fields declared in Res, but every name reached through the underscore prefix here
      // is one of the public String constants.
      return (String)(resClass.getDeclaredField("_" + id).get((Object)null));
    } catch (Exception e) {
      return null;
    }
  }






  /**
   * Reads straight from the loaded table by number without going through the named constants, and
   * uses the same fallback text when the index is out of range. getString(3) returns the entry
   * stored behind _No.
   */
  public static String getString(int id){
    return table.getString(id);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message, so callers need no throws clause. Inside getStringById this is an Error rather than
   * an Exception, so it passes through that method's catch instead of becoming null.
   */
  private static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
