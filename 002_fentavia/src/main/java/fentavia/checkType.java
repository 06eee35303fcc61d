/*
 * Validates text from forms, namely MAC addresses, bounded integers and decimals, and dotted IPv4
 * addresses, returning true when the text is accepted and showing a modal error dialog when it is
 * rejected. The MAC and IP checks accept an empty string, while both range checks reject it
 * without any dialog. checkMACType builds on checkMACMaskType, and the IP check scans characters
 * and dot positions before parsing each part.
 */
package fentavia;

import javax.swing.JOptionPane;

public class checkType
{
  /**
   * Expects 17 characters forming six two-character pairs split by ':' or ' '; hex digits may be
   * upper or lower case, and only pairs two to six are tested for them here.
   */
  public boolean checkMACMaskType(String mac)
  {
    int i = 0;
    int k = 0;
    int m = 0;
    int n = mac.length();
    char[] arrayOfChar1 = new char[10];
    char[] arrayOfChar2 = new char[5];
    String str = new String();
    // Empty input passes without a dialog; any length other than 17 fails with the length message.
    if (mac.equals(""))
      m = 0;
    else if (n != 17)
    {
      m = 1;
      str = "Please check the length of the MAC Address !";
    }
    else
    {
      for (int j = 0; j < 10; j++)
      {
        // For j from 0 to 9, the index 3 + j + j/2 walks 3, 4, 6, 7, 9, 10, 12, 13, 15, 16, the
        // digits of pairs two to six.
        arrayOfChar1[j] = mac.charAt(3 + j + j / 2);
        if (((arrayOfChar1[j] < '0') || (arrayOfChar1[j] > '9')) && ((arrayOfChar1[j] < 'A') || (arrayOfChar1[j] > 'F')) && ((arrayOfChar1[j] < 'a') || (arrayOfChar1[j] > 'f')))
        {
          // m counts bad digits and k counts bad separators; str keeps only the last message set.
          m++;
          str = "Please check the MAC Address format!";
        }
      }
      for (int i1 = 0; i1 < 5; i1++)
      {
        // The separators sit at 2, 5, 8, 11 and 14, from 2*(i1+1)+i1.
        arrayOfChar2[i1] = mac.charAt(2 * (i1 + 1) + i1);
        if ((arrayOfChar2[i1] != ':') && (arrayOfChar2[i1] != ' '))
        {
          k++;
          str = "Please check the MAC Address format!";
        }
      }
    }
    boolean bool;
    if ((m == 0) && (k == 0))
      bool = true;
    else
    {
      bool = false;
      JOptionPane.showMessageDialog(null, str, "Error", JOptionPane.ERROR_MESSAGE);
    }
    return bool;
  }

  public boolean checkMACType(String mac)
  {
    return checkMACType(mac, true);
  }

  /**
   * Also requires the first pair to be "00": "00:1A:2B:3C:4D:5E" passes, while "01:1A:2B:3C:4D:5E"
   * fails.
   */
  public boolean checkMACType(String mac, boolean showError)
  {
    boolean bool = checkMACMaskType(mac);
    if (mac.equals(""))
      bool = true;
    else if ((bool) && ((mac.charAt(0) != '0') || (mac.charAt(1) != '0')))
    {
      bool = false;
      if (showError)
        JOptionPane.showMessageDialog(null, "Please check the MAC Address format!", "Error", JOptionPane.ERROR_MESSAGE);
    }
    return bool;
  }

