package lordafen;

import static lordafen.PageDriver.answer;
import static lordafen.PageDriver.get;
import static lordafen.PageDriver.onEdt;
import static lordafen.PageDriver.type;
import static lordafen.PageDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The table pages of the AP Configurator against the access point stand-in: each lists the
 * stand-in's rows when shown, adds a row there, edits it and deletes it, and rejects what its form
 * checks refuse.
 */
public class apconfiguratorTablePagesTest {

    private static final Integer OK = JOptionPane.OK_OPTION;
    private static PageDriver d;

    @BeforeClass
    public static void open() throws Exception {
        d = PageDriver.open();
    }

    @AfterClass
    public static void close() throws Exception {
        d.close();
    }

    @Test(timeout = 30000)
    public void dhcpdAddsEditsAndDeletesAPoolAndRejectsAShortLease() throws Exception {
        apconfiguratorDhcpd p = d.show("DHCPD");
        assertTrue(p.enableCheckBox.isSelected());
        assertEquals("Staff pool", p.table.getValueAt(0, 10));
        // A default lease of 60 is below 600, so the first add is refused. The mend sets it to
        // 3600.
        addEditDelete(p, p.actionCombo, p.table, "2.12.1.1.", 12, () -> type(p, "subnetField", "192.168.3.0",
                "startIpField", "192.168.3.100", "endIpField", "192.168.3.200", "netmaskField", "255.255.255.0",
                "maxLeaseField", "86400", "defaultLeaseField", "60", "commentField", "Lab pool"),
                "Value must in the range of 600 and 864000!", () -> type(p, "defaultLeaseField", "3600"),
                "Lab pool", () -> type(p, "commentField", "Lab pool 2"), "Lab pool 2");
    }

    @Test(timeout = 30000)
    public void dhcpRelayAddsEditsAndDeletesAServer() throws Exception {
        onEdt(() -> d.frame.loadPage("DHCP Relay"));   // a page of the bridge and relay modes
        // The page was loaded without show, so its load status is waited for here.
        d.status("Load.. OK!");
        // The panel is taken from the frame's field of that name.
        apconfiguratorDhcrelay p = get(d.frame, "dhcpRelayPage");
        assertEquals("67", p.portField.getText());
        assertEquals("1400", p.packetSizeField.getText());
        assertEquals("192.168.10.5", p.table.getValueAt(0, 1));
        addEditDelete(p, p.actionCombo, p.table, "2.46.5.1.", 4, () -> {
            type(p, "serverIpField", "10.9.9.9", "commentField", "Second DHCP");
        }, null, null, "Second DHCP", () -> type(p, "commentField", "Backup DHCP"), "Backup DHCP");
    }

    @Test(timeout = 30000)
    public void natAddsEditsAndDeletesAForwardAndReportsARefusedSet() throws Exception {
        apconfiguratorNat p = d.show("NAT");
        assertEquals("Web server", p.natTable.getValueAt(0, 3));
        // The octet 300 is over 255, so the address format check refuses it.
        addEditDelete(p, p.actionBox, p.natTable, "2.17.2.1.", 5, () -> type(p, "portField", "2222",
                "ipAddressField", "192.168.1.300", "commentField", "SSH"),
                "Please check the format of the IP Address!", () -> type(p, "ipAddressField", "192.168.1.30"),
                "SSH", () -> type(p, "commentField", "SSH box"), "SSH box");

        p.snmpTable.setCommunity("public");   // the AP refuses writes with this community
        try {
            d.action(p, p.actionBox, 1);
            type(p, "portField", "2222", "ipAddressField", "192.168.1.30", "commentField", "SSH");
            d.press(p, "Add");
            d.status("Save.. Failed!");
        } finally {
            // Restored even if the assertion fails, so later saves on the shared driver still go
            // through.
            p.snmpTable.setCommunity("private");
        }
        // The refused set left no row at index 1.
        assertNull(d.value("2.17.2.1.5.1"));
    }

