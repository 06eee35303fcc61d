package ixledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import fentavia.SnmpPrompt;

/**
 * Discovery Tool jobs through DiscoveryFrame and its buttons. The test plays the access points:
 * the tool broadcasts its request and reads replies on UDP 4608 of this host, so the replies are
 * sent to 127.0.0.1:4608 from other loopback addresses.
 */
public class DiscoveryFrameTest {

    private DiscoveryFrame frame;

    @After
    public void tearDown() throws Exception {
        if (frame != null)
            onEdt(frame::dispose);
    }

    @Test(timeout = 40000)
    public void scanListsEveryApThatAnswersAndIgnoresAMalformedReply() throws Exception {
        frame = showFrame();
        onEdt(() -> {
            // A loopback broadcast address keeps the request and the replies on this host.
            textField(frame.settingsPanel, 0).setText("127.0.0.1");
            button(frame.settingsPanel, "Set").doClick();
            frame.discoverButton.doClick();
        });
        waitFor(() -> frame.statusField.getText().startsWith("Scanning..."), 5000);
        assertFalse(frame.discoverButton.isEnabled());

        // Each AP binds its own loopback address, since the tool takes an AP's address from the
        // sender.
        try (DatagramSocket ap1 = new DatagramSocket(0, InetAddress.getByName("127.0.0.2"));
             DatagramSocket ap2 = new DatagramSocket(0, InetAddress.getByName("127.0.0.3"));
             DatagramSocket bad = new DatagramSocket(0, InetAddress.getByName("127.0.0.4"))) {
            // Replies repeat for 2 s so they fall inside the scan whenever it reads; the repeats
            // must still count as one AP each.
            for (int i = 0; i < 8; i++) {
                // name$$mac$$mode&&subnet, the address taken from the sender
                reply(ap1, "MeshAP01: Echo location at AP%20One$$00:11:22:33:44:01$$1&&255.255.255.0**{{nohttps}}noapcfg");
                // the full form with the address after !!
                reply(ap2, "MeshAP01: Echo location at AP2$$00:11:22:33:44:02$$2&&255.255.0.0!!127.0.0.3");
                // markers out of order: dropped
                reply(bad, "MeshAP01: Echo location at Bad&&255.0.0.0$$00:11:22:33:44:03$$1!!127.0.0.4");
                Thread.sleep(250);
            }
        }

        waitFor(() -> frame.statusField.getText().startsWith("Scan Finished!"), 20000);
        // Only 2 APs are counted: the repeats are merged and the malformed reply is not listed.
        assertEquals("Scan Finished! (2 APs found.)", frame.statusField.getText());
        assertTrue(frame.discoverButton.isEnabled());
        assertEquals("No process is running", frame.statusIconLabel.getToolTipText());
        List<String> rows = new ArrayList<String>();
        for (int r = 0; r < frame.table.getRowCount(); r++)
            rows.add(frame.table.getValueAt(r, 0) + " " + frame.table.getValueAt(r, 1) + " " + frame.table.getValueAt(r, 2));
        // Column 2 is the mode: 1 shows as Gateway, 2 as Relay.
        assertTrue(rows.toString(), rows.contains("127.0.0.2 00:11:22:33:44:01 Gateway"));
        assertTrue(rows.toString(), rows.contains("127.0.0.3 00:11:22:33:44:02 Relay"));
    }

    @Test(timeout = 20000)
    public void selectingAnApFillsTheSelectedApPanel() throws Exception {
        frame = showFrame();
        frame.foundAP(new InterfaceDiscovery.Result("AP One", InetAddress.getByName("127.0.0.2"),
                "255.255.255.0", "00:11:22:33:44:01", "7", false, false));
        waitFor(() -> frame.table.getRowCount() == 1, 5000);

        onEdt(() -> click(frame.table, frame.table.getCellRect(0, 0, true)));

        assertEquals("AP One", label("nameValue"));
        assertEquals("127.0.0.2", label("ipValue"));
        assertEquals("00:11:22:33:44:01", label("macValue"));
        assertEquals("255.255.255.0", label("subnetValue"));
        // Mode "7" shows as AP-Router.
        assertEquals("AP-Router", label("modeValue"));
        // the AP replied noapcfg: its AP Configurator entry is off
        assertFalse(((PopupMenu) get(frame, "popupMenu")).getItem(0).isEnabled());
    }

    @Test(timeout = 20000)
    public void setRejectsABadPortAndUseDefaultRestoresTheDefaults() throws Exception {
        frame = showFrame();
        onEdt(() -> {
            button(frame.getContentPane(), "Settings").doClick();
            textField(frame.settingsPanel, 0).setText("127.0.0.1");
            textField(frame.settingsPanel, 1).setText("5000");
            button(frame.settingsPanel, "Set").doClick();
        });
        // Set stores both fields at once.
        assertEquals("127.0.0.1", frame.broadcastIp);
        assertEquals(5000, frame.port);

        onEdt(() -> {
            textField(frame.settingsPanel, 0).setText("127.0.0.9");
            textField(frame.settingsPanel, 1).setText("70000");
        });
        // invokeLater is used because the modal error dialog blocks doClick until it closes; onEdt
        // would hang here.
        SwingUtilities.invokeLater(() -> button(frame.settingsPanel, "Set").doClick());
        assertEquals("Value must in the range of 1 and 65535!", closeDialog());
        // A port of 70000 is rejected, so neither field is saved, not even the valid address.
        assertEquals("127.0.0.1", frame.broadcastIp);
        assertEquals(5000, frame.port);

        onEdt(() -> button(frame.settingsPanel, "Use Default").doClick());
        assertEquals("255.255.255.255", frame.broadcastIp);
        assertEquals(4608, frame.port);
        assertEquals("255.255.255.255", textField(frame.settingsPanel, 0).getText());
        assertEquals("4608", textField(frame.settingsPanel, 1).getText());
    }