  /**
   * Accepts digits with at most one '.', then checks the parsed value inclusively against min and
   * max; signs and exponents fail the scan. With min 0 and max 10, "3.5" returns true and "12"
   * shows the range dialog.
   */
  public boolean checkDoubleRange(String value, double min, double max)
  {
    int i = 1;
    int j = 1;
    try
    {
      if (value.equals(""))
        return false;
      for (int k = 0; k < value.length(); k++)
      {
        char c = value.charAt(k);
        if ((c < '0') || (c > '9'))
        {
          // j drops to 0 at the first '.', so a second '.' or any other non-digit ends the scan
          // with i set to 0.
          if ((c != '.') || (j == 0))
          {
            i = 0;
            break;
          }
          j = 0;
        }
      }
      if (i == 1)
      {
        // "5." parses as 5.0, while "." reaches here and throws NumberFormatException, which is
        // caught below.
        double d = Double.parseDouble(value);
        if ((d >= min) && (d <= max))
          return true;
        boolean bool = false;
        JOptionPane.showMessageDialog(null, "Value must in the range of " + min + " and " + max + "!", "Error", JOptionPane.ERROR_MESSAGE);
        return bool;
      }
      JOptionPane.showMessageDialog(null, "Please check the double-type value", "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }
    catch (NumberFormatException e)
    {
      JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  /**
   * Uses the same scan as checkDoubleRange, but allows one '-' anywhere, so "5-" passes the scan
   * and only fails in parseInt.
   */
  public boolean checkIntRange(String value, int min, int max)
  {
    int i = 1;
    int j = 1;
    try
    {
      if (value.equals(""))
        return false;
      for (int k = 0; k < value.length(); k++)
      {
        char c = value.charAt(k);
        if ((c < '0') || (c > '9'))
        {
          if ((c != '-') || (j == 0))
          {
            i = 0;
            break;
          }
          j = 0;
        }
      }
      if (i == 1)
      {
        int m = Integer.parseInt(value);
        if ((m >= min) && (m <= max))
          return true;
        boolean bool = false;
        JOptionPane.showMessageDialog(null, "Value must in the range of " + min + " and " + max + "!", "Error", JOptionPane.ERROR_MESSAGE);
        return bool;
      }
      JOptionPane.showMessageDialog(null, "Please check the integer-type value", "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }
    catch (NumberFormatException e)
    {
      // Misplaced signs and values beyond the int range, such as "3000000000", end here, and the
      // exception text is shown as the message.
      JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  public boolean checkIPAddressType(String ipAddress, boolean showError)
  {
    int j = 0;
    int i = 0;
    int k = 0;
    int m = ipAddress.length();
    String str = new String();
    char[] arrayOfChar = new char[15];
    int[] arrayOfInt = new int[3];
    if (ipAddress.equals(""))
      i = 0;
    else if ((m >= 7) && (m <= 15))
    {
      for (int i2 = 0; i2 < m; i2++)
      {
        arrayOfChar[i2] = ipAddress.charAt(i2);
        if (((arrayOfChar[i2] >= '0') && (arrayOfChar[i2] <= '9')) || (arrayOfChar[i2] == '.'))
        {
          if (arrayOfChar[i2] != '.')
            continue;
          if (k < 3)
            arrayOfInt[k] = i2;
          else
          {
            // A fourth dot fails the address.
            i = 1;
            str = "Please check the format of the IP Address!";
          }
          k++;
          continue;
        }
        i++;
        str = "Please check the format of the IP Address!";
      }
      if (i == 0)
      {
        if (k == 3)
        {
          int i3 = arrayOfInt[2] - arrayOfInt[1];
          int i4 = arrayOfInt[1] - arrayOfInt[0];
          if ((i3 == 1) || (i3 > 4) || (i4 == 1) || (i4 > 4) || (arrayOfInt[0] == 0) || (arrayOfInt[2] == m - 1) || (arrayOfInt[0] > 3) || (arrayOfInt[2] < m - 4))
          {
            i = 1;
            str = "Please check the format of the IP Address!";
          }
        }
        else
        {
          i = 1;
          str = "Please check the format of the IP Address!";
        }
      }
    }
    else
    {
      i = 1;
      str = "Please check the length of the IP Address!";
    }
    boolean bool;
    if (i == 0)
    {
      bool = true;
      // an empty address has no parts to parse and counts as valid
      if (!ipAddress.equals(""))
      {
        String[] arrayOfStr = new String[4];
        arrayOfStr[0] = ipAddress.substring(0, arrayOfInt[0]);
        arrayOfStr[1] = ipAddress.substring(arrayOfInt[0] + 1, arrayOfInt[1]);
        arrayOfStr[2] = ipAddress.substring(arrayOfInt[1] + 1, arrayOfInt[2]);
        arrayOfStr[3] = ipAddress.substring(1 + arrayOfInt[2]);
        for (int i1 = 0; i1 < 4; i1++)
        {
          int n = Integer.parseInt(arrayOfStr[i1]);
          if ((n < 0) || (n > 255))
          {
            bool = false;
            if (showError)
              JOptionPane.showMessageDialog(null, "Please check the format of the IP Address!", "Error", JOptionPane.ERROR_MESSAGE);
            return bool;
          }
        }
      }
      return bool;
    }
    // Format failures show str, the last message set, and showError false keeps the rejection
    // silent.
    bool = false;
    if (showError)
      JOptionPane.showMessageDialog(null, str, "Error", JOptionPane.ERROR_MESSAGE);
    return bool;
  }

  public boolean checkIPAddressType(String ipAddress)
  {
    return checkIPAddressType(ipAddress, true);
  }
}
