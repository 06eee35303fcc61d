/*
 * Drives a BravoVel Live Stat window on the Swing event thread against an access point served on
 * loopback, which is started once for the class and stopped after the last test. Each test opens
 * the window through startPolling and waits until polled data shows up. It reads private fields
 * through reflection, presses buttons and checks labels, chart series and the values the access
 * point stored. tearDown closes whatever window is left in window, so a test that closes the
 * window itself sets the field back to null. The helpers poll their conditions every 50 ms until a
 * deadline, and find dialogs by scanning all open windows.
 */
package bravovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import fentavia.JNewPasswordField;
import standin.AccessPointStandIn;

/**
 * Live Stat window jobs against the access point stand-in on loopback: restarting polling,
 * blocking a client, the chart layout and closing the window.
 */
public class BravoVelTest {

    /**
     * Object IDs that the test reads back from the access point after a block: this one must hold
     * "1", and BLOCK must hold the blocked client's IP.
     */
    private static final String MAC_FILTER = ".1.3.6.1.4.1.14125.1.2.16.1.0";
    private static final String BLOCK = ".1.3.6.1.4.1.14125.1.3.4.1.0";

    /**
     * Shared by every test in the class: it is started before the first test and stopped after the
     * last.
     */
    private static AccessPointStandIn ap;
    /**
     * The window under test; tearDown closes it unless the test has set it back to null.
     */
    private BravoVel window;

    @BeforeClass
    public static void startAp() throws Exception {
        // Bound on all interfaces, while the windows address it as 127.0.0.1.
        ap = AccessPointStandIn.start("0.0.0.0");
    }

    @AfterClass
    public static void stopAp() {
        ap.stop();
    }

    @After
    public void tearDown() throws Exception {
        // A WINDOW_CLOSING event goes through the window's own close handling, which
        // closingTheWindowStopsPolling checks both disposes the window and stops polling.
        if (window != null)
            onEdt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
    }

    @Test(timeout = 40000)
    public void blockUserSetsTheMacFilterAndBlocksTheClient() throws Exception {
        window = startPolling();
        final JTable clientTable = (JTable) get(window, "clientTable");
        // Rows appear only after a poll has answered, so the table is awaited before any button is
        // pressed.
        waitFor(() -> clientTable.getRowCount() > 0, 15000);
        final JButton blockButton = (JButton) get(window, "blockButton");

        // no client selected: an error, no dialog
        SwingUtilities.invokeLater(blockButton::doClick);
        // The click above is queued with invokeLater because the modal message box it opens would
        // block invokeAndWait; this thread then finds the showing JDialog and reads the message
        // from its JOptionPane.
        assertEquals("No client is selected!", ((JOptionPane) dialog(JDialog.class).getContentPane().getComponent(0)).getMessage());
        closeDialog();

        // Selecting row 0 gives the block action a client; its IP and MAC in columns 0 and 1 are
        // kept to check the status text and the access point afterwards.
        onEdt(() -> clientTable.setRowSelectionInterval(0, 0));
        final String ip = clientTable.getValueAt(0, 0).toString();
        final String mac = clientTable.getValueAt(0, 1).toString();
        // Queued again, because the block dialog is modal as well.
        SwingUtilities.invokeLater(blockButton::doClick);
        final LogoutClientDialog dlg = dialog(LogoutClientDialog.class);
        // statusLabel is private, so it is read through reflection; it reports the outcome of each
        // attempt.
        final JLabel status = (JLabel) get(dlg, "statusLabel");

        // v2c with the read-only community: the trial set fails and Retry is offered
        onEdt(() -> {
            // The clicks run in one event-thread task, and the assertions right after it expect
            // the block attempt to have finished by the time the task returns.
            dlg.versionCombo.setSelectedIndex(0);
            ((JButton) get(dlg, "proceedButton")).doClick();
            ((JNewPasswordField) get(dlg, "communityField")).setText("public");
            ((JButton) get(dlg, "blockUserButton")).doClick();
        });
        assertEquals("Failed to block user of " + mac + ".", status.getText());
        // On failure the close button is relabelled Retry, and pressing it below leaves the dialog
        // open for a second attempt with another community.
        assertEquals("Retry", dlg.closeButton.getText());

        onEdt(() -> {
            dlg.closeButton.doClick();
            ((JNewPasswordField) get(dlg, "communityField")).setText("private");
            ((JButton) get(dlg, "blockUserButton")).doClick();
        });
        // With the second community the set succeeds, and the access point then holds the filter
        // flag and the client's IP.
        assertEquals("User of " + mac + " is blocked successfully!", status.getText());
        assertEquals("1", ap.value(MAC_FILTER));
        assertEquals(ip, ap.value(BLOCK));
        onEdt(dlg.closeButton::doClick);
        // After a success the same button disposes the dialog.
        assertFalse(dlg.isDisplayable());
    }

