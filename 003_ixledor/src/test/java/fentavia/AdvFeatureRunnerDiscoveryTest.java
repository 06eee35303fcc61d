package fentavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Advanced > Discovery Tool: the console starts the tool through advFeatureRunner on a thread of
 * its own, as AdvFeatureLaunchListener does. (This test lives in the Discovery Tool's module, as
 * the console's module cannot see the tools it loads by name.)
 */
public class AdvFeatureRunnerDiscoveryTest {

    @Test(timeout = 20000)
    public void discoveryToolMenuOpensTheDiscoveryTool() throws Exception {
        // The tool is looked up only after join, so the runner must show the window before it
        // returns.
        Thread commandPrompt = new Thread(new advFeatureRunner());
        commandPrompt.start();
        commandPrompt.join();

        Frame tool = null;
        for (Frame f : Frame.getFrames())
            if (f.getClass().getName().equals("ixledor.DiscoveryFrame") && f.isShowing())
                tool = f;
        assertNotNull("no Discovery Tool window", tool);
        try {
            // This is the size the frame sets for itself. On a 1920x1080 screen it sits at x =
            // (1920-452)/2 = 734 and y = (1080-310)/2 = 385.
            assertEquals(new Dimension(452, 310), tool.getSize());
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            assertEquals((screen.width - 452) / 2, tool.getX());
            assertEquals((screen.height - 310) / 2, tool.getY());
        } finally {
            final Frame f = tool;
            if (f != null)
                SwingUtilities.invokeAndWait(f::dispose);
        }
    }
}
