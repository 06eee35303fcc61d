package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Starts the AP Configurator on a verified target: the console loads this class by the name in
 * VersionClass.APCONFIG_CLASS and hands it the SnmpTarget.
 */
public class apConfiguratorApp {
  public apConfiguratorApp(SnmpTarget target) {
    apMainFrame frame = new apMainFrame(target);
    frame.validate();
    // Center the window on screen, clamped to the screen size
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    // Only this local copy is clamped; the frame's own size is left alone. For example, a 1200x900
    // frame on a 1024x768 screen is placed at (0, 0).
    frameSize.height = Math.min(frameSize.height, screenSize.height);
    frameSize.width = Math.min(frameSize.width, screenSize.width);
    frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }
}
