package fentavia;

import static fentavia.Gui.*;
import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;

import standin.AccessPointStandIn;

/**
 * The console's SNMP jobs against the access point stand-in on loopback: the MIB browser, the
 * Add Trap Agent and Add Notification Agent wizards and the hidden AP Configurator prompt.
 */
public class SnmpJobsTest {

    /**
     * Prefix of the access point's private objects. The tests append group, table and column
     * numbers.
     */
    private static final String E = ".1.3.6.1.4.1.14125.1.";
    private static AccessPointStandIn ap;
    private static MeshMainFrame frame;
    private static JTree tree;

    @BeforeClass
    public static void start() throws Exception {
        ap = AccessPointStandIn.start("0.0.0.0");
        frame = console();
        tree = frame.mibTree.getTree();
        MibPanel panel = frame.mibPanel;
        // Set once for every test: the read community is public and the write community is
        // private, and the set test relies on public being refused a write.
        onEdt(() -> {
            panel.ipField.setText("127.0.0.1");
            ((JNewPasswordField) getQuietly(panel, "readCommunityField")).setText("public");
            ((JNewPasswordField) getQuietly(panel, "writeCommunityField")).setText("private");
        });
    }

    @AfterClass
    public static void stop() throws Exception {
        ap.stop();
        onEdt(frame::dispose);
    }

    /**
     * Turns reflection failures into an AssertionError, so it can be used inside event-thread
     * lambdas that cannot throw checked exceptions.
     */
    private static Object getQuietly(Object o, String field) {
        try {
            return get(o, field);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Selects the tree node of that module, or of that object when oid starts with a dot, and clicks it. */
    private static void select(String nameOrOid) throws Exception {
        onEdt(() -> {
            // Walks the whole tree depth first, and the first match wins.
            Enumeration<TreeNode> all = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
            while (all.hasMoreElements()) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) all.nextElement();
                Object o = node.getUserObject();
                if (o instanceof MibNode && ((MibNode) o).getNumberedOIDString().equals(nameOrOid)
                        || o instanceof MibModule && ((MibModule) o).getName().equals(nameOrOid)) {
                    tree.setSelectionPath(new TreePath(node.getPath()));
                    // A click follows the selection, as the panel's listener would get from the
                    // mouse.
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
                    return;
                }
            }
            // Thrown on the event thread, so it reaches the test through onEdt.
            fail("no tree node " + nameOrOid);
        });
    }

    private static String output() {
        return frame.mibPanel.outputArea.getText();
    }

    /**
     * Counts rows by probing the given column at indexes 0, 1, 2 and so on until one is missing,
     * so rows must be numbered from 0 with no gaps. With .1.2.0 and .1.2.1 present, the result is
     * 2, and a new row lands at index 2.
     */
    private static int rowsOnAp(String table, int firstColumn) {
        int n = 0;
        while (ap.value(table + ".1." + firstColumn + "." + n) != null)
            n++;
        return n;
    }

    @Test(timeout = 30000)
    public void mibBrowserGetSetAndWalkAScalarGroup() throws Exception {
        String location = E + "2.1.2";
        select(location);
        assertEquals(location, frame.mibPanel.oidField.getText());
        assertTrue(frame.snmpGetButton.isEnabled() && frame.snmpSetButton.isEnabled());

        press(frame.snmpGetButton);
        waitFor(() -> output().equals(ap.value(location + ".0")), 10000);
        // A Get switches the console to its second tab.
        assertEquals(1, frame.mainTabs.getSelectedIndex());

        onEdt(() -> frame.mibPanel.inputValueField.setText("Lab 5"));
        press(frame.snmpSetButton);
        waitFor(() -> "Lab 5".equals(ap.value(location + ".0")), 10000);
        waitFor(() -> output().equals("(Set Successful...)"), 5000);

        // the read community cannot write
        JNewPasswordField write = get(frame.mibPanel, "writeCommunityField");
        onEdt(() -> {
            write.setText("public");
            frame.mibPanel.inputValueField.setText("Lab 6");
        });
        press(frame.snmpSetButton);
        waitFor(() -> output().equals("(Set Failed...)"), 10000);
        assertEquals("Lab 5", ap.value(location + ".0"));
        onEdt(() -> write.setText("private"));

        // The group node cannot be read with Get, only walked.
        select(E + "2.1");
        assertFalse(frame.snmpGetButton.isEnabled());
        press(get(frame, "snmpWalkButton"));
        waitFor(() -> output().contains("2.0: Lab 5\n"), 10000);

        // no target host: an error and no request
        onEdt(() -> frame.mibPanel.ipField.setText(""));
        select(location);
        press(frame.snmpGetButton);
        assertEquals("No Target Host IP Address!", dismiss("Error"));
        waitFor(() -> output().equals("(No Target Host IP Address found)"), 5000);
        onEdt(() -> frame.mibPanel.ipField.setText("127.0.0.1"));
    }

