/*
 * Filters a file chooser by extension according to a type code. Code 0 keeps images, 1 keeps .map,
 * 2 keeps .txt logs, 3 keeps .l2map, 4 keeps both map kinds and 5 keeps .stat. Directories always
 * pass, so the user can browse into them. The extension is the text after the last dot, in lower
 * case: "Report.TXT" gives "txt". A name with its only dot first, such as ".map", or a name ending
 * in a dot has no extension and is rejected. getDescription returns the matching label.
 */
package fentavia;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FileExtFilter extends FileFilter {

    private int type;

    public FileExtFilter(int i) {
        setType(i);
    }

    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }

        String extension = null;
        String s = f.getName();
        int i = s.lastIndexOf('.');

        // i > 0 skips names whose only dot comes first, and i < length - 1 skips a trailing dot.
        if (i > 0 && i < s.length() - 1) {
            extension = s.substring(i + 1).toLowerCase();
        }

        if (extension != null) {
            if (type == 0) { //images
                if (extension.equals("tiff")
                        || extension.equals("gif")
                        || extension.equals("jpeg")
                        || extension.equals("jpg")
                        || extension.equals("tif")
                        || extension.equals("png")) {
                    return true;
                } else {
                    return false;
                }
            }
            
            if (type == 4) { //all maps
                if (extension.equals("map") || extension.equals("l2map")) {
                    return true;
                } else {
                    return false;
                }
            }
            if (type == 1) { //SNMP maps
                if (extension.equals("map")) {
                    return true;
                } else {
                    return false;
                }
            }
            if (type == 3) { //L2 maps
                if (extension.equals("l2map")) {
                    return true;
                } else {
                    return false;
                }
            }
            if (type == 2) { //logs
                if (extension.equals("txt")) {
                    return true;
                } else {
                    return false;
                }
            }
            if (type == 5) { //statistics
                if (extension.equals("stat")) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        // Reached for files with no extension or with a type code outside 0 to 5.
        return false;
    }

    @Override
    public String getDescription() {
        if (type == 0) {
            return "All Images";
        } else if (type == 5) {
            return "Statistic Files (*.stat)";
        } else if (type == 2) {
            return "Log Files (*.txt)";
        } else if (type == 3) {
            return "L2 Map Files (*.l2map)";
        } else if (type == 4) {
            return "All Maps (*.map, *.l2map)";
        } else {
            return "SNMP Map Files (*.map)";
        }

    }

    public void setType(int type) {
        this.type = type;
    }
}