    @Test(timeout = 40000)
    public void restartedPollingAddsOnePointAPassWithTheRealRate() throws Exception {
        window = startPolling();
        final XYSeriesCollection tx = (XYSeriesCollection) get(window, "kbpsTxSeries");
        // Two points on the first transmit series show that at least two polls completed before
        // polling is stopped.
        waitFor(() -> tx.getSeriesCount() > 0 && tx.getSeries(0).getItemCount() > 1, 15000);
        // every interface of table 2.34.1 has its row, ath0 too, whose ifIndex (5) is past the count
        waitFor(() -> window.interfaceRows.toString().contains("[ath0, "), 15000);
        // While polling runs, the poll button stops it and is relabelled Restart Polling; the
        // second press starts it again.
        onEdt(window.pollButton::doClick);
        assertEquals("Restart Polling", window.pollButton.getText());
        Thread.sleep(1000); // a fetch already under way may still end
        onEdt(window.pollButton::doClick);
        assertEquals("End Polling", window.pollButton.getText());

        // the first pass after the restart plots 0 at x = 0, each later pass one point at its rate
        waitFor(() -> tx.getSeriesCount() > 0 && tx.getSeries(0).getItemCount() > 2, 15000);
        // After the restart the series starts over: point 0 is (0, 0), and points 1 and 2 must sit
        // at exactly x = 2.0 and x = 4.0 with a positive rate.
        final XYSeries client = tx.getSeries(0);
        assertEquals(0, client.getY(0).doubleValue(), 0);
        for (int i = 1; i < 3; i++) {
            assertEquals(2.0 * i, client.getX(i).doubleValue(), 0);
            assertTrue(client.getY(i).doubleValue() > 0);
        }
    }

    @Test(timeout = 40000)
    public void closingTheWindowStopsPolling() throws Exception {
        window = startPolling();
        // The memory label showing digits followed by " KBytes" proves that at least one poll has
        // reached the window.
        waitFor(() -> window.memoryValue.getText().matches("\\d+ KBytes"), 15000);

        onEdt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
        assertFalse(window.isDisplayable());
        Thread.sleep(1000); // a fetch already under way may still end
        // The marker text is set only after any fetch already under way has had time to end; if
        // polling still ran, a later pass would overwrite it within the 3-second wait.
        onEdt(() -> window.memoryValue.setText("stopped"));
        Thread.sleep(3000); // more than the poll interval
        assertEquals("stopped", window.memoryValue.getText());
        // Cleared so that tearDown does not close the disposed window a second time.
        window = null;
    }

    @Test(timeout = 20000)
    public void toolbarLaysTheChartsOutInAGridOrInOneColumn() throws Exception {
        onEdt(() -> {
            // This test never polls, so the window is only built and shown.
            window = new BravoVel("127.0.0.1", 2, "public");
            window.setVisible(true);
        });
        // The four charts count as 2x2 in the grid and 1x4 in the single column, where columns and
        // rows are counted as distinct x and y positions.
        assertEquals("2x2", chartLayoutAfterPressing("gridButton"));
        assertEquals("1x4", chartLayoutAfterPressing("verticalButton"));
    }

    // ---- helpers

    /** Presses a toolbar button and gives the charts' layout as columns x rows. */
    private String chartLayoutAfterPressing(final String button) throws Exception {
        // Charts in one column share an x, so the sizes of the two sets give columns and rows; a
        // 2x2 grid, for example, yields two x values and two y values.
        final Set<Integer> xs = new HashSet<Integer>(), ys = new HashSet<Integer>();
        onEdt(() -> {
            ((JButton) get(window, button)).doClick();
            // validate lays the panel out at once, so the positions read below come from the new
            // layout and not the previous one.
            window.chartsPanel.validate();
            for (Component chart : window.chartsPanel.getComponents()) {
                xs.add(chart.getX());
                ys.add(chart.getY());
            }
        });
        return xs.size() + "x" + ys.size();
    }

    /** Opens the v2c window on the stand-in, as LiveStatApp does, and presses Start Polling. */
    private static BravoVel startPolling() throws Exception {
        // A one-element array lets the lambda hand the window out of the event-thread task.
        final BravoVel[] w = new BravoVel[1];
        onEdt(() -> {
            w[0] = new BravoVel("127.0.0.1", 2, "public");
            w[0].setVisible(true);
            w[0].pollButton.doClick();
        });
        assertEquals("End Polling", w[0].pollButton.getText());
        return w[0];
    }

    /**
     * Finds only fields declared on the object's own class, private ones included; inherited
     * fields are not found. Any reflection failure becomes an AssertionError and fails the test.
     */
    private static Object get(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scans Window.getWindows for up to 5 seconds for a showing window of the type; if several
     * match, the last one in the list wins.
     */
    private static <T extends Window> T dialog(final Class<T> type) throws Exception {
        final Object[] d = new Object[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    d[0] = w;
            return d[0] != null;
        }, 5000);
        return type.cast(d[0]);
    }

    /**
     * Disposes a showing JDialog, and any subclass of JDialog, such as LogoutClientDialog, matches
     * too.
     */
    private static void closeDialog() throws Exception {
        final JDialog d = dialog(JDialog.class);
        onEdt(d::dispose);
    }

    /**
     * Runs r on the event thread and waits for it to finish, so the checks after it see its
     * effects.
     */
    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Checks the condition first and then every 50 ms; a condition that is already true returns at
     * once, and a check that fails after the deadline throws.
     */
    private static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }
}
