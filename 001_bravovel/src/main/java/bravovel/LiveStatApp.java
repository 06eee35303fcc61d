/*
 * Opens a BravoVel window in one of two modes, picked by the setInit overload called: a plain
 * source, or a secondary source with filter and format. Each overload stores its arguments, parses
 * the refresh interval and calls showWindow, which sets the look and feel, then builds, centers
 * and shows the window.
 */
package bravovel;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import fentavia.VersionClass;

public class LiveStatApp {

  private String name;
  private String source;
  private int refreshInterval;
  private String filter;
  private String format;
  private String secondarySource;

  public LiveStatApp(){
  }

  public void setInit(String name,String refreshInterval,String source){
    this.name= name;
    this.source= source;
    // A non-numeric interval throws NumberFormatException here, before any window is built.
    this.refreshInterval= Integer.parseInt(refreshInterval);
    showWindow(false);
  }

  public void setInit(String name,String refreshInterval,String source,
                      String filter,String format){
    this.name= name;
    // The argument goes to secondarySource, not source, because showWindow(true) reads
    // secondarySource.
    this.secondarySource= source;
    this.filter= filter;
    this.format= format;
    this.refreshInterval= Integer.parseInt(refreshInterval);
    showWindow(true);
  }


  private void showWindow(boolean mode){
    try {
      LookAndFeel laf;
      // If VersionClass supplies no look and feel, the system one is used; any failure is caught
      // and ignored, so the window still opens.
      if((laf=VersionClass.getL_A_F())!=null)
        UIManager.setLookAndFeel(VersionClass.getL_A_F());
      else
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch(Exception e) {}

    // Create the GUI.
    BravoVel w;
    if (mode==false)
      w= new BravoVel(name,refreshInterval,source);
    else{
      w= new BravoVel(name,refreshInterval,secondarySource,
                               filter,format);
    }
    w.validate();

    // Center the window on screen, clamped to the screen size
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Only the computed position uses the clamped size; the window itself is not resized. For
    // example, with a 1024x768 screen and a 1200x600 frame, the width clamps to 1024, so x=0 and
    // y=84.
    Dimension frameSize = w.getSize();
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    w.setLocation((screenSize.width - frameSize.width) / 2,
                  (screenSize.height - frameSize.height) / 2);
    w.setVisible(true);
  }

  public static void main(String[] args) {
  }
}
