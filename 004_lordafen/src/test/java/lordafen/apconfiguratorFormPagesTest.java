/*
 * Runs the form-page tests against one agent and one frame that the whole class shares, opened
 * before the first test and closed after the last. Each test opens a page with PageDriver.show,
 * checks what it loaded, changes widgets on the event thread and presses the save button. It then
 * either answers the error dialog and checks that the agent's object is unchanged, or waits for
 * "Save.. OK!" and reads the written values back from the agent. Because the agent is shared, some
 * checks compare against the agent's current value instead of fixed text.
 */
package lordafen;

import static lordafen.PageDriver.answer;
import static lordafen.PageDriver.get;
import static lordafen.PageDriver.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The form pages of the AP Configurator against the access point stand-in: each loads the
 * stand-in's values when shown, writes its changes back on Save and rejects what its checks refuse.
 */
public class apconfiguratorFormPagesTest {

    /**
     * Boxed so it can be passed to answer, which hands it to JOptionPane.setValue as the chosen
     * value.
     */
    private static final Integer OK = JOptionPane.OK_OPTION;
    private static PageDriver d;

    @BeforeClass
    public static void open() throws Exception {
        // No iomap is given, so the agent keeps its starting values.
        d = PageDriver.open();
    }

    @AfterClass
    public static void close() throws Exception {
        // Stops the frame's poll thread before disposing the frame, then stops the agent.
        d.close();
    }

    @Test(timeout = 30000)
    public void syslogLoadsAndSavesLevelAndRemoteServer() throws Exception {
        apConfiguratorSyslog p = d.show("Syslog Server");
        // show has already waited for the status to leave "Loading...", so the text can be read
        // directly.
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertTrue(p.enableSyslogCheckBox.isSelected());
        assertFalse(p.klogCheckBox.isSelected() || p.enableRemoteSyslogCheckBox.isSelected());
        assertEquals(5, p.levelComboBox.getSelectedIndex());
        assertEquals("192.168.10.5", p.remoteAddressField.getText());

        // Done in one invokeAndWait, so all three changes are in place before the button is
        // pressed.
        onEdt(() -> {
            p.levelComboBox.setSelectedIndex(2);
            p.enableRemoteSyslogCheckBox.setSelected(true);
            p.remoteAddressField.setText("10.1.2.3");
        });
        // press runs the click later on the event thread, so this thread goes on to wait for the
        // status.
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        // Level index 2 is expected to be written as "3", and the ticked remote checkbox as "1".
        assertEquals("3", d.value("2.8.3.0"));
        assertEquals("1", d.value("2.8.4.0"));
        assertEquals("10.1.2.3", d.value("2.8.5.0"));
    }

