package ixledor;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import fentavia.VersionClass;

/**
 * Opens the Discovery Tool; the console loads this class by name (VersionClass.DISCOVERY_CLASS).
 */
public class DiscoveryApp {

  public DiscoveryApp() {
    try {
      LookAndFeel laf;
      // A look and feel supplied by VersionClass wins; otherwise the system one is used. A failure
      // keeps the default look and feel.
      if((laf=VersionClass.getL_A_F())!=null)
        UIManager.setLookAndFeel(laf);
      else
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch(Exception e) {}

    // The frame sets its own size; pack would shrink it, as the table panel prefers 0x0
    DiscoveryFrame frame = new DiscoveryFrame();
    frame.validate();

    // Center the window on screen, clamped to the screen size
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    // getSize returns a copy, so clamping moves only the position: a frame taller than the screen
    // gets y = 0, while its size stays unchanged.
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    frame.setLocation((screenSize.width - frameSize.width) / 2,
                      (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }
}
