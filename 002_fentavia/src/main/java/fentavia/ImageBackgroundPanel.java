package fentavia;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * The tile desktop: a panel whose grid holds the open maps.
 * The background logo is painted in its centre, so it shows while no map covers it.
 */
final class ImageBackgroundPanel extends JPanel
{
	private Image logo = new ImageIcon(VersionClass.IMAGE_PATH4).getImage();

	ImageBackgroundPanel(MeshMainFrame mainFrame)
	{
	}

	protected final void paintComponent(Graphics g)
	{
		// Painted first so the background is filled before the logo is drawn over it.
		super.paintComponent(g);
		// For an 800-wide panel and a 200-wide logo, x = 300. A logo wider than the panel gets a
		// negative offset and is clipped.
		g.drawImage(logo, (getWidth() - logo.getWidth(this)) / 2, (getHeight() - logo.getHeight(this)) / 2, this);
	}
}
