/*
 * Window that shows the splash image with the product version drawn on top. The constructor loads
 * the image from the configured path, waits on a MediaTracker until it finishes, then sizes the
 * window to it. init, also reached through run, centers the window and shows it. hide blocks the
 * calling thread for the given seconds, then hides it.
 */
package fentavia;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;

public class Splashx extends Window
{
    private Image splashImage = null;
    private Toolkit toolkit = Toolkit.getDefaultToolkit();

    public void run()
    {
        init();
    }

    Splashx()
    {
        // A Window needs an owner, so a new undisplayed Frame serves as one.
        super(new Frame());
        this.setVisible(false);
        String splashName = VersionClass.SPLASH_PATH;
        MediaTracker tracker = new MediaTracker(this);
        splashImage = toolkit.getImage(splashName);
        if (splashImage != null)
        {
            tracker.addImage(splashImage,0);
            try
            {
              // An interruption is ignored, and the size is taken from whatever has loaded.
              // getWidth and getHeight return -1 while still unknown.
              tracker.waitForID(0);
            }
            catch (InterruptedException e)
            {
            }
            this.setSize(splashImage.getWidth(this),
                         splashImage.getHeight(this));
        }
    }

    public void init()
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension labelSize = this.getSize();
        // Clamping stops an oversized window from getting a negative offset. For example, on a
        // 1920x1080 screen a 600x400 window lands at (660, 340).
        if (labelSize.width > screenSize.width)
            labelSize.width = screenSize.width;
        if (labelSize.height > screenSize.height)
            labelSize.height = screenSize.height;
        this.setLocation((screenSize.width - labelSize.width)/2,
                         (screenSize.height - labelSize.height)/2);
        if (splashImage != null) this.setVisible(true);
    }

    public void hide(int sec)
    {
        try
        {
            // Sleeps on the caller's thread, so calling this from the event thread freezes the UI
            // for that time.
            Thread.sleep(sec * 1000);
        }
        catch(Exception e)
        {}
        this.setVisible(false);
    }

    public void paint(Graphics g)
    {
        if (this.splashImage != null)
            g.drawImage(this.splashImage,0,0,this.getBackground(),this);

        // Add product version after the splash image completed painting
        Font fontBase = new Font("Palatino Linotype",Font.BOLD | Font.ITALIC,22);
        g.setFont(fontBase);
        g.setColor(VersionClass.FOREGROUND);
        // Drawn after the image so it appears on top, at offsets fixed by the version constants.
        g.drawString("v" + VersionClass.VERSION,
          VersionClass.SPLASH_V_OFFSET_X,VersionClass.SPLASH_V_OFFSET_Y);
    }
}