    @Test(timeout = 20000)
    public void configureApOpensTheSnmpPromptForTheSelectedAp() throws Exception {
        frame = showFrame();
        frame.foundAP(new InterfaceDiscovery.Result("AP Two", InetAddress.getByName("127.0.0.3"),
                "255.255.0.0", "00:11:22:33:44:02", "2", true, true));
        waitFor(() -> frame.table.getRowCount() == 1, 5000);
        onEdt(() -> click(frame.table, frame.table.getCellRect(0, 0, true)));

        // the "Configure AP" combo, then the right-click popup entry
        final JComboBox modeCombo = (JComboBox) get(frame, "modeCombo");
        // The SNMP prompt is modal, so the selection is made with invokeLater for the same reason
        // as above.
        SwingUtilities.invokeLater(() -> modeCombo.setSelectedIndex(1));
        assertEquals("127.0.0.3", closeSnmpPrompt());
        final MenuItem popupItem = ((PopupMenu) get(frame, "popupMenu")).getItem(0);
        // An AWT MenuItem has no doClick, so its ActionEvent is dispatched directly.
        SwingUtilities.invokeLater(() -> popupItem.dispatchEvent(
                new ActionEvent(popupItem, ActionEvent.ACTION_PERFORMED, popupItem.getLabel())));
        assertEquals("127.0.0.3", closeSnmpPrompt());
    }

    @Test(timeout = 20000)
    public void closingTheWindowDisposesIt() throws Exception {
        frame = showFrame();
        onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        assertFalse(frame.isDisplayable());
        // and the JVM runs on: this test run ends normally
    }

    // ---- helpers

    private static DiscoveryFrame showFrame() throws Exception {
        // A one-slot array lets the lambda hand back the frame, which is built and shown on the
        // EDT.
        final DiscoveryFrame[] f = new DiscoveryFrame[1];
        onEdt(() -> {
            f[0] = new DiscoveryFrame();
            f[0].setVisible(true);
        });
        return f[0];
    }

    private static void reply(DatagramSocket from, String text) throws Exception {
        // The reply text, including the %20 and the markers, is plain ASCII.
        byte[] b = text.getBytes("US-ASCII");
        from.send(new DatagramPacket(b, b.length, InetAddress.getByName("127.0.0.1"), 4608));
    }

    private String label(String name) throws Exception {
        return ((JLabel) get(frame, name)).getText();
    }

    private static Object get(Object o, String name) throws Exception {
        // getDeclaredField finds only fields declared in the object's own class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void click(Component c, Rectangle r) {
        // This is the centre of the cell: a rectangle of (0,0,100,16) gives (50,8).
        int x = r.x + r.width / 2, y = r.y + r.height / 2;
        long t = System.currentTimeMillis();
        // Press, release and click are all sent, so a listener on any of the three fires.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, t, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, t, 0, x, y, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, t, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    private static JTextField textField(Container c, int n) {
        for (Component k : c.getComponents())
            if (k instanceof JTextField && n-- == 0)
                return (JTextField) k;
        throw new AssertionError("no text field " + n);
    }

    private static AbstractButton button(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))
                return (AbstractButton) k;
            // The search is depth-first. An AssertionError from a subtree without the button is
            // swallowed so the search goes on.
            if (k instanceof Container) {
                try {
                    return button((Container) k, text);
                } catch (AssertionError e) {
                }
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Waits for the modal error dialog, returns its message and closes it. */
    private static String closeDialog() throws Exception {
        JDialog d = showing(JDialog.class);
        // The JOptionPane is expected to be the content pane's first child.
        JOptionPane pane = (JOptionPane) d.getContentPane().getComponent(0);
        String message = String.valueOf(pane.getMessage());
        onEdt(d::dispose);
        return message;
    }

    /** Waits for the modal SNMP prompt, returns the AP address it shows and closes it. */
    private static String closeSnmpPrompt() throws Exception {
        SnmpPrompt d = showing(SnmpPrompt.class);
        String ip = ((JTextField) get(d, "ipField")).getText();
        onEdt(d::dispose);
        return ip;
    }

    /** Waits for a showing window of that class and returns it. */
    private static <T extends Window> T showing(Class<T> type) throws Exception {
        final Window[] found = new Window[1];
        waitFor(() -> {
            // If several windows match, the last one listed wins.
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    found[0] = w;
            return found[0] != null;
        }, 5000);
        return type.cast(found[0]);
    }

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    private static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The condition is polled every 50 ms. Past the deadline an AssertionError is thrown, not
        // a JUnit timeout.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }
}
