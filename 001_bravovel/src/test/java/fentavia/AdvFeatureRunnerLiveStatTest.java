package fentavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.AccessPointStandIn;

/**
 * Start Live Stat: the console starts the tool through advFeatureRunner on a thread of its own,
 * as MeshMainFrame.startLiveStat does, with the version as the combo index ("0" v2c, "1" v3).
 * Polling the stand-in on loopback then fills the window. (This test lives in the Live Stat
 * module, as the console's module cannot see the tools it loads by name.)
 */
public class AdvFeatureRunnerLiveStatTest {

    private static AccessPointStandIn ap;
    private Frame window;

    @BeforeClass
    public static void startAp() throws Exception {
        ap = AccessPointStandIn.start("0.0.0.0");
    }

    @AfterClass
    public static void stopAp() {
        ap.stop();
    }

    @After
    public void closeWindow() throws Exception {
        if (window != null)
            SwingUtilities.invokeAndWait(() -> window.dispatchEvent(
                    new java.awt.event.WindowEvent(window, java.awt.event.WindowEvent.WINDOW_CLOSING)));
    }

    @Test(timeout = 40000)
    public void liveStatV2cFillsTheTablesAndChartsWithRates() throws Exception {
        // "0" selects v2c by combo index. The v3 fields stay empty because a v2c run does not use
        // them.
        window = start(new advFeatureRunner("5", "0", "public", "", "", "", "127.0.0.1"));

        final JTable clients = (JTable) get(window, "clientTable");
        final JTable interfaces = (JTable) get(window, "interfaceTable");
        final JTable storage = (JTable) get(window, "storageTable");
        waitFor(() -> clients.getRowCount() > 0 && interfaces.getRowCount() > 0 && storage.getRowCount() > 0, 15000);
        assertTrue(((JLabel) get(window, "memoryValue")).getText().matches("\\d+ KBytes"));
        // The counter columns must already be positive numbers; a non-numeric cell fails in
        // parseLong.
        assertTrue(Long.parseLong(interfaces.getValueAt(0, 1).toString()) > 0);
        assertTrue(Long.parseLong(storage.getValueAt(0, 2).toString()) > 0);

        // the next pass gives each client a rate from the growth of its counters
        final XYSeriesCollection tx = (XYSeriesCollection) get(window, "kbpsTxSeries");
        final XYSeries[] client = new XYSeries[1];
        waitFor(() -> {
            // A second point only appears after two passes, because the first pass has no earlier
            // counters to rate against. The last matching series found is kept.
            for (int i = 0; i < tx.getSeriesCount(); i++)
                if (tx.getSeries(i).getItemCount() > 1)
                    client[0] = tx.getSeries(i);
            return client[0] != null;
        }, 15000);
        // The series is keyed by client IP. Either of the first two rows is accepted, since row
        // order is not fixed.
        assertTrue(client[0].getKey().equals(clients.getValueAt(0, 0)) || client[0].getKey().equals(clients.getValueAt(1, 0)));
        assertTrue(client[0].getY(client[0].getItemCount() - 1).doubleValue() > 0);
    }

    @Test(timeout = 40000)
    public void liveStatV3FillsTheTables() throws Exception {
        window = start(new advFeatureRunner("5", "1", "", "snmpv3rwuser", "snmpv3password", "snmpv3passphrase", "127.0.0.1"));

        final JTable clients = (JTable) get(window, "clientTable");
        final JTable interfaces = (JTable) get(window, "interfaceTable");
        final JTable storage = (JTable) get(window, "storageTable");
        waitFor(() -> clients.getRowCount() > 0 && interfaces.getRowCount() > 0 && storage.getRowCount() > 0, 15000);
    }

    // ---- helpers

    /** Runs the runner as the console does, finds the Live Stat window and presses Start Polling. */
    private static Frame start(advFeatureRunner runner) throws Exception {
        // Runs on a thread of its own as the console does. join makes the window search wait until
        // the runner has returned.
        Thread liveStatRun = new Thread(runner);
        liveStatRun.start();
        liveStatRun.join();
        Frame w = null;
        // Matched by its exact title, which includes the node IP.
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && "Live Traffic Statistic [Node: 127.0.0.1]".equals(f.getTitle()))
                w = f;
        assertNotNull("no Live Stat window", w);
        final AbstractButton poll = (AbstractButton) get(w, "pollButton");
        SwingUtilities.invokeAndWait(poll::doClick);
        assertEquals("End Polling", poll.getText());
        return w;
    }

    /**
     * Throws checked exceptions, because it is only used outside Runnable lambdas here.
     */
    private static Object get(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }
}
