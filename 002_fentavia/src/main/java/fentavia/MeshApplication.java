/*
 * Starts the tool: main refuses to run once the current time is past a fixed millisecond timestamp
 * and sets the look and feel from VersionClass or the system default. The constructor then shows a
 * splash screen while the main frame is built, centres the frame and removes the splash.
 */
package fentavia;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class MeshApplication {
	private boolean started = false;
    public MeshApplication() {
        Splashx s = new Splashx();
        s.run();
        s.setVisible(true);
        MeshMainFrame frame = new MeshMainFrame();
        //Validate frames that have preset sizes
        frame.validate();
        //Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        // Clamping only changes this copy used for centring, not the frame itself: a 1000x900
        // frame on a 1280x800 screen is placed at (140, 0).
        if (frameSize.height > screenSize.height) {
          frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
          frameSize.width = screenSize.width;
        }
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        frame.setVisible(true);
        s.hide(1);
        s.dispose();
    }
    //Main method
    public static void main(String[] args) {
    	//project expiry date
    	Date todayDate = new Date();
    	if(todayDate.after(new Date(1295021200000l))){
    		JOptionPane.showMessageDialog(null, "Your Mesh NMS Tool is expired.\nPlease contact the administrator\nto update the version.", "EXPIRED VERSION", JOptionPane.INFORMATION_MESSAGE);
    		System.exit(0);
    		System.exit(0);
    	}
    	try {
    		if(VersionClass.getL_A_F()!=null)
          UIManager.setLookAndFeel(VersionClass.getL_A_F());
          else
              UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e) {
          e.printStackTrace();
        }
        new MeshApplication();
      }
}