    @Test(timeout = 40000)
    public void mibBrowserLoadsATableAndAddsAndDeletesARow() throws Exception {
        String table = E + "2.42.1";
        int rows = rowsOnAp(table, 2);
        select(table);
        assertTrue(((JButton) get(frame, "loadTableButton")).isEnabled());
        press(get(frame, "loadTableButton"));
        // rows > 0 keeps an empty table from matching an empty grid.
        waitFor(() -> frame.mibPanel.dataTable.getRowCount() == rows && rows > 0
                && String.valueOf(frame.mibPanel.dataTable.getValueAt(0, 0)).equals(ap.value(table + ".1.2.0")), 10000);

        // the values must match the agent's columns
        onEdt(() -> frame.mibPanel.inputValueField.setText("127.0.0.7,8188"));
        press(get(frame, "addRowButton"));
        assertEquals("Please check the table input sequence!", dismiss("Error"));

        onEdt(() -> frame.mibPanel.inputValueField.setText("127.0.0.7,8188,300,browser,1,1"));
        press(get(frame, "addRowButton"));
        waitFor(() -> "127.0.0.7".equals(ap.value(table + ".1.2." + rows)), 10000);
        waitFor(() -> frame.mibPanel.dataTable.getRowCount() == rows + 1, 10000);

        // a cell changed on the agent from outside shows after Refresh Table
        SnmpTarget outside = new SnmpTarget();
        outside.setTargetHost("127.0.0.1");
        outside.setCommunity("private");
        outside.setObjectID(table + ".1.5." + rows);
        assertNotNull(outside.snmpSet("refreshed"));
        press(get(frame, "refreshTableButton"));
        waitFor(() -> "refreshed".equals(String.valueOf(frame.mibPanel.dataTable.getValueAt(rows, 3))), 5000);

        JTable data = frame.mibPanel.dataTable;
        // The added row sits at index rows.
        onEdt(() -> data.setRowSelectionInterval(rows, rows));
        press(get(frame, "deleteRowButton"));
        answer("Delete?", JOptionPane.YES_OPTION);
        waitFor(() -> ap.value(table + ".1.2." + rows) == null, 10000);
        waitFor(() -> frame.mibPanel.dataTable.getRowCount() == rows, 10000);
    }

    @Test(timeout = 30000)
    public void loadAndUnloadAMibFile() throws Exception {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        int modules = root.getChildCount();
        File notAMib = File.createTempFile("notamib", ".txt");
        Files.write(notAMib.toPath(), "this is no MIB module\n".getBytes());
        try {
            press(frame.loadMibButton);
            choose("Load MIB File...", notAMib);
            // A refused file raises no event to wait for, so a short pause comes before checking
            // that no module was added.
            Thread.sleep(500);
            assertEquals(modules, root.getChildCount());
        } finally {
            notAMib.delete();
        }
        press(frame.loadMibButton);
        choose("Load MIB File...", new File(VersionClass.CLIENT_MIB));
        waitFor(() -> root.getChildCount() == modules + 1, 10000);
        // A loaded module is added as the last child of the root.
        String loaded = ((DefaultMutableTreeNode) root.getChildAt(modules)).getUserObject().toString();

        select(loaded);
        press(frame.unloadMibButton);
        // The confirmation names the module to be unloaded.
        assertTrue(answer("Unload MIB?", JOptionPane.YES_OPTION).contains(loaded));
        waitFor(() -> root.getChildCount() == modules, 5000);
    }

