package fentavia;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;

/**
 * The cascade desktop: a tabbed pane with one tab per open map.
 * The background logo is painted in its centre, so it shows while no map covers it.
 */
final class ImageBackgroundTabbedPane extends JTabbedPane
{
	private Image logo = new ImageIcon(VersionClass.IMAGE_PATH4).getImage();

	ImageBackgroundTabbedPane(MeshMainFrame mainFrame)
	{
	}

	protected final void paintComponent(Graphics g)
	{
		// Painted first so the tabs and background are drawn before the logo goes on top.
		super.paintComponent(g);
		// For a 600-high pane and a 100-high logo, y = 250. A logo larger than the pane is clipped
		// on both sides.
		g.drawImage(logo, (getWidth() - logo.getWidth(this)) / 2, (getHeight() - logo.getHeight(this)) / 2, this);
	}
}
