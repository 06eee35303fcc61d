/*
 * Cycles four icons on a label every half second on its own thread until stopped, then leaves the
 * first icon showing. setLabel must run before start, because it both picks the label and loads
 * ./img/load1.gif to load4.gif.
 */
package fentavia;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

final class LoadingAnimationThread extends Thread {
	private boolean running;
	private JLabel label;
	private ImageIcon frames[];
	private int frameIndex;

	LoadingAnimationThread() {
		running = true;
		label = new JLabel();
		frames = new ImageIcon[4];
		frameIndex = 0;
	}

	public final void run() {
		running = true;
		for (; running; frameIndex++) {
			label.setIcon(frames[frameIndex]);
			// Setting the index to -1 lets the loop's increment bring it back to 0, so frames run
			// 0,1,2,3,0 and one full cycle takes two seconds.
			if (frameIndex == 3)
				frameIndex = -1;
			try {
				Thread.sleep(500L);
			} catch (InterruptedException e) {
			}
		}

		label.setIcon(frames[0]);
	}

	public final void setLabel(JLabel loadingLabel) {
		label = loadingLabel;
		for (int i = 0; i < 4; i++)
			frames[i] = new ImageIcon((new StringBuilder()).append("./img/load").append(i + 1).append(".gif").toString());

	}

	public final void stopAnimation() {
		running = false;
		// The interrupt cuts a pending sleep short, so the loop sees running as false without
		// waiting out the half second.
		interrupt();
	}
}
