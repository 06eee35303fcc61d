/*
 * Marks the client info downloader to run once, then starts it on a new thread; every click starts
 * another thread.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunOnceListener implements ActionListener
{
	private MeshMainFrame mainFrame;

	RunOnceListener(MeshMainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}

	public final void actionPerformed(ActionEvent e)
	{
		mainFrame.clientInfoDownloader.runOnce(true);
		new Thread(mainFrame.clientInfoDownloader).start();
	}
}
