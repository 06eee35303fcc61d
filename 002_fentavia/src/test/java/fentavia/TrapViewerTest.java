package fentavia;

import static fentavia.Gui.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.UserTarget;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The Trap Viewer: the trap server on UDP 162 receiving v2c and v3 traps (the test plays the AP
 * sending them), its credentials, severity filter, alarm levels and the trap table's actions.
 */
public class TrapViewerTest {

    /**
     * The standard linkDown notification OID, written with a leading dot in the form the viewer
     * shows; trap() drops the dot before building the OID.
     */
    private static final String LINK_DOWN = ".1.3.6.1.6.3.1.1.5.3";
    private static MeshMainFrame frame;
    private static Snmp ap;
    private static JTable table;
    private static JTextField status;

    @BeforeClass
    public static void openConsoleAndAp() throws Exception {
        frame = console();
        // Tab 2 is expected to hold the trap viewer, whose table and status field are read below.
        onEdt(() -> frame.mainTabs.setSelectedIndex(2));
        table = get(frame.alarmPanel, "trapTable");
        status = get(frame.alarmPanel, "statusField");
        // MD5 and DES are registered on the shared SecurityProtocols instance, so the AuthMD5 and
        // PrivDES IDs given to the user below resolve.
        SecurityProtocols.getInstance().addAuthenticationProtocol(new AuthMD5());
        SecurityProtocols.getInstance().addPrivacyProtocol(new PrivDES());
        // the APs send v3 traps as the authoritative engine the Trap Viewer's user is keyed to
        USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(new byte[] {0x06, 0x08, 0x14, 0x19, 0x27, 0x31}), 0);
        // The user name, protocols and both keys must match what the trap viewer is set up to
        // accept, or the v3 traps fail to decode.
        usm.addUser(new OctetString("snmpv3rwuser"), new UsmUser(new OctetString("snmpv3rwuser"), AuthMD5.ID,
                new OctetString("snmpv3password"), PrivDES.ID, new OctetString("snmpv3passphrase")));
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv2c());
        dispatcher.addMessageProcessingModel(new MPv3(usm));
        ap = new Snmp(dispatcher, new DefaultUdpTransportMapping());
        // listen() starts the UDP transport's receive thread before any trap is sent.
        ap.listen();
    }

    @AfterClass
    public static void close() throws Exception {
        ap.close();
        onEdt(frame::dispose);
    }

    @After
    public void stopTrapServer() throws Exception {
        // After the stop, the buttons are set to the stopped state explicitly, so the next press
        // on startTrapButton is accepted whatever the stop left them at.
        onEdt(() -> frame.alarmPanel.stopButton_pressed(true));
        onEdt(() -> {
            frame.startTrapButton.setEnabled(true);
            frame.stopTrapButton.setEnabled(false);
        });
    }

    private static void sendV2c(String community, String text) throws Exception {
        CommunityTarget<UdpAddress> target = new CommunityTarget<>(new UdpAddress("127.0.0.1/162"), new OctetString(community));
        target.setVersion(SnmpConstants.version2c);
        ap.send(trap(new PDU(), text), target);
    }

    private static void sendV3(String text) throws Exception {
        UserTarget<UdpAddress> target = new UserTarget<>();
        target.setAddress(new UdpAddress("127.0.0.1/162"));
        target.setVersion(SnmpConstants.version3);
        // AUTH_PRIV with the one user in the USM, so the trap is authenticated with MD5 and
        // encrypted with DES.
        target.setSecurityLevel(SecurityLevel.AUTH_PRIV);
        target.setSecurityName(new OctetString("snmpv3rwuser"));
        ap.send(trap(new ScopedPDU(), text), target);
    }

    /**
     * Each trap carries sysUpTime of 4200 ticks (42 s), snmpTrapOID set to linkDown, and sysName.0
     * holding the given text, which the description then lists under .1.3.6.1.2.1.1.5.0.
     */
    private static PDU trap(PDU pdu, String text) {
        pdu.setType(PDU.TRAP);
        pdu.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(4200)));
        pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID(LINK_DOWN.substring(1))));
        pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.1.5.0"), new OctetString(text)));
        return pdu;
    }

    private static String description(int row) throws Exception {
        onEdt(() -> {
            // The row is selected and a single click is dispatched, because the description area
            // is expected to fill when a row is clicked.
            table.setRowSelectionInterval(row, row);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
        return ((JTextArea) get(frame.alarmPanel, "descriptionArea")).getText();
    }

    private static void startTrapServer() throws Exception {
        press(frame.startTrapButton);
        waitFor(() -> "Listening to traps...".equals(status.getText()), 10000);
    }

    @Test(timeout = 30000)
    public void startAndStopTheTrapServerAndReportABusyPort() throws Exception {
        // Holding UDP 162 with a plain socket makes the start fail. The status must show the
        // server's error and the buttons must return to the startable state.
        try (DatagramSocket busy = new DatagramSocket(162)) {
            press(frame.startTrapButton);
            waitFor(() -> "Trap server failed to start: The address already in used!".equals(status.getText()), 10000);
            waitFor(() -> frame.startTrapButton.isEnabled() && !frame.stopTrapButton.isEnabled(), 5000);
        }
        // startTrapItem and, later, endTrapItem are the menu counterparts of the start and stop
        // buttons.
        press(get(frame, "startTrapItem"));
        waitFor(() -> "Listening to traps...".equals(status.getText()), 10000);
        assertFalse(frame.startTrapButton.isEnabled());
        assertTrue(frame.stopTrapButton.isEnabled());
        press(frame.stopTrapButton);
        waitFor(() -> "Stopped.".equals(status.getText()), 5000);
        assertTrue(frame.startTrapButton.isEnabled());
        // Binding 162 again succeeds only if the stopped server released the port; the socket
        // closes at once.
        try (DatagramSocket free = new DatagramSocket(162)) {
            // the port is free again
        }
        startTrapServer();
        press(get(frame, "endTrapItem"));
        waitFor(() -> "Stopped.".equals(status.getText()) && frame.startTrapButton.isEnabled(), 5000);
    }

    @Test(timeout = 30000)
    public void v2cAndV3TrapsAreShownWithTheirDescriptionAndTheCommunityIsChecked() throws Exception {
        startTrapServer();
        int rows = table.getRowCount();
        sendV2c("public", "first trap");
        waitFor(() -> table.getRowCount() == rows + 1, 5000);
        // Columns 1 to 3 hold the sender's address, the trap OID and the severity, which is
        // "Unknown" here.
        assertEquals("127.0.0.1", table.getValueAt(rows, 1));
        assertEquals(LINK_DOWN, table.getValueAt(rows, 2));
        assertEquals("Unknown", table.getValueAt(rows, 3));
        String text = description(rows);
        // The description opens with the name, version and host, then a "Trap Description:" header
        // followed by the bindings, and ends with the severity and a Since line.
        assertTrue(text, text.startsWith("Name: " + LINK_DOWN + "\nSNMP Version: v2c\nRemote Host: 127.0.0.1\nTrap Description:\n"));
        assertTrue(text, text.contains(".1.3.6.1.2.1.1.5.0: first trap"));
        assertTrue(text, text.contains("\nTrap Severity Level: Unknown\nSince: "));

        sendV3("second trap");
        waitFor(() -> table.getRowCount() == rows + 2, 5000);
        assertTrue(description(rows + 1).contains("SNMP Version: v3"));

        // Set: a new community restarts the server; traps with the old one are dropped
        JTextField community = get(frame, "communityField");
        onEdt(() -> community.setText("trapsecret"));
        press(get(frame, "trapSetButton"));
        // The pause gives the restart after Set time to finish before the traps go out.
        Thread.sleep(500);
        sendV2c("public", "dropped");
        sendV2c("trapsecret", "third trap");
        waitFor(() -> table.getRowCount() == rows + 3, 5000);
        // A short extra wait makes sure the "public" trap never shows up late as another row.
        Thread.sleep(300);
        assertEquals(rows + 3, table.getRowCount());
        assertTrue(description(rows + 2).contains("third trap"));
        onEdt(() -> community.setText("public"));
        press(get(frame, "trapSetButton"));

        // an empty setting is refused and the old ones stay
        onEdt(() -> community.setText(""));
        press(get(frame, "trapSetButton"));
        // dismiss returns the error dialog's message, which is compared here.
        assertEquals("The input is incomplete! The parameters will not be saved", dismiss("Error"));
        onEdt(() -> community.setText("public"));
    }

    @Test(timeout = 40000)
    public void severityFilterAlarmLevelsAndTableActions() throws Exception {
        startTrapServer();
        // The alarm log is the day formatted yyyyMMMdd plus _alarm.txt under Alarm_Log/; it is
        // deleted so only this test's lines are checked.
        File log = new File("Alarm_Log/" + new SimpleDateFormat("yyyyMMMdd").format(new Date()) + "_alarm.txt");
        log.delete();
        // setStatusMsg needs a map named AlarmMap. It is closed at the end as component 0 of the
        // desktop, which expects it to be the only map open.
        onEdt(() -> frame.addMap("AlarmMap"));
        int rows = table.getRowCount();
        // The frame count is taken now so that, after the warning closes, the test can show it
        // left no displayable frame behind.
        long frames = openFrames();
        // a node going down while the trap server runs raises a local Major trap, with a warning
        // message since the message level (2) is below Major (4)
        onEdt(() -> frame.setStatusMsg("AlarmMap", "Node 127.0.0.9 is down!", 1));
        waitFor(() -> table.getRowCount() == rows + 1, 5000);
        assertEquals("Major", table.getValueAt(rows, 3));
        assertTrue(description(rows).contains("Trap Description: The AP Unit -- Node 127.0.0.9 is down!"));
        waitFor(TrapViewerTest::warningShown, 5000);
        sendV2c("public", "unknown severity");
        waitFor(() -> table.getRowCount() == rows + 2, 5000);
        // Each log line holds the source address, the trap OID and the severity, separated by
        // tabs.
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("127.0.0.1\t" + LINK_DOWN + "\tUnknown"));

        // View (Severity): unchecking Unknown hides the received trap
        JCheckBox unknown = frame.severityCheckBoxes[5];
        press(unknown);
        waitFor(() -> table.getRowCount() == rows + 1, 5000);
        // a trap that arrives meanwhile is kept but stays hidden
        long logged = log.length();
        sendV2c("public", "hidden unknown");
        waitFor(() -> log.length() > logged, 5000);
        Thread.sleep(300);
        assertEquals(rows + 1, table.getRowCount());
        press(unknown);
        // Rechecking Unknown brings back both Unknown traps, so the table holds the Major trap
        // plus two Unknown ones: rows + 3.
        waitFor(() -> table.getRowCount() == rows + 3, 5000);

        // message level at Critical: a Major trap brings no warning message
        JSlider msgLevel = get(frame, "msgLevelSlider");
        // Level 5 is Critical, above Major's 4, so the open warning must go away and the next
        // node-down must bring none.
        onEdt(() -> msgLevel.setValue(5));
        waitFor(() -> !warningShown(), 10000);
        assertEquals(frames, openFrames()); // the closed warning holds no frame
        onEdt(() -> frame.setStatusMsg("AlarmMap", "Node 127.0.0.8 is down!", 1));
        waitFor(() -> table.getRowCount() == rows + 4, 5000);
        Thread.sleep(300);
        assertFalse(warningShown());

        // Log to File off: nothing more is written
        JCheckBox logToFile = get(frame.alarmPanel, "logCheckBox");
        onEdt(logToFile::doClick);
        long length = log.length();
        sendV2c("public", "not logged");
        waitFor(() -> table.getRowCount() == rows + 5, 5000);
        // The row is added while the length stays the same, so only logging was switched off.
        assertEquals(length, log.length());
        onEdt(logToFile::doClick);

        // Select All, then Delete empties the table
        press(get(frame.alarmPanel, "selectAllButton"));
        // All rows + 5 rows are selected; Delete must then leave the table empty.
        waitFor(() -> table.getSelectedRowCount() == rows + 5, 5000);
        press(get(frame.alarmPanel, "deleteButton"));
        waitFor(() -> table.getRowCount() == 0, 5000);
        onEdt(() -> ((MapContainer) frame.cascadeDesktop.getComponent(0)).closeMap());
        // Resets the message level to 2, the value the first part of this test relied on.
        onEdt(() -> msgLevel.setValue(2));
    }

    private static long openFrames() {
        // Only displayable frames are counted, since Frame.getFrames() also lists frames that have
        // been disposed.
        return Arrays.stream(Frame.getFrames()).filter(Frame::isDisplayable).count();
    }

    private static boolean warningShown() {
        // Only a WarningMessage that is showing counts; hidden or disposed ones are ignored.
        for (Window w : Window.getWindows())
            if (w instanceof WarningMessage && w.isShowing())
                return true;
        return false;
    }
}
