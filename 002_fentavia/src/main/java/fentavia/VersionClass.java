/*
 * Holds the program's central static settings: the version string, application and tool names, and
 * the image, skin and MIB file paths, all resolved against the working directory. It also holds
 * the default SNMP communities, class names of companion tools and trial-mode values. The fields
 * that are not final can be reassigned by any code at runtime, while the final ones are
 * compile-time constants that the compiler copies into callers. getL_A_F turns the skin path into
 * a look and feel.
 */
package fentavia;

import com.l2fprod.gui.plaf.skin.Skin;
import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;

import java.awt.Color;

import javax.swing.LookAndFeel;

/**
 * <p>Title: TotalMesh(TM) Console</p>
 * <p>Description: Wireless Mesh Network Management System</p>
 */

public class VersionClass {
    /**
     * These two parts are joined when the class loads, giving 2.6.5.
     */
    public static String VERSION = "2.6" + ".5";
    public static String CONFIGURATOR_NAME = "ApConfigurator";
    public static String DISCOVERY_NAME = "Discovery Tool"; // Discovery Tool name
    public static String IMAGE_PATH1 = "./img/16.png";
    public static String IMAGE_PATH2 = "./img/nmslogo.gif";
    public static String IMAGE_PATH3 = "./img/apconfiguratorlogo.gif";
    public static String IMAGE_PATH4 = "./img/backgroundlogo.gif";
    public static String IMAGE_PATH5 = "./img/frontlogo.gif";
    public static String SPLASH_PATH = "./img/splash.jpg";
    public static int MIN_MEMORY = 20;
    public static String LOOK_AND_FEEL_PATH = "./jars/skin/coronaHthemepack.zip";
    public static String NMS_NAME = "Acme Mesh Network Management Tools";
    public static String ENTERPRISE = "Acme Systems, Inc.";
    public static Color FOREGROUND = new Color(0, 44, 69);
    public static int SPLASH_V_OFFSET_X = 405; // SPLASH VERSION OFFSET X
    public static int SPLASH_V_OFFSET_Y = 230; // SPLASH VERSION OFFSET Y
    public static String DEFAULT_RW_COMMUNITY = "private"; // Default SNMP Set Community
    public static String DEFAULT_RO_COMMUNITY = "public"; // Default SNMP Get Community
    /**
     * The SNMP beans in the trap dialog load this MIB before they resolve any OIDs.
     */
    public final static String MIB = "./mib/ENGENIUS-MESH-MIB.txt";
    public final static String CLIENT_MIB = "./mib/ENGENIUS-CLIENT-MIB.txt";
    public final static String HOST_MIB = "./mib/HOST-RESOURCES-MIB.txt";
    public final static String HEADER = ".14125.1.";
    public final static String APCONFIG_CLASS = "lordafen.apConfiguratorApp";
    public final static String DISCOVERY_CLASS = "ixledor.DiscoveryApp"; // Discovery Tool class link
    public final static String LIVESTAT_CLASS = "bravovel.LiveStatApp"; // Live Stat class link
    public final static long DEADLINE = 1295021200; // Trial Version Expiry Date

    public final static boolean IS_TRIAL = true; // Turns on the trial mode period
    public VersionClass() {}

    /**
     * Loads the theme pack at LOOK_AND_FEEL_PATH, installs it as the process-wide skin, and then
     * creates the SkinLookAndFeel. Any failure, such as a missing zip, returns null, so callers
     * must handle null. If only the last step fails, the skin has already been changed.
     */
    public static LookAndFeel getL_A_F() {
        LookAndFeel laf = null;

        try {

            Skin plafSkin =
                SkinLookAndFeel.loadThemePack(
                    LOOK_AND_FEEL_PATH);
            SkinLookAndFeel.setSkin(plafSkin);
            laf = new SkinLookAndFeel();
        }
        catch (Exception ex) {
        }
        return laf;
    }
}
