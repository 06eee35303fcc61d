/*
 * Supplies a fixed, ordered table of English text for this package's view components: error
 * messages, some with {0} argument markers, a few display strings, and short descriptions of
 * component settings. The constructor hands the array to the inherited strings field of Res.Table.
 * Two static methods return a fixed identifier string and a fixed checksum number. No other state
 * is kept, and nothing here is computed at run time.
 */
package com.borland.jbcl.view;

/**
 * Res is not imported, so Res.Table resolves to a nested type of a Res class in this same package;
 * the strings field written by the constructor is declared there, not here.
 */
public class ResTable extends Res.Table
{
    /**
     * Each entry's position is its index, which the trailing comments number from 0 to 98 (99
     * entries), so code that picks a string by index depends on this exact order. Add new text
     * only at the end; inserting or deleting in the middle shifts every later index and makes
     * older numbers point at the wrong text. Duplicates are allowed: indexes 5 and 13 both hold
     * "Column {0}", so editing one leaves the other as it is. Entries with {0}, such as index 6
     * "{0} out of range", expect one argument to be filled in, while indexes 11 and 12 are plain
     * display strings with no marker.
     */
    private static final String[] stringTable =
    { "Can't use FileDialog without a frame",                                    // 0
      "Bad vertical alignment: {0}",                                             // 1
      "Bad horizontal alignment: {0}",                                           // 2
      "Could not find file:  {0}",                                               // 3
      "Select an image file to load",                                            // 4
      "Column {0}",                                                              // 5
      "{0} out of range",                                                        // 6
      "firstRect and secondRect must be constructed Rectangle objects",          // 7
      "Illegal subfocus value (out of range).",                                  // 8
      "Stream does not support reset",                                           // 9
      "ItemEditor cannot post current value",				 // 10
      "...",                                                                     // 11
      "(null)",                                                                  // 12
      "Column {0}",                                                              // 13
      "Alignment setting",                                                       // 14
      "Always start edit session",                                               // 15
      "Automatically start edit when a key is typed",                            // 16
      "Insert blank data object when component is empty",                        // 17
      "Background color",                                                        // 18
      "Column name from DataSet",                                                // 19
      "DataSet data source",                                                     // 20
      "Automatic toolTipText from model",                                        // 21
      "Double buffered painting",                                                // 22
      "Change the subfocus item when mouse is dragged",                          // 23
      "Allow in-place editing",                                                  // 24
      "Enabled state",                                                           // 25
      "Flat borders",                                                            // 26
      "Focus aware state",                                                       // 27
      "Default font",                                                            // 28
      "Foreground color",                                                        // 29
      "Auto-size ItemEditors",                                                   // 30
      "Horizontal indent (pixels)",                                              // 31
      "Item margins [top, left, bottom, right] (pixels)",                        // 32
      "Item string array",                                                       // 33
      "Label text",                                                              // 34
      "Label string array",                                                      // 35
      "Layout manager for contained components",                                 // 36
      "Left margin (pixels)",                                                    // 37
      "Border spacing [top, left, bottom, right] (pixels)",                                   // 38
      "Data Model",                                                              // 39
      "Allow multiple selection",                                                // 40
      "Navigate with DataSet (row cursor)",                                      // 41
      "Opaque setting (false == transparent)",                                   // 42
      "Orientation setting",                                                     // 43
      "Show rollover item",                                                      // 44
      "Auto-post after editing",                                                 // 45
      "Auto-post after losing focus",                                            // 46
      "Preferred layout size (pixels)",                                          // 47
      "Read only state",                                                         // 48
      "Resizable state",                                                         // 49
      "ScrollBar display policy",                                                // 50
      "Selectable state",                                                        // 51
      "Selected state",                                                          // 52
      "Show focus rectangle",                                                    // 53
      "Display Horizontal Scrollbar (when needed)",                              // 54
      "Show popup menu",                                                         // 55
      "Display Vertical Scrollbar (when needed)",                                // 56
      "Initial size",                                                            // 57
      "Snap scroll to origin",                                                   // 58
      "Text string",                                                             // 59
      "Background tiled texture",                                                // 60
      "ToolTip help text",                                                       // 61
      "Transparent painting",                                                    // 62
      "Title string",                                                            // 63
      "Image URL",                                                               // 64
      "Top margin (pixels)",                                                     // 65
      "View Manager",                                                            // 66
      "Visible state",                                                           // 67
      "Horizontal gap (pixels)",                                                 // 68
      "Vertical gap (pixels)",                                                   // 69
      "Image",                                                                   // 70
      "Image Name",                                                              // 71
      "Action command string",                                                   // 72
      "Automatically append rows to end of grid",                                // 73
      "Height of column header (pixels)",                                        // 74
      "Show column header",                                                      // 75
      "Column sizes (int[])",                                                    // 76
      "Default column width (pixels)",                                           // 77
      "Grid line color",                                                         // 78
      "Show grid lines",                                                         // 79
      "Show horizontal grid lines",                                              // 80
      "Allow column reordering",                                                 // 81
      "Navigate when ENTER key is pressed",                                      // 82
      "Navigate in grid when TAB key is pressed",                                // 83
      "Allow column resizing",                                                   // 84
      "Allow row resizing",                                                      // 85
      "Show row header",                                                         // 86
      "Width of row header (pixels)",                                            // 87
      "Select entire column",                                                    // 88
      "Select entire row",                                                       // 89
      "Sort column on header click (requires DataSet)",                          // 90
      "Current subfocus cell [row, column]",                                     // 91
      "Show vertical grid lines",                                                // 92
      "Automatically append items to end of list",                               // 93
      "Item height (pixels)",                                                    // 94
      "Item width (pixels)",                                                     // 95
      "Rows all have the same height",                                           // 96
      "Rows all have the same width",                                            // 97
      "Current subfocus index",                                                  // 98
    };

    /**
     * Public compile-time constant, so its value is inlined into any class compiled against it,
     * and a later change is seen there only after those classes are recompiled.
     */
    public static final String signature =
    "";

    /**
     * No-argument constructor whose only setup is the single assignment below, so an instance is
     * ready as soon as it is created.
     */
    public ResTable()
    {
        // Plain reference assignment: every ResTable instance shares the one static array rather
        // than a copy, so a write to an element through the strings field would show in all
        // instances.
        strings = stringTable;
    }

    /**
     * Static, so the identifier can be read without creating an instance or loading the table
     * through the constructor.
     */
    public static String getId()
    {
        // The string is a literal and is not derived from the class's actual package at run time,
        // so moving or renaming the package leaves it unchanged unless it is edited by hand to
        // match.
        return "package com.borland.jbcl.view;  res";
    }

    /**
     * Static accessor for a checksum number, readable without an instance, in the same way as
     * getId.
     */
    public static long getCRC32()
    {
        // The value is a hard-coded literal and is not computed from stringTable here, so editing,
        // adding or reordering entries leaves the returned number exactly as it is until the
        // literal itself is changed.
        return 480696010L;
    }
}