    @Test(timeout = 30000)
    public void firewallAddsEditsAndDeletesARuleAndRejectsAPortOutOfRange() throws Exception {
        apconfiguratorFirewall p = d.show("Firewall");
        assertEquals("Web", p.ruleTable.getValueAt(0, 11));
        // An end port of 70000 is over 65535.
        addEditDelete(p, p.actionCombo, p.ruleTable, "2.15.2.1.", 13, () -> type(p, "protocolField", "udp",
                "startPortField", "53", "endPortField", "70000", "commentField", "DNS"),
                "Value must in the range of -1 and 65535!", () -> type(p, "endPortField", "53"),
                "DNS", () -> type(p, "commentField", "DNS out"), "DNS out");
    }

    @Test(timeout = 30000)
    public void ntpSavesTheTimeZoneOnlyOnceChosenAndManagesTheServers() throws Exception {
        d.show("NTP");
        apconfiguratorNtp p = d.show("NTP");   // shown again: its lists are not added to twice
        assertEquals(38, p.timezoneComboBox.getItemCount());   // "Please Select" and the 37 zones
        waitFor(() -> p.ntpTable.getRowCount() == 2, 5000);   // the servers, as soon as it opens
        assertTrue(p.enableCheckBox.isSelected());
        assertEquals(15, p.timezoneComboBox.getSelectedIndex());
        // Index 0 is "Please Select", which the save refuses.
        onEdt(() -> p.timezoneComboBox.setSelectedIndex(0));
        d.press(p, "Save changes");
        assertEquals("Please select a time zone!", answer("Error", OK));
        d.status("Save.. Failed!");
        onEdt(() -> p.timezoneComboBox.setSelectedIndex(16));
        d.press(p, "Save changes");
        d.status("Save.. OK!");
        // The time zone is saved as its index as is, so 16 is saved as "16".
        assertEquals("16", d.value("2.11.2.0"));

        addEditDelete(p, p.actionComboBox, p.ntpTable, "2.11.3.1.", 2, () -> type(p, "serverField", "ntp3.example.net",
                "minPoolField", "6", "maxPoolField", "10"), null, null,
                "ntp3.example.net", () -> type(p, "serverField", "ntp4.example.net"), "ntp4.example.net");
    }

    @Test(timeout = 30000)
    public void httpdSavesThePortAndManagesTheAccessTable() throws Exception {
        apconfiguratorHttpd p = d.show("HTTPD");
        assertEquals("443", p.portField.getText());
        assertEquals("admin", p.usernameField.getText());
        onEdt(() -> p.portField.setText("8443"));
        d.press(p, "Save changes");
        d.status("Save.. OK!");
        assertEquals("8443", d.value("2.25.2.0"));
        // The untouched user name is written back with the port.
        assertEquals("admin", d.value("2.25.3.0"));

        addEditDelete(p, p.actionCombo, p.accessTable, "2.25.6.1.", 6, () -> type(p, "subnetField", "10.1.0.0",
                "netmaskField", "255.255.0.0.0", "commentField", "Lab LAN"),
                "Please check the format of the IP Address!", () -> type(p, "netmaskField", "255.255.0.0"),
                "Lab LAN", () -> type(p, "commentField", "Lab"), "Lab");
    }

    @Test(timeout = 30000)
    public void nmsAddressAddsEditsAndDeletesAServerAndRejectsAPortOutOfRange() throws Exception {
        apconfiguratorNmsAddress p = d.show("NMS Address");
        assertEquals("NMS Server", p.table.getValueAt(0, 3));
        addEditDelete(p, p.actionCombo, p.table, "2.42.1.1.", 5, () -> type(p, "addressField", "127.0.0.2",
                "portField", "70000", "serverNameField", "Backup NMS"),
                "Value must in the range of 1 and 65535!", () -> type(p, "portField", ""),
                "Backup NMS", () -> type(p, "serverNameField", "Second NMS"), "Second NMS");
    }

