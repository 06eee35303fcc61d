/*
 * Thread that shows four GIF frames in turn on a label, one every 500 ms, until stopAnimation is
 * called, then leaves the first frame shown. attachLabel must run before start, since it sets the
 * label and loads the icons.
 */
package fentavia;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

final class LoadingIconAnimator extends Thread
{
  private boolean running = true;
  private JLabel label = new JLabel();
  private ImageIcon[] icons = new ImageIcon[4];
  private int frameIndex = 0;

  LoadingIconAnimator()
  {

  }

  public final void run()
  {
    running = true;

    while(running)
    {
      label.setIcon(icons[frameIndex]);
      // At 3 the index is set to -1 so the increment gives 0: frames run 0, 1, 2, 3, 0.
      if(frameIndex==3) frameIndex = -1;
      frameIndex ++;
      try
      {
        sleep(500);
      }
      catch(InterruptedException ex)
      {
      }
    }
    label.setIcon(icons[0]);
  }

  public final void attachLabel(JLabel label)
  {
    this.label = label;
    for(int i=0; i<4; i++) icons[i] = new ImageIcon("./img/load"  + (i+1) + ".gif");
  }

  public final void stopAnimation()
  {
    running = false;
    // interrupt ends a pending sleep early so the loop sees the cleared flag sooner.
    interrupt();
  }
}
