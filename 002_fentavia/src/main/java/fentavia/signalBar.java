/*
 * Progress bar that paints its filled part as a red-to-green gradient, one vertical line per pixel
 * column, over a raised 3D background.
 */
package fentavia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JProgressBar;
import javax.swing.border.EtchedBorder;

 // this class is a new Progress bar shows signal status
public class signalBar extends JProgressBar
{
  public signalBar()
  {
	 super();

     this.setForeground(Color.green);
     this.setBorder( new EtchedBorder(EtchedBorder.LOWERED) );

     // A preferred width of zero leaves the width to the layout, while the height stays 10.
     this.setPreferredSize( new Dimension( 0, 10 ) );
	 this.setMinimumSize(new Dimension(30, 10));
  }
  /**
   * paint
   *
   * @param g Graphics
   *
   * a method override from JComponent to generate a gradiant progressbar.
   */
  public void paint(Graphics g)
  {
    //background
    if( g == null )
    {
      return;
    }
    g.setColor( this.getBackground() );
    g.fill3DRect( 0, 0, this.getWidth(), this.getHeight(), true );
    int height = this.getHeight();
    int width = this.getWidth();
    int value = this.getValue();

    //gradiant progress
    float max = this.getMaximum();
    float ratio = (float) value / max;
    // Columns are drawn while i/width does not exceed value/maximum; for width 100 and value 50 of
    // 100, columns 0 to 50 are painted.
    for( int i = 0; i < width; i++ )
    {
      if( !( ratio >= (float)i / width ) )
      {
        break;
      }
      // At i=0 red is 255 and green is 1; at column 50 of width 100, red is 1 and green is 255;
      // past that point red is clamped to 0 and green to 255.
      int red = (int) (255F - (float)i / width * (255F + 253F));
      int green = (int) ((float)i / width * (1F + 253F)*2 + 1);

      if(red < 0 )
      {
        red = 0;
      }
      if( green > 254)
      {
        green = 255;
      }

      Color c = new Color(red, green, 0);
      g.setColor(c);
      g.drawLine(i, 1, i, height - 1);
    }
  }

}