    @Test(timeout = 30000)
    public void macAccessAddsEditsAndDeletesAnAddressAndRejectsABadOne() throws Exception {
        apconfiguratorMacAccess p = d.show("MAC Access");
        assertEquals("Laptop", p.macTable.getValueAt(0, 2));
        // Five groups are too short for a MAC address. Six are accepted.
        addEditDelete(p, p.actionCombo, p.macTable, "2.16.4.1.", 4, () -> type(p, "macField", "00:11:22:33:44",
                "commentField", "Phone"), "Please check the length of the MAC Address !",
                () -> type(p, "macField", "00:11:22:33:44:66"),
                "Phone", () -> type(p, "commentField", "Tablet"), "Tablet");
    }

    @Test(timeout = 30000)
    public void ebtablesAddsEditsAndDeletesARule() throws Exception {
        apconfiguratorEbtables p = d.show("Ebtables");
        assertEquals("Any TCP", p.entryTable.getValueAt(0, 4));
        addEditDelete(p, p.actionCombo, p.entryTable, "2.49.2.1.", 19, () -> type(p, "sourceIpField", "10.0.0.1",
                "destPortStartField", "70000", "commentField", "Block"), "Value must in the range of -1 and 65536!",
                () -> type(p, "destPortStartField", "22"), "Block", () -> type(p, "commentField", "Block SSH"), "Block SSH");
    }

    @Test(timeout = 30000)
    public void userDatabaseAddsEditsAndDeletesAUserAndRejectsAnEmptyPassword() throws Exception {
        apconfiguratorDatabase p = d.show("Local User Database");
        // Both users are polled for before their names are read.
        waitFor(() -> p.userTable.getRowCount() == 2, 5000);
        assertEquals("staff", p.userTable.getValueAt(0, 1));
        assertEquals("Default", p.userTable.getValueAt(1, 1));

        d.action(p, p.actionCombo, 1);
        // Only the user name is typed, so the add is refused for the empty password.
        type(p, "usernameField", "carol");
        d.press(p, "Add");
        assertEquals("The password is empty!", answer("Error", OK));
        type(p, "passwordField", "carolpw1", "confirmPasswordField", "carolpw1");
        // groupCombo is read by reflection through get0 because it is not an accessible field.
        onEdt(() -> ((JComboBox<?>) get0(p, "groupCombo")).setSelectedItem("guest"));
        d.press(p, "Add");
        d.status("Save.. OK!");
        assertEquals("carol", d.value("2.43.1.0"));
        assertEquals("carolpw1", d.value("2.43.2.0"));
        assertEquals("1", d.value("2.43.3.0"));   // the guest group's reference
        assertEquals("1", d.value("2.43.4.0"));

        // Row 1 is edited. Its save writes the name "bob" together with the new password.
        onEdt(() -> p.userTable.setRowSelectionInterval(1, 1));
        d.action(p, p.actionCombo, 2);
        type(p, "passwordField", "bobpw2", "confirmPasswordField", "bobpw2");
        d.press(p, "Edit");
        d.status("Save.. OK!");
        assertEquals("bob", d.value("2.43.1.0"));
        assertEquals("bobpw2", d.value("2.43.2.0"));
        assertEquals("1", d.value("2.43.5.0"));

        onEdt(() -> p.userTable.setRowSelectionInterval(1, 1));
        d.action(p, p.actionCombo, 3);
        answer("Delete?", JOptionPane.YES_OPTION);
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.43.6.0"));
    }

