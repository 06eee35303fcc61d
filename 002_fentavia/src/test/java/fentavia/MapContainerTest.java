/*
 * Drives MapContainer through the shared frame against the access point `ap`, checking each map
 * feature from the outside. Every test makes its own map with map(), acts on it by pressing
 * components looked up by field name, then waits on the map's log, its node lookups, reflected
 * fields or files it writes. The frame and access point are created once in start() and released
 * in stop(), so each test closes its map and deletes the files it creates. The helpers has, gone
 * and links turn any exception into false or an empty list, so a condition checked before its data
 * exists reads as not yet true instead of throwing.
 */
package fentavia;

import static fentavia.Gui.*;
import static org.junit.Assert.*;

import java.awt.PopupMenu;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.AccessPointStandIn;

/**
 * The SNMP topology map against the access point stand-in on loopback: Scan-IP, scan with its
 * nodes, links, route and block list, statistics, stop, a scan that times out and raises its
 * local trap, save and reopen with the credentials, the view actions and the node popup.
 */
public class MapContainerTest {

    private static AccessPointStandIn ap;
    private static MeshMainFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        ap = AccessPointStandIn.start("0.0.0.0");
        frame = console();
        onEdt(() -> frame.reportSuccess(false)); // scans send no report to the update server
    }

    @AfterClass
    public static void stop() throws Exception {
        onEdt(frame::dispose);
        ap.stop();
    }

    /** A map as Create Map adds it, its Scan-IP typed into the toolbar combo. */
    private static MapContainer map(String name, String scanIp) throws Exception {
        onEdt(() -> frame.addMap(name));
        // addMap selects the new map's internal frame, so the component selected right afterwards
        // is the map just created; the cast fails if anything else is selected.
        MapContainer map = call(() -> (MapContainer) frame.cascadeDesktop.getSelectedComponent());
        // Setting the item runs the map's Scan-IP check, so a malformed value is refused here, as
        // the bad-IP test shows.
        onEdt(() -> map.scanIpCombo.setSelectedItem(scanIp));
        return map;
    }

    private static boolean has(MapContainer map, String what) {
        try {
            // Matches anywhere in the map's log text as log(frame, name) returns it; if the log
            // can't be read yet, the text counts as absent.
            return log(frame, map.getName()).contains(what);
        } catch (Exception e) {
            return false;
        }
    }

    /** Read on the event thread, which takes nodes off the map. */
    private static boolean gone(MapContainer map, String address) {
        try {
            return call(() -> map.getApUnit(address) == null);
        } catch (Exception e) {
            return false;
        }
    }

    private static Vector<?> links(MapContainer map) {
        try {
            // linkList is read by reflection; on failure an empty Vector keeps callers' toString()
            // from hitting null.
            return get(map, "linkList");
        } catch (Exception e) {
            return new Vector<>();
        }
    }

    /** Settings > Scan-IP v2c Community: one the access point does not know. */
    private static void useUnknownCommunity(MapContainer map) throws Exception {
        // Used by the tests that need a Scan-IP that never answers: with a community the access
        // point rejects, the scan takes its retry and timeout paths.
        press(get(map, "scanIpV2Item"));
        CommunityPrompt prompt = window(CommunityPrompt.class, "Scan-IP Community");
        JNewPasswordField community = get(prompt, "passwordField");
        onEdt(() -> community.setText("nosuchcommunity"));
        press(get(prompt, "actionButton"));
        dismiss("Done");
    }

    @Test(timeout = 90000)
    public void scanFindsTheNodesAndLinksShowsARouteBlocksWritesStatisticsAndStops() throws Exception {
        MapContainer map = map("ScanMap", "127.0.0.1");
        press(get(map, "startButton"));
        waitFor(() -> map.getApUnit("127.0.0.2") != null && map.getApUnit("127.0.0.3") != null, 20000);
        // By the time both discovered nodes are present, the Scan-IP's own node must be on the map
        // as well.
        assertNotNull(map.getApUnit("127.0.0.1"));
        assertTrue(has(map, "New Node Found: 127.0.0.2"));
        // the links come from each node's own topology table, read on the next pass
        waitFor(() -> links(map).toString().contains("127.0.0.3 | 127.0.0.2"), 30000);

        ApUnit node = map.getApUnit("127.0.0.2");
        onEdt(() -> node.dispatchEvent(new MouseEvent(node, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false)));
        assertTrue(map.routeBox.isVisible());
        assertTrue(map.routeBox.getText().startsWith("127.0.0.2 ("));
        assertTrue(map.routeBox.getText(), map.routeBox.getText().contains("-> 127.0.0.1")); // to the Scan-IP
        // links are drawn by their state: the node's own link solid, the one beyond it dashed
        String states = java.util.Arrays.toString((String[]) get(map.mapPane, "linkStates"));
        assertTrue(states, states.contains("solid-highlight") && states.contains("dashed-highlight"));

        press(get(map, "blockedButton"));
        BlockList blockList = window(BlockList.class, "Block List");
        onEdt(() -> {
            blockList.availableList.setSelectedValue("127.0.0.3", false);
            blockList.addButton.doClick();
        });
        press(button(blockList.getContentPane(), "OK"));
        waitFor(() -> gone(map, "127.0.0.3") && has(map, "127.0.0.3 is blocked!"), 5000);

        // The name is the day formatted yyyyMMMdd, an underscore, the map name and .stat under
        // Statistic/. It is deleted first, so the read below sees only what this run writes.
        File stat = new File("Statistic/" + new SimpleDateFormat("yyyyMMMdd").format(new Date()) + "_ScanMap.stat");
        stat.delete();
        // The file is read right after run() returns, so the test relies on run() finishing the
        // write before it returns.
        new MapContainerRefreshTimerTask(map).run(); // the scan's 5-minute timer
        String lines = new String(Files.readAllBytes(stat.toPath()));
        // Lines are tab-separated with the node address first; some line must end in the fields 4
        // and ON.
        assertTrue(lines, lines.contains("127.0.0.2\t") && lines.contains("\t4\tON\n"));
        // File > Performance Analysis reads them
        press(get(map, "performanceItem"));
        PerformanceAnalysis analysis = window(PerformanceAnalysis.class, "Performance Analysis (ScanMap)");
        JComboBox<?> nodes = get(analysis, "nodeCombo");
        waitFor(() -> ((DefaultComboBoxModel<?>) nodes.getModel()).getIndexOf("127.0.0.2") >= 0, 10000);
        onEdt(analysis::dispose);
        stat.delete();

        // Stopping must clear map.scanning and log "Scan Stopped!"; the same map is then reused
        // for a second scan.
        press(get(map, "stopButton"));
        waitFor(() -> !map.scanning, 15000);
        assertTrue(has(map, "Scan Stopped!"));

        // a stop while the scan waits for the Scan-IP's table ends the cycle: no node is marked down
        useUnknownCommunity(map);
        press(get(map, "startButton"));
        JTextField status = get(map, "statusField");
        // The status text, with its leading space, starts with "Retrying" while the Scan-IP stays
        // silent. Stopping at that point must leave no " is down!" entry in the log.
        waitFor(() -> status.getText().startsWith(" Retrying"), 10000);
        press(get(map, "stopButton"));
        waitFor(() -> !map.scanning, 15000);
        assertFalse(has(map, " is down!"));
        onEdt(map::closeMap);
    }

    @Test(timeout = 30000)
    public void aBadScanIpIsRefusedAndTheLastOneKept() throws Exception {
        MapContainer map = map("BadIpMap", "127.0.0.1");
        // The setter shows an error dialog. Posting it with invokeLater leaves the test thread
        // free to read and close that dialog through dismiss, after which the combo must fall back
        // to the last good value.
        SwingUtilities.invokeLater(() -> map.scanIpCombo.setSelectedItem("127.0.0.300"));
        // 300 is above 255, the largest value an IPv4 octet can hold, so the format check fails.
        assertEquals("Please check the format of the IP Address!", dismiss("Error"));
        waitFor(() -> "127.0.0.1".equals(map.scanIpCombo.getSelectedItem()), 5000);
        // An empty entry gets its own message rather than the format one, and also reverts to
        // 127.0.0.1.
        SwingUtilities.invokeLater(() -> map.scanIpCombo.setSelectedItem(""));
        assertEquals("No Scan-IP Address is entered!", dismiss("Error"));
        waitFor(() -> "127.0.0.1".equals(map.scanIpCombo.getSelectedItem()), 5000);
        onEdt(map::closeMap);
    }

    @Test(timeout = 90000)
    public void aScanTheApDoesNotAnswerTimesOutAndRaisesItsLocalTrap() throws Exception {
        MapContainer map = map("TimeoutMap", "127.0.0.1");
        useUnknownCommunity(map);
        press(frame.startTrapButton); // local traps are raised while the trap server runs
        waitFor(() -> !frame.startTrapButton.isEnabled(), 5000);
        // The same Vector object is polled below, so the test relies on the panel adding rows to
        // this list rather than replacing it.
        Vector<?> traps = get(frame.alarmPanel, "allRows");
        try {
            press(get(map, "startButton"));
            // A timed-out scan must both log "Scan IP timeout!" on the map and add an
            // adminNMSScanTimeout trap row whose severity is Minor.
            waitFor(() -> traps.toString().contains("adminNMSScanTimeout") && has(map, "Scan IP timeout!"), 60000);
            assertTrue(traps.toString().contains("Minor"));
        } finally {
            press(get(map, "stopButton"));
            press(frame.stopTrapButton);
        }
        waitFor(() -> !map.scanning && frame.startTrapButton.isEnabled(), 15000);
        onEdt(map::closeMap);
    }

    @Test(timeout = 60000)
    public void aMapSavedWithItsCredentialsReopensWithThemAndSavesUnderANewName() throws Exception {
        // Both files are removed before and after the test, so a leftover from an earlier run
        // cannot satisfy the isFile checks.
        File saved = new File("Map/SavedMap.map"), renamed = new File("Map/SavedMapB.map");
        saved.delete();
        renamed.delete();
        MapContainer map = map("SavedMap", "127.0.0.2");
        // Settings > Scan-IP v3 Passwords
        press(get(map, "v3PasswordsItem"));
        PasswordsPrompt prompt = window(PasswordsPrompt.class, "Scan-IP V3 Passwords");
        JTextField user = get(prompt, "usernameField");
        JNewPasswordField auth = get(prompt, "authPasswordField"), priv = get(prompt, "privPasswordField");
        onEdt(() -> {
            user.setText("snmpv3rwuser");
            auth.setText("authSecret1");
            priv.setText("privSecret1");
        });
        // The user name and both passwords entered here are read back from the reopened map's
        // fields, so the save must keep them.
        press(get(prompt, "changeButton"));
        dismiss("Done");
        // a node as the scan adds it, with a community of its own
        onEdt(() -> map.addNode("Relay - On", "127.0.0.2", "nodeSecret", "snmpv3rouser", "snmpv3password",
                "snmpv3passphrase", 1, 1, "Undefined"));
        // a save that can't write its file says so
        assertTrue(saved.mkdir());
        press(get(map, "saveButton"));
        answer("Map Profile Exist", JOptionPane.OK_OPTION);
        waitFor(() -> has(map, "Map is not saved!"), 5000);
        assertFalse(has(map, "Map is saved."));
        // With the directory removed, the second save can create the file.
        saved.delete();
        press(get(map, "saveButton"));
        waitFor(saved::isFile, 5000);
        onEdt(() -> { }); // the save, on the event thread, has written all of it
        // ISO-8859-1 decodes any byte sequence. None of the three values containing "Secret" may
        // appear verbatim in the file, yet the reopened map must still recover them.
        String text = new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1");
        assertFalse(text, text.contains("Secret"));
        press(get(map, "closeItem")); // File > Close
        // One status tab stays besides each map's own, so a count of 1 means the map's tab was
        // removed and 2 means the reopened map's tab was added.
        waitFor(() -> frame.statusTabs.getTabCount() == 1, 5000); // its status tab is gone

        press(get(frame, "openMapButton"));
        choose("Open", saved);
        waitFor(() -> frame.statusTabs.getTabCount() == 2, 10000);
        MapContainer opened = (MapContainer) frame.cascadeDesktop.getSelectedComponent();
        assertEquals("SavedMap", opened.getName());
        assertEquals("127.0.0.2", opened.scanIpCombo.getSelectedItem());
        // authMode is expected to be 3 once v3 passwords have been set for the Scan-IP.
        assertEquals(3, (int) get(opened, "authMode"));
        assertEquals("snmpv3rwuser", get(opened, "v3User"));
        assertEquals("authSecret1", get(opened, "v3Password"));
        assertEquals("privSecret1", get(opened, "v3Passphrase"));
        // The node's own community is restored separately from the map-level credentials.
        assertEquals("nodeSecret", opened.getApUnit("127.0.0.2").getCommunity());

        // save as into a folder that isn't there: renamed, but not saved
        press(get(opened, "saveMapAsItem"));
        // The file name gives the map its new name SavedMapX, but the missing folder makes the
        // write fail, and the log reports both.
        choose("Save", new File("no-such-folder/SavedMapX.map"));
        waitFor(() -> has(opened, "Map's name is changed from \"SavedMap\" to \"SavedMapX\", but not saved!"), 5000);
        press(get(opened, "saveMapAsItem"));
        choose("Save", renamed);
        waitFor(() -> renamed.isFile() && "SavedMapB".equals(opened.getName()), 5000);
        // Tab 1 is the opened map's status tab, retitled with the new name.
        assertEquals("SavedMapB", frame.statusTabs.getTitleAt(1));
        onEdt(opened::closeMap);
        saved.delete();
        renamed.delete();
    }

    @Test(timeout = 30000)
    public void zoomLockAndLabelsByName() throws Exception {
        MapContainer map = map("ViewMap", "127.0.0.1");
        onEdt(() -> map.addNode("Relay - On", "127.0.0.2", "public", "snmpv3rouser", "snmpv3password",
                "snmpv3passphrase", 1, 1, "Roof"));
        // Zoom in multiplies the width by 1.25 and zoom out by 0.75, so 800 becomes 1000 and then
        // 750. Exact double equality holds because the test repeats the same multiplications.
        double width = map.mapPane.mapWidth;
        press(get(map, "zoomInButton"));
        waitFor(() -> map.mapPane.mapWidth == width * 1.25, 5000);
        press(get(map, "zoomOutItem"));
        waitFor(() -> map.mapPane.mapWidth == width * 1.25 * 0.75, 5000);
        press(get(map, "lockButton"));
        waitFor(map::getLocked, 5000);
        // Name labels show the display name passed to addNode, here "Roof"; IP labels switch back
        // to the node's address.
        press(get(map, "nameLabelItem"));
        waitFor(() -> "Roof".equals(map.getApUnit("127.0.0.2").textLabel.getText()), 5000);
        press(get(map, "ipLabelItem"));
        waitFor(() -> "127.0.0.2".equals(map.getApUnit("127.0.0.2").textLabel.getText()), 5000);
        onEdt(map::closeMap);
    }

    @Test(timeout = 30000)
    public void anImportedBackgroundImageReplacesTheMapsAndResetsItsTransparency() throws Exception {
        File png = File.createTempFile("background", ".png");
        // A 640x480 black RGB image; imageWidth reading 640 shows the file was actually loaded.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", png);
        MapContainer map = map("BackgroundMap", "127.0.0.1");
        // Half transparency is set first, so the import's reset to 1 can be observed.
        onEdt(() -> map.setTransparency(0.5f));
        press(get(map, "importButton"));
        choose("Import Background Image", png);
        waitFor(() -> png.getAbsolutePath().equals(map.mapPane.getImagePath()) && map.mapPane.imageWidth == 640
                && map.mapPane.getTransparency() == 1f, 5000);
        onEdt(map::closeMap);
        png.delete();
    }

    @Test(timeout = 30000)
    public void theTransparencySliderSetsTheBackgroundsTransparency() throws Exception {
        MapContainer map = map("ClearMap", "127.0.0.1");
        press(get(map, "transparencyItem"));
        sliderDialog dialog = window(sliderDialog.class, "");
        JSlider slider = dialog.transparencySlider;
        // The slider value is in tenths: 10 matches an opaque map, and 3 must give 0.3.
        assertEquals(10, slider.getValue()); // the map's own, fully opaque
        onEdt(() -> {
            slider.setValue(3);
            // The release is dispatched after setValue because the dialog is expected to apply the
            // value when the mouse is released.
            slider.dispatchEvent(new MouseEvent(slider, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
        });
        assertEquals(0.3f, map.mapPane.getTransparency(), 0.001f);
        onEdt(dialog::dispose);
        onEdt(map::closeMap);
    }

    @Test(timeout = 30000)
    public void aSingleClickOnANodeFillsTheLiveStatSettings() throws Exception {
        MapContainer map = map("ClickMap", "127.0.0.1");
        onEdt(() -> map.addNode("Relay - On", "127.0.0.2", "nodeSecret", "snmpv3rouser", "snmpv3password",
                "snmpv3passphrase", 1, 1, "Undefined"));
        ApUnit node = map.getApUnit("127.0.0.2");
        // A click count of 1 must copy the node's address, its community and its v3 user into the
        // frame's live statistics fields.
        onEdt(() -> node.dispatchEvent(new MouseEvent(node, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        assertEquals("127.0.0.2", ((JTextField) get(frame, "nodeIpField")).getText());
        assertEquals("nodeSecret", frame.liveStatCommunityField.getOtherText());
        assertEquals("snmpv3rouser", frame.liveStatUserNameField.getText());
        onEdt(map::closeMap);
    }

    @Test(timeout = 60000)
    public void nodePopupShowsPropertiesRenamesChangesTheCommunityAndDeletes() throws Exception {
        MapContainer map = map("PopupMap", "127.0.0.1");
        onEdt(() -> map.addNode("Relay - On", "127.0.0.2", "public", "snmpv3rouser", "snmpv3password",
                "snmpv3passphrase", 1, 1, "Undefined"));
        ApUnit node = map.getApUnit("127.0.0.2");
        PopupMenu popup = get(map, "popupMenu");

        pick(popup, "127.0.0.2$Relay - On", "Show Properties");
        DetailsTable details = get(frame, "detailsTable");
        // .1.3.6.1.2.1.1.1.0 is sysDescr.0. Row 4 of the details table must hold the value the
        // access point reports for it, and row 0 the node's address.
        waitFor(() -> ap.value(".1.3.6.1.2.1.1.1.0").equals(details.getValueAt(4, 1)), 10000);
        assertEquals("127.0.0.2", details.getValueAt(0, 1));

        pick(popup, "127.0.0.2$Relay - On", "Change Display Name");
        CommunityPrompt name = window(CommunityPrompt.class, "AP Display Name");
        // enter types the name and confirms it, after which the prompt hides itself.
        enter(get(name, "secondaryField"), "Roof AP");
        waitFor(() -> !name.isShowing(), 5000);
        assertEquals("Roof AP", node.getLabelName());

        pick(popup, "127.0.0.2$Relay - On", "Change v2c Community");
        CommunityPrompt cancelled = window(CommunityPrompt.class, "AP Unit Community");
        // Cancel only closes the prompt; the second opening then sets the community to "private".
        press(get(cancelled, "cancelButton"));
        waitFor(() -> !cancelled.isShowing(), 5000);
        pick(popup, "127.0.0.2$Relay - On", "Change v2c Community");
        CommunityPrompt community = window(CommunityPrompt.class, "AP Unit Community");
        JNewPasswordField field = get(community, "passwordField");
        onEdt(() -> field.setText("private"));
        press(get(community, "actionButton"));
        waitFor(() -> "private".equals(node.getCommunity()), 5000);

        pick(popup, "127.0.0.2$Relay - On", "AP Configurator");
        // The configurator window is matched by type alone, with no title.
        SnmpPrompt configurator = window(SnmpPrompt.class, null);
        onEdt(configurator::dispose);

        pick(popup, "127.0.0.2$Relay - On", "Delete from Map");
        // Once Yes is answered, the node must leave the map and the log must report its removal.
        answer("Remove?", JOptionPane.YES_OPTION);
        waitFor(() -> gone(map, "127.0.0.2"), 5000);
        assertTrue(has(map, "127.0.0.2 removed from map"));
        onEdt(map::closeMap);
    }
}
