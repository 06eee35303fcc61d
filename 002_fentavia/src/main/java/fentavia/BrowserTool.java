package fentavia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

/**
 * Finds a local web browser once at construction and keeps a command template in which %u is
 * replaced by the URL.
 */
public class BrowserTool {

  private final int osType;
  private String browserCommand = null;  //the command for browser


  public String getBrowserCommand() {
    return (browserCommand);
  }


  public BrowserTool() throws FileNotFoundException {
    // determine type of OS - Linux or Windows
    String osName = System.getProperty("os.name");
    // Only an os.name of exactly "linux", ignoring case, takes the Unix path. The Windows test is
    // case-sensitive, so a name that starts with a capital W falls to the unknown case.
    if (osName.equalsIgnoreCase("linux")) {  // for Linux OS
      osType = 1;
    } else if (osName.indexOf("windows") >= 0) {  // for Windows OS
      osType = 2;
    } else {
      osType = -1;
    }
    switch (osType) {
      // For an unknown OS, the Unix locations are tried first and then the Windows drives; the
      // constructor only throws if both fail.
      case -1:    // the OS cannot be determined
          try {
            findUnixBrowser();
          } catch (FileNotFoundException e) {
            try {
               findWindowsBrowser();
            } catch (FileNotFoundException e1) {
               throw new FileNotFoundException("Operating System Unknown and no browser found");
            }
          }
        break;
      case 1:     // For the Linux OS
      	findUnixBrowser();
        break;
      case 2:     // For the Windows OS
        findWindowsBrowser();
        break;
    }
  }


  /**
    * Displays the specified URL on the screen using a Web browser found on the system.
    */
  public void showURL(URL url) throws IOException {
	    String rep = "";
	    if(url == null)
	    {
	    	rep = "";
	    }
	    else
	    {
	    	rep = url.toString();
	    }
    // A null URL leaves an empty argument. replaceAll reads the replacement as a regex
    // replacement, so a "$" or "\" in the URL has special meaning there.
    int split = browserCommand.lastIndexOf(" %u");
    String command = browserCommand.substring(split + 1).replaceAll("%u", rep);
      Runtime runtime = Runtime.getRuntime();
      // The browser path and the URL are passed as separate arguments, so a browser path
      // containing spaces stays a single token.
      runtime.exec(new String[] {browserCommand.substring(0, split), command});
    
  }

  /**
    * Finds a browser in the common Unix directories and sets the browser command.
    */
	private void findUnixBrowser() throws FileNotFoundException {
		// Check some common browsers
		File f = searchForFile(new String[] {"/usr/bin", "/bin", "/usr/sbin", "/sbin"},
								new String [] {"mozilla", "netscape", "konqueror",
												"firefox"});
		if (f == null) {
			throw new FileNotFoundException("No browser found");
		} else {
			browserCommand = f.getAbsolutePath() + " %u";
		}
	}

  /**
    * Finds Firefox or Internet Explorer on the drives c: to z: and sets the browser command.
    */
	private void findWindowsBrowser() throws FileNotFoundException {
		// Check some common browsers; first check for FireFox, then IE
		String[] paths = {"\\Program Files\\Mozilla Firefox",
						  "\\Program Files\\Internet Explorer"};
		String exes[] = {"firefox.exe", "IEXPLORE.EXE"};
		File f = null;
		String[] browsers = new String[paths.length];
		char drive = 'c';
		// Drives are tried from c to z, and the search stops at the first drive where either
		// browser exists.
		while(drive <= 'z' && f == null) {
			// Build browser paths for this drive letter
			for(int i = 0; i < browsers.length; i++) {
				browsers[i] = drive + ":" + paths[i];
			}
			// Within a drive, the directory order puts Firefox ahead of Internet Explorer.
			f = searchForFile(browsers, exes);
			drive++;
		}
		if (f == null) {
			throw new FileNotFoundException("No browser found");
		} else {
			browserCommand = f.getAbsolutePath() + " %u";
		}
	}


  /**
    * Returns the first existing file of the given names in the given directories, or null.
    */
	private static File searchForFile(String[] paths, String[] files) {
	    // Directories are the outer loop, so an earlier directory wins over a better browser name
	    // in a later one.
	    for(int i = 0; i < paths.length; i++) {
	      for(int j = 0; j < files.length; j++) {
	        File f = new File(paths[i] + File.separatorChar + files[j]);
	        if(f.exists()) {
	          return f;
	        }
	      }
	    }
	    return null;
	  }

}