    @Test(timeout = 30000)
    public void mssidSavesAVapWithTheWepKeyChosenInTheKeyDialog() throws Exception {
        apconfiguratorAuthEncry p = d.show("MSSID");
        JTable vaps = get(p, "vapTable");
        // The VAP table and the data-rate list must both be loaded, the list with more than its
        // first item.
        waitFor(() -> vaps.getRowCount() > 0 && p.dataRateCombo.getItemCount() > 1, 10000);
        onEdt(() -> vaps.setRowSelectionInterval(0, 0));
        d.action(p, p.actionCombo, 1);
        waitFor(() -> p.editPanel.isVisible(), 5000);
        javax.swing.JTextField essid = get(p, "essidField");
        assertEquals(vaps.getValueAt(0, 0), essid.getText());
        // Column 10 of the first detail row gives the index of the VAP's entries under 2.3.1.1.
        int row = Integer.parseInt(((java.util.Vector<?>) p.detailRows.get(0)).get(10).toString());

        onEdt(() -> {
            essid.setText("Lab-AP");
            p.authTypeCombo.setSelectedIndex(1);   // WEP: the key comes from the key dialog
        });
        d.press(p, "Select Key");
        staticKeySelectionDialog k = PageDriver.window(staticKeySelectionDialog.class);
        javax.swing.JTextField key1 = get(k, "key1Field");
        // The dialog loads key 1 from the AP, and it is waited for so the typed key is not
        // overwritten.
        waitFor(() -> d.value("2.45.2.0").equals(key1.getText()), 5000);
        onEdt(() -> {
            k.key1Button.setSelected(true);
            key1.setText("XYZ");
        });
        d.press(k.getContentPane(), "OK");
        // "XYZ" is not hex, so the dialog reports an error and stays open.
        assertEquals("The Key should be Hex-String!", answer("Error", OK));
        onEdt(() -> key1.setText("ABCDEF0123"));
        d.press(k.getContentPane(), "OK");
        // An accepted key closes the dialog.
        waitFor(() -> !k.isShowing(), 5000);

        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("ABCDEF0123", d.value("2.45.2.0")); // key 1 of wifi0, the VAP's radio
        assertEquals("Lab-AP", d.value("2.3.1.1.9." + row));
        assertEquals("2", d.value("2.3.1.1.12." + row));
        assertEquals("1", d.value("2.3.1.1.15." + row));
    }

    /**
     * Adds a row through the page's form (first with the value its check refuses, when given), edits
     * the comment-like column and deletes the row, checking each on the stand-in.
     */
    private static void addEditDelete(JPanel p, JComboBox<?> actions, JTable table, String entry, int column,
            Fill add, String refused, Fill mend, String added, Fill edit, String edited) throws Exception {
        // n is the row count before the add, and the new row takes index n at the AP. With one row
        // listed on DHCPD, the added comment is at "2.12.1.1.12.1".
        int n = table.getRowCount();
        // There must be a listed row, so the new one is not the first.
        assertTrue(n > 0);
        d.action(p, actions, 1);
        add.fill();
        if (refused != null) {
            d.press(p, "Add");
            assertEquals(refused, answer("Error", OK));
            // A refused add writes nothing at index n.
            assertNull(d.value(entry + column + "." + n));
            // Add is chosen afresh and the form filled again, so the mend only changes the refused
            // field.
            d.action(p, actions, 1);
            add.fill();
            mend.fill();
        }
        d.press(p, "Add");
        d.status("Save.. OK!");
        assertEquals(added, d.value(entry + column + "." + n));
        // The table shows the new row later than the AP has it, so the row count is polled.
        waitFor(() -> table.getRowCount() == n + 1, 5000);

        // Index n is the new row, the last one in the table.
        onEdt(() -> table.setRowSelectionInterval(n, n));
        d.action(p, actions, 2);
        edit.fill();
        d.press(p, "Edit");
        d.status("Save.. OK!");
        assertEquals(edited, d.value(entry + column + "." + n));

        onEdt(() -> table.setRowSelectionInterval(n, n));
        d.action(p, actions, 3);
        answer("Delete?", JOptionPane.YES_OPTION);
        d.status("Save.. OK!");
        assertNull(d.value(entry + column + "." + n));
        // The table returns to n rows, leaving the page as found for later tests on the shared
        // driver.
        waitFor(() -> table.getRowCount() == n, 5000);
    }

    /** A form step (the fields are set by reflection). */
    interface Fill {
        void fill() throws Exception;
    }

    /**
     * Calls get from inside a lambda and turns its checked exception into a test failure.
     */
    private static Object get0(Object o, String name) {
        try {
            return get(o, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
