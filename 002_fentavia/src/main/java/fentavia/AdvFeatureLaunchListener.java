/*
 * Each action builds a new advFeatureRunner and starts it on a separate thread, so the Swing event
 * thread returns at once and repeated clicks start independent runs.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Runs the advanced feature tool on its own thread
final class AdvFeatureLaunchListener implements ActionListener
 {
    private MeshMainFrame mainFrame;

    AdvFeatureLaunchListener(MeshMainFrame mainFrame)
    {
     this.mainFrame = mainFrame;
    }

    public final void actionPerformed(ActionEvent ae)
    {
       advFeatureRunner advanced = new advFeatureRunner();

       Thread commandPrompt = (new Thread(advanced));
       commandPrompt.start();
    }
 }
