package fentavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.AccessPointStandIn;

/**
 * Open the AP Configurator from the console's SNMP prompt: SnmpCheckTask checks the target, then
 * advFeatureRunner loads lordafen.apConfiguratorApp by name, which opens the frame on its Home page.
 * (This test lives in the AP Configurator module, as the console's module cannot see the tools it
 * loads by name.)
 */
public class AdvFeatureRunnerApConfiguratorTest {

    private static AccessPointStandIn ap;
    private Frame frame;

    @BeforeClass
    public static void startAp() throws Exception {
        // Listens on every interface. The prompt reaches it as 127.0.0.1.
        ap = AccessPointStandIn.start("0.0.0.0");
    }

    @AfterClass
    public static void stopAp() {
        ap.stop();
    }

    @After
    public void exit() throws Exception {
        // JUnit makes a new instance for each test, so frame is null when no configurator was
        // found, as in the wrong-community test. Closing goes through WINDOW_CLOSING, the same
        // path a user takes.
        if (frame != null)
            SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(
                    new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING)));
    }

    @Test(timeout = 30000)
    public void v2cOpensTheFrameOnHomeWithNameModeAndUptime() throws Exception {
        SnmpPrompt prompt = proceed(1, "communityField", "private");
        frame = configurator();
        waitFor(() -> !prompt.isDisplayable(), 5000);   // advFeatureRunner closes the prompt
        assertEquals("ApConfigurator (127.0.0.1)", frame.getTitle());
        assertEquals("MeshAP01", ((JTextField) get(frame, "nameField")).getText());
        assertEquals("Gateway", ((JTextField) get(frame, "modeField")).getText());
        JTextField uptime = (JTextField) get(frame, "uptimeField");
        // The uptime fills in after the frame shows, for example "42 seconds" or "1 hours, 3
        // minutes, 42 seconds".
        waitFor(() -> uptime.getText().matches("(\\d+ \\w+, )*\\d+ seconds"), 5000);
    }

    @Test(timeout = 30000)
    public void v3OpensTheFrame() throws Exception {
        proceed(2, "userNameField", "snmpv3rwuser", "authPasswordField", "snmpv3password",
                "privPasswordField", "snmpv3passphrase");
        frame = configurator();
        assertEquals("MeshAP01", ((JTextField) get(frame, "nameField")).getText());
    }

    @Test(timeout = 30000)
    public void aWrongCommunityEndsInTheFailedState() throws Exception {
        SnmpPrompt prompt = proceed(1, "communityField", "wrong");
        JDialog error = dialog();
        assertEquals("Error while reading from Access Point.\nPlease re-enter your community/password.",
                ((JOptionPane) error.getContentPane().getComponent(0)).getMessage());
        SwingUtilities.invokeAndWait(error::dispose);
        JLabel progress = (JLabel) get(prompt, "progressLabel");
        waitFor(() -> progress.getText().equals("Failed to run AP Configurator"), 5000);
        assertEquals(" Retry ", prompt.proceedButton.getText());
        // No configurator frame may be showing after the failure.
        for (Frame f : Frame.getFrames())
            assertFalse(f.isShowing() && f.getTitle().startsWith("ApConfigurator"));
    }

    // ---- helpers

    /** Fills the prompt for version index 1 (v1/v2c) or 2 (v3) and presses Proceed. */
    private static SnmpPrompt proceed(int version, String... fieldAndText) throws Exception {
        // A one-element array, because the lambda can only assign into an effectively final local.
        SnmpPrompt[] p = new SnmpPrompt[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                p[0] = new SnmpPrompt(null, "127.0.0.1");
                p[0].ipField.setText("127.0.0.1");
                ((javax.swing.JComboBox<?>) get(p[0], "versionCombo")).setSelectedIndex(version);
                for (int i = 0; i < fieldAndText.length; i += 2)
                    ((JTextField) get(p[0], fieldAndText[i])).setText(fieldAndText[i + 1]);
                p[0].proceedButton.doClick();
            } catch (Exception e) {
                // Rethrown unchecked so invokeAndWait passes it back and the test fails instead of
                // the error being lost on the event thread.
                throw new AssertionError(e);
            }
        });
        return p[0];
    }

    private static JFrame configurator() throws Exception {
        JFrame[] f = new JFrame[1];
        waitFor(() -> {
            for (Frame w : Frame.getFrames())
                if (w.isShowing() && w.getTitle().startsWith("ApConfigurator"))
                    f[0] = (JFrame) w;
            return f[0] != null;
        }, 20000);
        return f[0];
    }

    private static JDialog dialog() throws Exception {
        JDialog[] d = new JDialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && "Error".equals(((JDialog) w).getTitle()))
                    d[0] = (JDialog) w;
            return d[0] != null;
        }, 10000);
        return d[0];
    }

    private static Object get(Object o, String name) throws Exception {
        // The loop has no end condition. It ends by returning the field or by rethrowing once the
        // top class has been searched.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null)
                    throw e;
            }
    }

    private static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            // Polls every 50 ms and fails once the time has passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