    @Test(timeout = 30000)
    public void autoIpSavesPrefixesAndRejectsOneOutOfRange() throws Exception {
        apconfiguratorAutoip p = d.show("Auto IP - WLAN1 & VLAN");
        assertFalse(p.enableCheckBox.isSelected());
        assertEquals(d.value("2.33.2.0"), p.vlanPrefixField.getText());
        assertEquals(d.value("2.33.3.0"), p.meshPrefixField.getText());
        assertBeside(p, "VLAN IP Prefix", p.vlanPrefixField);
        assertBeside(p, "Mesh IP Prefix", p.meshPrefixField);

        onEdt(() -> {
            p.enableCheckBox.setSelected(true);
            p.vlanPrefixField.setText("300");
        });
        d.press(p, "Save Changes");
        // 300 is above 255, so the save shows an error; answer waits for the dialog titled
        // "Error", presses OK and returns its message.
        assertEquals("Value must in the range of 0 and 255!", answer("Error", OK));
        // The enable flag still reads "2": the whole save was refused, not only the bad prefix.
        assertEquals("2", d.value("2.33.1.0"));

        onEdt(() -> {
            p.vlanPrefixField.setText("11");
            // The mesh prefix is left empty; the test then expects the agent to still hold "172".
            p.meshPrefixField.setText("");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.33.1.0"));
        assertEquals("11", d.value("2.33.2.0"));
        assertEquals("172", d.value("2.33.3.0"));
    }

    @Test(timeout = 30000)
    public void networkFromWanTypeSavesDnsAndRejectsAnInvalidAddress() throws Exception {
        // The network page is reached through a button on the WAN Type page, so its load is waited
        // for through the status, which show's own wait does not cover.
        d.press(d.show("WAN Type"), "Network Settings");
        d.status("Load.. OK!");
        // The page is a field of the frame, read by reflection.
        apconfiguratorNetwork p = get(d.frame, "networkPane");
        assertEquals("192.168.10.1", p.primaryDnsField.getText());
        assertEquals("mesh.lan", p.domainField.getText());
        assertEquals(d.value("2.6.1.1.7.0"), p.gatewayField.getText());

        // A three-part address is refused with the length message, and the primary DNS stays as
        // loaded.
        onEdt(() -> p.primaryDnsField.setText("10.0.0"));
        d.press(p, "Save Changes");
        assertEquals("Please check the length of the IP Address!", answer("Error", OK));
        assertEquals("192.168.10.1", d.value("2.7.1.0"));

        onEdt(() -> {
            p.primaryDnsField.setText("10.0.0.53");
            p.domainField.setText("lab.lan");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("10.0.0.53", d.value("2.7.1.0"));
        assertEquals("lab.lan", d.value("2.7.3.0"));

        d.press(p, "Back");
        // get0 is used because a BooleanSupplier cannot throw the checked exception that get
        // declares.
        PageDriver.waitFor(() -> ((java.awt.Component) get0(d.frame, "wanIfacePane")).isVisible(), 5000);
    }

    @Test(timeout = 30000)
    public void ddnsFromWanTypeSavesOnlyAConfirmedPassword() throws Exception {
        d.press(d.show("WAN Type"), "DDNS");
        d.status("Load.. OK!");
        apconfiguratorDdns p = get(d.frame, "ddnsPage");
        assertFalse(p.enableCheckBox.isSelected());
        assertEquals(0, p.providerCombo.getSelectedIndex());
        assertEquals("ddnsuser", p.usernameField.getText());
        assertEquals("meshap01.example.net", p.hostnameField.getText());
        assertBeside(p, "Username", p.usernameField);
        assertBeside(p, "Hostname", p.hostnameField);
        assertEquals("ddnspass01", new String(p.passwordField.getPassword()));

        onEdt(() -> {
            p.enableCheckBox.setSelected(true);
            p.providerCombo.setSelectedIndex(1);
            p.usernameField.setText("carol");
            p.passwordField.setText("secret99");
        });
        d.press(p, "Save Changes");
        // With no confirmation the save ends in "Save.. Failed!", and the username stays as loaded
        // even though it was changed.
        assertEquals("Please reconfirm your password!", answer("Error", OK));
        d.status("Save.. Failed!");
        assertEquals("ddnsuser", d.value("2.28.3.0"));

        onEdt(() -> p.confirmField.setText("secret99"));
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.28.1.0"));
        // Provider index 1 is expected to be written as "2".
        assertEquals("2", d.value("2.28.2.0"));
        assertEquals("carol", d.value("2.28.3.0"));
        assertEquals("secret99", d.value("2.28.5.0"));
    }

    @Test(timeout = 30000)
    public void captivePortalLoadsAllSixteenSettingsAndRejectsALowPort() throws Exception {
        apconfiguratorCaptive p = d.show("Login Parameters");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertFalse(p.webAuthCheck.isSelected() || p.externalLoginCheck.isSelected());
        assertEquals("http://www.example.com/", p.redirectAddressField.getText());
        assertEquals("login.example.com", p.externalServerField.getText());
        // The external server field is disabled while external login is unticked.
        assertFalse(p.externalServerField.isEnabled());
        assertEquals("30", p.idleTimeoutField.getText());
        assertEquals("120", p.sessionTimeoutField.getText());
        assertTrue(p.httpAllowedCheck.isSelected());
        assertEquals("8080", p.httpUrlField.getText());
        assertEquals("8443", p.httpsUrlField.getText());
        assertEquals("8000", p.webSpaceField.getText());
        assertEquals("en", p.languageField.getText());

        onEdt(() -> {
            p.externalLoginCheck.setSelected(true);
            p.externalServerField.setText("auth.example.org");
            p.idleTimeoutField.setText("60");
            p.httpUrlField.setText("80");
        });
        // Ticking external login in the task above has already enabled the field.
        assertTrue(p.externalServerField.isEnabled());
        d.press(p, "Save Config");
        // Port 80 is below 1000, so the save is refused and the idle timeout stays "30" although
        // its field now reads "60".
        assertEquals("Value must in the range of 1000 and 65535!", answer("Error", OK));
        assertEquals("30", d.value("2.23.6.0"));

        onEdt(() -> p.httpUrlField.setText("8081"));
        d.press(p, "Save Config");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.23.4.0"));
        assertEquals("auth.example.org", d.value("2.23.5.0"));
        assertEquals("60", d.value("2.23.6.0"));
        assertEquals("8081", d.value("2.23.9.0"));
    }

    @Test(timeout = 30000)
    public void multicastAndMeshLoadAndSave() throws Exception {
        apconfiguratorMulticast m = d.show("Multicast");
        assertFalse(m.enableCheckBox.isSelected());
        onEdt(() -> m.enableCheckBox.setSelected(true));
        // The counter is installed after the checkbox change, so it counts only the SETs sent by
        // the save.
        AtomicInteger sets = d.countSets();
        d.press(m, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.47.1.0"));
        assertEquals(1, sets.get()); // one click, one write

        apconfiguratorMesh p = d.show("Mesh");
        // These fields are private to the page, so they are read by reflection.
        JTextField ip = get(p, "ipField"), netmask = get(p, "netmaskField"), comment = get(p, "commentField");
        assertEquals("10.20.0.1", ip.getText());   // the ath0 row
        assertEquals("255.255.0.0", netmask.getText());
        assertEquals("Mesh backhaul", comment.getText());
        assertEquals(0, ((JComboBox<?>) get(p, "activeCombo")).getSelectedIndex());

        // A three-part netmask gives the format message, not the length message that the network
        // page shows.
        onEdt(() -> netmask.setText("255.255.0"));
        d.press(p, "Save Changes");
        assertEquals("Please check the format of the IP Address!", answer("Error", OK));
        onEdt(() -> {
            ip.setText("10.20.0.9");
            netmask.setText("255.255.255.0");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("10.20.0.9", d.value("2.6.1.1.4.1"));
        assertEquals("255.255.255.0", d.value("2.6.1.1.5.1"));
    }

    /** The field stands in the row of the label that names it. */
    private static void assertBeside(Container page, String label, Component field) {
        // Both bounds are converted into the page's coordinates, so the check works however deeply
        // each component is nested. It passes when the label's vertical centre lies strictly
        // inside the field's span: for a field at y 40 with height 20, a label centred at 50
        // passes and one centred at 60 fails.
        JLabel name = PageDriver.find(page, JLabel.class, l -> label.equals(l.getText()));
        Rectangle f = SwingUtilities.convertRectangle(field.getParent(), field.getBounds(), page);
        Rectangle n = SwingUtilities.convertRectangle(name.getParent(), name.getBounds(), page);
        assertTrue(label, n.getCenterY() > f.y && n.getCenterY() < f.y + f.height);
    }

    /**
     * Wraps get's checked exception in an AssertionError so that it can be called inside lambdas.
     */
    private static Object get0(Object o, String name) {
        try {
            return get(o, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
