/*
 * Runs on its own thread to report the installation. It builds a colon-separated MAC address for
 * the local host's interface and takes the enterprise key from the version constants. It then
 * calls sendUpdate for the primary server, and for the mirror only when the first call returns
 * true. sendUpdate sends a product id, the key, the MAC, the version and a 0/1 string of detected
 * application classes as one HTTP GET query. The last call's flag goes to the callback's
 * reportSuccess.
 */
package fentavia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLConnection;

/**
Reports the installation (product id, enterprise key, MAC address, version
and installed tools) to the update server. If the first server cannot be
reached, the second one is tried; the outcome is passed to the callback.
*/
public class Reporter extends Thread
{
  private InterfaceMain callback;

  public void run()
  {
    // Any exception, such as a null interface or hardware address or fewer than six bytes,
    // replaces the partly built text with "ERROR".
    String macAddress = "";
    String key = null;
    try
    {
      NetworkInterface eth = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
      byte[] macBytes = eth.getHardwareAddress();
      for (int x=0; x<6; x++)
      {
        int v = Integer.parseInt(""+macBytes[x]);
        String value = Integer.toHexString(v);
        if (value.length() == 1) value = "0"+value;
        if (value.length() > 2) value = value.substring(value.length()-2);
        if (x==5) macAddress += value;
        else macAddress += value + ":";
      }
    }
    catch (Exception ex)
    {
      macAddress = "ERROR";
    }
    boolean result = true;
    // The key is the text of ENTERPRISE before its first space. A value without a space makes
    // indexOf return -1, and substring then throws, which nothing here catches.
    key = VersionClass.ENTERPRISE.substring(0,VersionClass.ENTERPRISE.indexOf(" "));
    VersionClass.NMS_NAME.substring(0,VersionClass.NMS_NAME.indexOf(" "));
    // sendUpdate returns true when its request threw, so the mirror is tried only after the
    // primary attempt returned true. result is true here only if both attempts returned true.
    result = sendUpdate(macAddress.toUpperCase(),key,VersionClass.VERSION,1);
    if (result) result = sendUpdate(macAddress.toUpperCase(),key,VersionClass.VERSION,2);
    callback.reportSuccess(result);
  }

  public Reporter(InterfaceMain callback)
  {
    this.callback = callback;
  }

  // Returns true when the server could not be reached.
  private boolean sendUpdate(String macAddress, String key, String version, int serverType)
  {
    // These values are recomputed on every call, so the mirror attempt rechecks the classes and
    // the directory.
    String installedApps = installedAppsBits();
    String productId = null;
    String[] p = null;
    // File.list gives null for an unreadable directory, leaving productId "Not_Found". Its order
    // is unspecified, so with several Uninstall entries any one of them may be picked.
    File file = new File("./");
    p = file.list();
    String uninstMaid = null;
    if (p != null)
    {
      for (int i=0; i<p.length; i++)
      {
        if (p[i].startsWith("Uninstall"))
        {
          uninstMaid = p[i];
          break;
        }
      }
    }
    if (uninstMaid == null) productId = "Not_Found";
    else productId = readProductId(uninstMaid);
    InputStream is = null;
    BufferedReader bis = null;
    try
    {
      String server = "www.nms-updates.example";
      if (serverType == 2)
        server = "www.nms-mirror.example";
      String updateUrl = "http://" + server +
          "/nms/update.php?s=" + productId +
          "&e=" + key +
          "&m=" + macAddress +
          "&v=" + version +
          "&f=" + installedApps;
      URL updater = new URL(updateUrl);
      URLConnection con = updater.openConnection();
      // An exception from parsing, connecting, the pause or getInputStream lands in the catch and
      // yields true. For HTTP, getInputStream throws on error status codes.
      con.connect();
      Thread.sleep(500);
      is = con.getInputStream();
      bis = new BufferedReader(new InputStreamReader(is));
    }
    catch (Exception ex)
    {
      // Both branches return true. The streams are closed only when both were opened.
      if (is != null && bis != null)
      {
        try {is.close();} catch (IOException nex){}
        try {bis.close();} catch (IOException nex){}
        return true;
      }
      else
        return true;
    }
    // Obtaining the response stream counts as reaching the server. The body is never read.
    return false;
  }

  /**
   * Class.forName loads and initializes each listed class. Each digit is prepended, so the first
   * name becomes the rightmost character. For example, if only the first class is present, the
   * string grows "1", "01", "001".
   */
  private static String installedAppsBits()
  {
    String aux = "";
    String[] installApps = new String[] {
      "lordafen.apConfiguratorApp",
      "bravovel.LiveStatApp",
      "ixledor.DiscoveryApp"};
    for (int i=0; i<installApps.length; i++)
    {
      try
      {
        Class.forName(installApps[i]);
        aux = "1"+aux;
      }
      catch (ClassNotFoundException ex)
      {
        aux = "0"+aux;
      }
    }
    return aux;
  }

  /**
   * Returns the text after the first '=' on the first line that starts with PRODUCT_ID, or "ERROR"
   * when no such line exists or reading fails. For example, "PRODUCT_ID=abc" gives "abc", and a
   * line with no '=' gives the whole line, since indexOf returns -1 and -1+1 is 0.
   */
  private static String readProductId(String uninstallMaid)
  {
    try
    {
      FileReader vars = new
          FileReader("./"+uninstallMaid+"/installvariables.properties");
      LineNumberReader lnr = new LineNumberReader(vars);
      String line = new String("");
      while (true)
      {
        line = lnr.readLine();
        if (line == null) return "ERROR";
        if (line.startsWith("PRODUCT_ID"))
        {
          return line.substring(line.indexOf("=")+1);
        }
      }
    }
    catch (Exception nonessential)
    {
      nonessential.printStackTrace();
      return "ERROR";
    }
  }
}
