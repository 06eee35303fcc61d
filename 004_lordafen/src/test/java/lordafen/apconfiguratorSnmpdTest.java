package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static lordafen.PageDriver.answer;
import static lordafen.PageDriver.onEdt;
import static lordafen.PageDriver.rowOf;
import static lordafen.PageDriver.selectRow;
import static lordafen.PageDriver.type;
import static lordafen.PageDriver.waitFor;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The management pages SNMP and Trap of the AP Configurator against the access point stand-in.
 */
public class apconfiguratorSnmpdTest {

    /**
     * The two tests write under different prefixes (2.26 and 2.27), so running them in either
     * order gives the same values.
     */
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
    public void snmpSavesTheAgentSettingsAndAddsEditsAndDeletesAnAccessRule() throws Exception {
        apconfiguratorSnmpd p = d.show("SNMP");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertTrue(p.enableSnmpCheckBox.isSelected());
        assertEquals(2, p.versionCombo.getSelectedIndex());
        assertEquals("161", p.readOnlyCommunityField.getText());
        assertEquals("private", p.readWriteConfirmField.getOtherText());
        assertEquals("snmpv3passphrase", p.privacyPassword.getOtherText());
        // The access table is polled for, while the scalar fields above are read directly after
        // show.
        waitFor(() -> p.accessTable.getRowCount() == 1, 5000);
        assertEquals("Staff LAN", p.accessTable.getValueAt(0, 4));

        // Version 1 or 2c locks both user names and leaves Port editable; All opens every field
        onEdt(() -> p.versionCombo.setSelectedIndex(0));
        assertTrue(p.readOnlyCommunityField.isEnabled());
        assertFalse(p.readWriteCommunityField.isEnabled() || p.portField.isEnabled());
        onEdt(() -> p.versionCombo.setSelectedIndex(2));
        assertTrue(p.readWriteCommunityField.isEnabled() && p.portField.isEnabled());

        onEdt(() -> {
            p.readOnlyCommunityField.setText("1161");
            p.portField.setText("snmpv3rwadmin");
            p.accessControlCheckBox.setSelected(true);
        });
        d.press(p, "Save changes");
        d.status("Save.. OK!");
        assertEquals("1161", d.value("2.26.3.0"));
        assertEquals("snmpv3rwadmin", d.value("2.26.7.0"));
        assertEquals("1", d.value("2.26.10.0"));
        // The untouched read-write community is written back unchanged.
        assertEquals("public", d.value("2.26.4.0"));

        // All uses the communities as well, so a mistyped confirmation is asked for again
        type(p, "readOnlyCommunityField", "2161", "readOnlyConfirmField", "publik");
        d.press(p, "Save changes");
        assertEquals("Please reconfirm your Community!", answer("Error", JOptionPane.OK_OPTION));
        // The refused save wrote nothing, so the value from the previous save is still there.
        assertEquals("1161", d.value("2.26.3.0"));
        type(p, "readOnlyConfirmField", "public");

        // Action index 1 opens the Add form, 2 the Edit form, and 3 asks "Delete?".
        d.action(p, p.actionCombo, 1);
        type(p, "subnetField", "10.1.0.0", "netmaskField", "255.255.0.0", "commentField", "Ops");
        d.press(p, "Add");
        d.status("Save.. OK!");
        // The existing rule has index 0, and the added one takes the next index, 1.
        assertEquals("10.1.0.0", d.value("2.26.11.1.3.1"));
        assertEquals("Ops", d.value("2.26.11.1.6.1"));
        // Column 2 is filled by the page although no field for it was typed.
        assertFalse(d.value("2.26.11.1.2.1").isEmpty());
        // rowOf gives the row whose column 4 holds the text. The new rule is listed after the
        // existing one.
        waitFor(() -> rowOf(p.accessTable, 4, "Ops") == 1, 5000);

        selectRow(p.accessTable, 4, "Ops");
        d.action(p, p.actionCombo, 2);
        // The Edit form is ready once the OK button reads "Edit".
        waitFor(() -> p.okButton.getText().equals("Edit"), 5000);
        type(p, "commentField", "Ops 2");
        d.press(p, "Edit");
        d.status("Save.. OK!");
        assertEquals("Ops 2", d.value("2.26.11.1.6.1"));
        // The edit changes only the comment. The subnet is kept.
        assertEquals("10.1.0.0", d.value("2.26.11.1.3.1"));

        selectRow(p.accessTable, 4, "Ops 2");
        d.action(p, p.actionCombo, 3);
        answer("Delete?", JOptionPane.YES_OPTION);
        d.status("Save.. OK!");
        // After the delete the AP no longer has that row's entry.
        assertNull(d.value("2.26.11.1.3.1"));
    }

    @Test(timeout = 30000)
    public void trapSavesItsCategoriesAndAddsEditsAndDeletesADestination() throws Exception {
        apconfiguratorTrap p = d.show("Trap");
        assertTrue(p.enableTrapCheck.isSelected());
        assertFalse(p.flashCheck.isSelected());
        assertTrue(p.authFailureCheck.isSelected());
        waitFor(() -> p.trapTable.getRowCount() == 1, 5000);
        assertEquals("127.0.0.1", p.trapTable.getValueAt(0, 0));

        onEdt(() -> {
            p.wirelessCheck.setSelected(false);
            p.flashCheck.setSelected(true);
        });
        d.press(p, "Save changes");
        d.status("Save.. OK!");
        // A checkbox is written as 1 when checked and 2 when cleared. Here wireless was cleared
        // and flash checked.
        assertEquals("2", d.value("2.27.4.0"));
        assertEquals("1", d.value("2.27.6.0"));
        assertEquals("1", d.value("2.27.1.0"));

        d.action(p, p.actionCombo, 1);
        type(p, "ipAddressField", "127.0.0.5", "communityField", "pub2", "communityConfirmField", "pub2",
                "commentField", "NMS2");
        d.press(p, "Add");
        d.status("Save.. OK!");
        assertEquals("127.0.0.5", d.value("2.27.10.1.2.1"));
        assertEquals("pub2", d.value("2.27.10.1.3.1"));
        // Column 7 is set to "1" without a field being typed for it.
        assertEquals("1", d.value("2.27.10.1.7.1"));
        assertEquals("NMS2", d.value("2.27.10.1.8.1"));
        waitFor(() -> rowOf(p.trapTable, 2, "NMS2") == 1, 5000);

        selectRow(p.trapTable, 2, "NMS2");
        d.action(p, p.actionCombo, 2);
        waitFor(() -> p.okButton.getText().equals("Edit"), 5000);
        // Changing the community on edit needs its confirmation as well.
        type(p, "commentField", "NMS 2", "communityField", "pub3", "communityConfirmField", "pub3");
        d.press(p, "Edit");
        d.status("Save.. OK!");
        assertEquals("NMS 2", d.value("2.27.10.1.8.1"));
        assertEquals("pub3", d.value("2.27.10.1.3.1"));

        selectRow(p.trapTable, 2, "NMS 2");
        d.action(p, p.actionCombo, 3);
        answer("Delete?", JOptionPane.YES_OPTION);
        d.status("Save.. OK!");
        assertNull(d.value("2.27.10.1.2.1"));
    }
}
