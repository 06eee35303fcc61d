/*
 * Plays the L2 devices that report to a Layer-2 map's TCP port, writing one HTTP request line per
 * connection, and checks what the console makes of each report. One console frame and one access
 * point serve all tests. Maps are added through the frame as Create Map does, each on its own
 * port, and every test closes its port and map before it ends. Results are observed in the map's
 * status log, which has() searches, in private fields read with get(), and in the nodes, whose
 * SNMP data comes from the access point at 127.0.0.1. Every check polls with a deadline, because
 * the port's thread and the polling run off the event thread.
 */
package fentavia;

import static fentavia.Gui.*;
import static org.junit.Assert.*;

import java.awt.PopupMenu;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.AccessPointStandIn;

/**
 * The Layer-2 map: its TCP port, L2 devices pushing their GET line (the test plays the device),
 * the nodes then polled over SNMP from the access point stand-in, stale nodes marked down, the
 * window's actions, the node popup and details.
 */
public class L2MapContainerTest {

    /**
     * Shared by the whole class; the frame's status log is where has() looks.
     */
    private static AccessPointStandIn ap;
    private static MeshMainFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        // Bound on all interfaces; the nodes reach it at 127.0.0.1.
        ap = AccessPointStandIn.start("0.0.0.0");
        frame = console();
        onEdt(() -> frame.reportSuccess(false)); // an opened port sends no report to the update server
    }

    @AfterClass
    public static void stop() throws Exception {
        onEdt(frame::dispose);
        ap.stop();
    }

    /** An L2 map as Create Map adds it, set to listen on the port. */
    private static L2MapContainer map(String name, int port) throws Exception {
        onEdt(() -> frame.addL2Map("[L2]" + name));
        // The new map is read back as the cascade desktop's selected frame.
        L2MapContainer map = call(() -> (L2MapContainer) frame.cascadeDesktop.getSelectedComponent());
        // This only records the port; the port opens later through the port button or Initiate
        // Port.
        onEdt(() -> map.setPort(port));
        return map;
    }

    private static boolean has(L2MapContainer map, String what) {
        try {
            // Any exception while reading the log counts as not found, so a waitFor over this
            // keeps polling instead of failing.
            return log(frame, map.getName()).contains(what);
        } catch (Exception e) {
            return false;
        }
    }

    /** Map > Initiate Port, waited for. */
    private static void openPort(L2MapContainer map) throws Exception {
        press(get(map, "initiatePortItem"));
        waitFor(() -> has(map, "Port opened. Start listening..."), 5000);
    }

    private static int freePort() throws IOException {
        // Binding port 0 lets the system choose a free port, which is released when the socket
        // closes so that a map can bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** An L2 device's report: its request line to the map's port. */
    private static void push(int port, String line) throws IOException {
        // One connection per report: the blank line ends the request, and closing the socket ends
        // the stream.
        try (Socket s = new Socket("127.0.0.1", port)) {
            s.getOutputStream().write((line + "\r\n\r\n").getBytes("ISO-8859-1"));
        }
    }

    private static String report(String name, int refresh) {
        // e carries the device name, which is expected back in lower case (Dev1 becomes dev1), and
        // r its refresh interval; the m value carries dev9, which shows up as a second node.
        return "GET /?n=Office&e=" + name + "&o=5&l=Lab&u=90061&c=Admin&d=Bridge&r=" + refresh
                + "&i=10.0.0.9&ip=10.0.0.9&m=dev9.40 HTTP/1.0";
    }

    @Test(timeout = 60000)
    public void aDevicesReportAddsANodeThatIsPolledOverSnmpAndMarkedDownWhenItFallsSilent() throws Exception {
        // Created on 8188 and then moved to a free port through the Socket Port dialog.
        L2MapContainer map = map("PushMap", 8188);
        int port = freePort();
        // Settings > Socket Port
        press(get(map, "socketPortItem"));
        // Socket Port opens a CommunityPrompt titled Port Number; its secondary field takes the
        // number, and a Done message confirms it.
        CommunityPrompt prompt = window(CommunityPrompt.class, "Port Number");
        JTextField field = get(prompt, "secondaryField");
        onEdt(() -> field.setText(String.valueOf(port)));
        press(get(prompt, "actionButton"));
        dismiss("Done");
        // The port button opens the port here, as Initiate Port does in openPort.
        press(map.portButton);
        waitFor(() -> has(map, "Port opened. Start listening..."), 5000);

        push(port, report("Dev1", 5));
        // the node and its neighbour
        waitFor(() -> map.getL2ApUnit("dev9") != null && has(map, "New L2-Node Found: dev1"), 10000);
        L2ApUnit node = map.getL2ApUnit("dev1");
        assertEquals("127.0.0.1", node.getTargetHost());
        // polled over SNMP: free memory, the client table and the mesh interfaces' rates
        int memory = Integer.parseInt(ap.value(".1.3.6.1.4.1.14125.1.1.1.2.0"));
        // The wait needs three results of polling: statInterval equal to the free-memory value, at
        // least one client row, and an ath0 bridge link in the interface-in-out form.
        waitFor(() -> node.statInterval == memory && !node.clientRows.isEmpty()
                && node.bridgeLinks.toString().matches("\\[.*ath0-\\d+-\\d+.*\\]"), 10000);
        // The statistic file is named by today's date and the map name; deleting it first leaves
        // only this run's lines in it.
        File stat = new File("Statistic/" + new SimpleDateFormat("yyyyMMMdd").format(new Date()) + "_[L2]PushMap.stat");
        stat.delete();
        new L2MapRefreshTask(map).run(); // the open port's 5-minute timer
        String lines = new String(Files.readAllBytes(stat.toPath()));
        // Lines are tab separated; the checks look for the node name, a record 3 ending in the
        // free memory, and a record 5 for ath0.
        assertTrue(lines, lines.contains("dev1\t") && lines.contains("\t3\t" + memory + "\n") && lines.contains("\t5\tath0\t"));
        stat.delete();

        // no further report within its refresh interval
        waitFor(() -> node.getStatus() == 0 && has(map, "dev1 is down!"), 15000);
        // The second press of the port button closes the port.
        press(map.portButton);
        waitFor(() -> !map.portOpen && has(map, "Port closed!"), 5000);
        onEdt(map::closeMap);
    }

    @Test(timeout = 60000)
    public void malformedRequestsAddNoNodeAndThePortGoesOnListening() throws Exception {
        int port = freePort();
        L2MapContainer map = map("BadLineMap", port);
        openPort(map);
        // None of these three lines may add a node or stop the listener, which the valid request
        // after them proves.
        push(port, "POST /?n=A&e=post&o=5&u=1&r=60&m= HTTP/1.0"); // not a GET
        push(port, "GET /?n=A&o=5&u=1&r=60&m= HTTP/1.0"); // no device name
        push(port, "GET /?n=A&e=open HTTP/1.0"); // the name not closed by '&'
        push(port, "GET /?n=A&e=good&o=5&u=1&r=60&m= HTTP/1.0");
        waitFor(() -> map.getL2ApUnit("good") != null, 15000);
        assertEquals(2, map.mapPane.getComponentCount()); // the route box and that one node
        press(map.portButton);
        onEdt(map::closeMap);
    }

    @Test(timeout = 30000)
    public void aPortAlreadyInUseIsReportedAndLeftClosed() throws Exception {
        // Holding the port open makes the map's bind fail.
        try (ServerSocket taken = new ServerSocket(0)) {
            L2MapContainer map = map("BusyPortMap", taken.getLocalPort());
            press(map.portButton);
            waitFor(() -> has(map, "Failed to bind. Port is closed."), 5000);
            // After the failure the port stays closed and the port button shows onlineIcon.
            waitFor(() -> !map.portOpen && map.portButton.getIcon() == map.onlineIcon, 5000);
            assertEquals("Failed to bind address. The local address already in used",
                    ((JTextField) get(map, "statusField")).getText());
            onEdt(map::closeMap);
        }
    }

    @Test(timeout = 60000)
    public void mapSavedAndReopenedWithZoomLockAndLabelsByName() throws Exception {
        File saved = new File("Map/ViewL2.l2map");
        // Removed first, so that the save below has to write a fresh file.
        saved.delete();
        int port = freePort();
        L2MapContainer map = map("ViewL2", port);
        openPort(map);
        push(port, report("Dev5", 60));
        // added, and its label name set by the port's thread
        waitFor(() -> map.getL2ApUnit("dev5") != null && "Undefined".equals(map.getL2ApUnit("dev5").getLabelName()), 10000);
        L2ApUnit node = map.getL2ApUnit("dev5");
        onEdt(() -> node.setLabelName("Roof"));
        // The name radio item shows label names, and the MAC item shows the device name.
        press(get(map, "nameRadioItem"));
        waitFor(() -> "Roof".equals(node.nameLabel.getText()), 5000);
        press(get(map, "macRadioItem"));
        waitFor(() -> "dev5".equals(node.nameLabel.getText()), 5000);
        press(get(map, "lockButton"));
        waitFor(map::getLocked, 5000);
        // Zoom In multiplies mapWidth by 1.25, so 800 becomes 1000, for example; the exact product
        // is compared.
        double width = map.mapPane.mapWidth;
        press(get(map, "zoomInItem"));
        waitFor(() -> map.mapPane.mapWidth == width * 1.25, 5000);
        // Zoom Fit over the node and its neighbour ends, and leaves the event thread free
        waitFor(() -> map.getL2ApUnit("dev9") != null, 5000);
        // With the neighbour placed away from the node, Zoom Fit has to leave a width other than
        // the zoomed-in one.
        onEdt(() -> map.getL2ApUnit("dev9").setLocation(300, 200));
        press(get(map, "zoomFitButton"));
        waitFor(() -> map.mapPane.mapWidth != width * 1.25, 5000);

        // a save that can't write its file says so
        assertTrue(saved.mkdir());
        press(get(map, "saveButton"));
        answer("Map Profile Exist", JOptionPane.OK_OPTION);
        waitFor(() -> has(map, "Map is not saved!"), 5000);
        assertFalse(has(map, "Map is saved."));
        // Once the directory is removed, the second save writes the file.
        saved.delete();
        press(get(map, "saveButton"));
        waitFor(saved::isFile, 5000);
        press(map.portButton);
        press(get(map, "closeItem")); // File > Close
        waitFor(() -> frame.statusTabs.getTabCount() == 1, 5000); // its status tab is gone
        press(get(frame, "openMapButton"));
        // The saved file is picked in the Open file chooser.
        choose("Open", saved);
        waitFor(() -> frame.statusTabs.getTabCount() == 2, 10000);
        L2MapContainer opened = (L2MapContainer) frame.cascadeDesktop.getSelectedComponent();
        assertEquals("[L2]ViewL2", opened.getName());
        // The port is restored from the file along with the map's name and the node's label.
        assertEquals(port, (int) get(opened, "port"));
        assertEquals("Roof", opened.getL2ApUnit("dev5").getLabelName());
        assertEquals(0, opened.getL2ApUnit("dev5").getStatus()); // not seen since
        onEdt(opened::closeMap);
        saved.delete();
    }

    @Test(timeout = 60000)
    public void nodeRouteDetailsOnDoubleClickAndThePopupRenamesAndDeletes() throws Exception {
        int port = freePort();
        L2MapContainer map = map("PopupL2", port);
        openPort(map);
        push(port, report("Dev3", 60));
        waitFor(() -> map.getL2ApUnit("dev3") != null, 10000);
        L2ApUnit node = map.getL2ApUnit("dev3");

        // Entering the node shows the route box with its name, its IP and its link to dev9.
        onEdt(() -> node.dispatchEvent(new MouseEvent(node, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false)));
        assertTrue(map.routeBox.isVisible());
        String route = map.routeBox.getText();
        assertTrue(route, route.contains("dev3") && route.contains("IP: 127.0.0.1") && route.contains("-> dev9"));

        // A click count of 2 is a double click, which fills the frame's details table; row 7 must
        // show the access point's value followed by dBm.
        onEdt(() -> node.dispatchEvent(new MouseEvent(node, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false)));
        DetailsTable details = get(frame, "detailsTable");
        assertEquals("dev3", details.getValueAt(0, 1));
        assertEquals("Layer-2 Relay", details.getValueAt(1, 1));
        assertEquals(ap.value(".1.3.6.1.4.1.14125.1.2.3.1.1.25.0") + " dBm", details.getValueAt(7, 1));

        PopupMenu popup = get(map, "popupMenu");
        pick(popup, "dev3$127.0.0.1", "Change Display Name");
        CommunityPrompt name = window(CommunityPrompt.class, "AP Display Name");
        enter(get(name, "secondaryField"), "Roof L2");
        waitFor(() -> !name.isShowing(), 5000);
        assertEquals("Roof L2", node.getLabelName());

        pick(popup, "dev3$127.0.0.1", "Delete from Map");
        // Removal asks for confirmation, and YES removes the node and logs the removal.
        answer("Remove?", JOptionPane.YES_OPTION);
        waitFor(() -> map.getL2ApUnit("dev3") == null, 5000);
        assertTrue(has(map, "dev3 removed from map"));
        press(map.portButton);
        onEdt(map::closeMap);
    }
}