    @Test(timeout = 40000)
    public void addTrapAgentWritesTheTrapServerRowOnTheAp() throws Exception {
        String table = E + "2.27.10";
        int rows = rowsOnAp(table, 2);
        press(get(frame, "addTrapAgentItem"));
        TrapAgentDialog dialog = window(TrapAgentDialog.class, "Add Trap Agents");
        if ("".equals(get(dialog, "localIp"))) // this machine has no site-local NIC: the test plays one
            onEdt(() -> setQuietly(dialog, "localIp", "127.0.0.1"));
        press(button(dialog.getContentPane(), "Next >>"));
        assertEquals("No device is selected!", dismiss("Error"));

        onEdt(() -> dialog.ipAddressArea.setText("127.0.0.1"));
        press(button(dialog.getContentPane(), "Next >>"));
        waitFor(() -> dialog.setPasswordPanel.isShowing(), 5000);
        onEdt(() -> dialog.communityPasswordField.setText("private"));
        press(button(dialog.getContentPane(), "Set"));
        waitFor(() -> dialog.doneButton.isEnabled(), 20000);
        // A tick on the first node's label marks the write as done for that device.
        assertSame(get(dialog, "tickIcon"), ((JLabel) dialog.nodeListPanel.getComponent(0)).getIcon());
        assertTrue(ap.value(E + "2.27.1.0").contains("1"));
        assertEquals("NMS Trap Server", ap.value(table + ".1.8." + rows));
        assertEquals("public", ap.value(table + ".1.3." + rows));

        press(dialog.doneButton);
        dismiss("Reminder");
        waitFor(() -> !dialog.isShowing(), 5000);
    }

    /**
     * Looks only at fields declared on the runtime class itself, not inherited ones, and wraps any
     * failure in an AssertionError.
     */
    private static void setQuietly(Object o, String field, Object value) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(o, value);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test(timeout = 40000)
    public void addNotificationAgentWritesTheNmsAddressRowOnTheAp() throws Exception {
        String table = E + "2.42.1";
        int rows = rowsOnAp(table, 2);
        press(get(frame, "addNotificationAgentItem"));
        NMSAgentDialog dialog = window(NMSAgentDialog.class, "Add Notification settings to AP Unit");
        press(button(dialog.getContentPane(), "Next >>"));
        assertEquals("AP unit list is empty!", dismiss("Error"));

        onEdt(() -> {
            ((javax.swing.JTextArea) getQuietly(dialog, "apAddressArea")).setText("127.0.0.1");
            ((javax.swing.JTextField) getQuietly(dialog, "nmsIpField")).setText("127.0.0.1");
        });
        press(button(dialog.getContentPane(), "Next >>"));
        onEdt(() -> dialog.communityField.setText("private"));
        press(button(dialog.getContentPane(), "Set"));
        waitFor(() -> dialog.doneButton.isEnabled(), 20000);
        assertEquals("127.0.0.1", ap.value(table + ".1.2." + rows));
        assertEquals("8188", ap.value(table + ".1.3." + rows));
        press(dialog.doneButton);
        waitFor(() -> !dialog.isShowing(), 5000);
    }

