/*
 * Holds shared MIB file paths and the enterprise OID fragment that the panels splice into object
 * IDs.
 */
package lordafen;

public class apconfiguratorConstant {
	public static String MIB = "./mib/ENGENIUS-MESH-MIB.txt";
	public static String CLIENT_MIB = "./mib/ENGENIUS-CLIENT-MIB.txt";
	public static String HOST_MIB = "./mib/HOST-RESOURCES-MIB.txt";
	public static String HEADER = ".14125.1.";
}
