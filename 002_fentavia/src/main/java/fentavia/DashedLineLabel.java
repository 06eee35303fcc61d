/*
 * Paints the label's normal content and then, while drawLine is true, a line from the bottom-left
 * corner to the top-right corner, using the color, width and dash pattern that setStyle replaces.
 */
package fentavia;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

final class DashedLineLabel extends JLabel {
	float strokeSize = 1.6F;

	float[] dash1 = { 20.0F, 0.0F, 10.0F, 0.0F };

	Color strokeColor = Color.blue;

	boolean drawLine = true;

	@Override
	protected final void paintComponent(Graphics g) {
		Graphics2D g2 = null;
		super.paintComponent(g);
		// Painting goes through a copy so the color and stroke set here stay off the caller's
		// Graphics.
		g2 = (Graphics2D) g.create();
		g2.setColor(this.strokeColor);
		g2
				.setStroke(new BasicStroke(this.strokeSize, 0, 0, 10.0F,
						this.dash1, 0.0F));
		if (!this.drawLine)
			return;
		g2.drawLine(0, (int) getSize().getHeight(),
				(int) getSize().getWidth(), 0);
	}

	public final void setStyle(float strokeWidth, float[] dash,
			Color color) {
		this.strokeSize = strokeWidth;
		this.dash1 = dash;
		this.strokeColor = color;
	}
}