    @Test(timeout = 60000)
    public void clientPropertiesAndSignalBarsArePolledPausedAndRefreshed() throws Exception {
        // a scan start would report to the update server: the proxy setting points that here
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        onEdt(() -> frame.addMap("PollMap"));
        MapContainer map = (MapContainer) frame.cascadeDesktop.getComponent(0);
        onEdt(() -> {
            map.setIP("127.0.0.1");
            map.setInitCommunity("public");
            // Started directly rather than through the start button.
            map.startScan();
        });
        waitFor(() -> map.getActiveNodeList().length >= 2, 30000);
        // Stopped once two nodes are found, so polling has at least two to show.
        onEdt(map::StopAction);
        javax.swing.JPanel[] properties = {get(frame, "properties1Panel"), get(frame, "properties2Panel")};
        javax.swing.JPanel[] strength = {get(frame, "strength1Panel"), get(frame, "strength2Panel")};
        JButton startPoll = get(frame, "startPollButton"), pause = get(frame, "pauseButton");

        // a single map is polled at once, without the map menu
        onEdt(() -> startPoll.dispatchEvent(new MouseEvent(startPoll, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        waitFor(() -> properties[0].getComponentCount() + properties[1].getComponentCount() >= 2, 30000);
        assertEquals("PollMap", ((JLabel) get(frame, "refreshMapLabel")).getText());
        // Which of the two property panels this pass filled.
        int filled = properties[0].getComponentCount() > 0 ? 0 : 1;
        assertNotNull(find(strength[filled], JLabel.class, l -> "127.0.0.1".equals(l.getText())));
        assertNotNull(find(properties[filled], barContainer.class, b -> true));

        press(pause);
        // Compared by identity with the frame's own icon objects.
        waitFor(() -> pause.getIcon() == getQuietly(frame, "disablePauseIcon"), 5000);
        assertSame(get(frame, "startIcon"), startPoll.getIcon());

        // Refresh: one more pass, into the other pair of panels
        press(get(frame, "refreshButton"));
        // Each pass fills one pair of panels and empties the other.
        waitFor(() -> properties[1 - filled].getComponentCount() >= 2 && properties[filled].getComponentCount() == 0, 30000);
        onEdt(map::closeMap);
    }

    @Test(timeout = 40000)
    public void hiddenApConfiguratorPromptChecksTheCommunity() throws Exception {
        JLabel title = get(frame, "nodeTitleLabel");
        // Ctrl+Alt with a right click on the node title opens the hidden prompt.
        int keys = InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK;
        // invokeLater, so this thread is free to wait for the prompt in window.
        javax.swing.SwingUtilities.invokeLater(() -> title.dispatchEvent(
                new MouseEvent(title, MouseEvent.MOUSE_CLICKED, 0, keys, 1, 1, 1, false, MouseEvent.BUTTON3)));
        SnmpPrompt prompt = window(SnmpPrompt.class, "SNMP Community/Passwords");
        JComboBox<?> version = get(prompt, "versionCombo");
        JNewPasswordField community = get(prompt, "communityField");
        JLabel progress = get(prompt, "progressLabel");
        onEdt(() -> {
            prompt.ipField.dispatchEvent(new MouseEvent(prompt.ipField, MouseEvent.MOUSE_CLICKED, 0,
                    InputEvent.ALT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK, 1, 1, 1, false));
            prompt.ipField.setText("127.0.0.1");
            version.setSelectedIndex(1);
            community.setText("public");
        });
        assertTrue(prompt.ipField.isEditable());
        // the community passes the check and advFeatureRunner starts the AP Configurator by name:
        // the prompt closes once it is up, or reports the failed start where that module is not on
        // the class path (as in this module's own test run)
        onEdt(prompt.proceedButton::doClick);
        waitFor(() -> !prompt.isDisplayable() || "Failed to run AP Configurator".equals(progress.getText()), 20000);
        // Neither outcome shows an error dialog.
        assertFalse(showing("Error"));
        onEdt(() -> {
            prompt.dispose();
            // Closes any window the AP Configurator left open, so later tests see only the
            // console.
            for (java.awt.Frame f : java.awt.Frame.getFrames())
                if (f.getClass().getName().startsWith("lordafen."))
                    f.dispose();
        });
    }
}
