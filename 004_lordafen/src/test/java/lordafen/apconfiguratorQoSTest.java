package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static lordafen.PageDriver.answer;
import static lordafen.PageDriver.get;
import static lordafen.PageDriver.onEdt;
import static lordafen.PageDriver.rowOf;
import static lordafen.PageDriver.selectRow;
import static lordafen.PageDriver.type;
import static lordafen.PageDriver.waitFor;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The table pages QoS, PPTP Server, RADIUS and User Group of the AP Configurator against the
 * access point stand-in: rows are listed when shown, and added, edited and deleted on the stand-in.
 */
public class apconfiguratorQoSTest {

    /**
     * One driver serves all four pages. Each test adds a row and removes it again.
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
    public void qosAddsEditsAndDeletesARule() throws Exception {
        apconfiguratorQoS p = d.show("QoS");
        // The single loaded rule has "VoIP" in its comment column, column 5.
        waitFor(() -> p.qosTable.getRowCount() == 1, 5000);
        assertEquals("VoIP", p.qosTable.getValueAt(0, 5));

        // Action 1 adds, 2 edits and 3 deletes on every table page here.
        d.action(p, p.actionBox, 1);
        // type fills the named fields in name/value pairs.
        type(p, "portField", "80", "minSizeField", "64", "maxSizeField", "1400", "commentField", "Web");
        d.press(p, "Add");
        d.status("Save.. OK!");
        assertEquals("80", d.value("2.19.10.1.3.1"));
        assertEquals("1400", d.value("2.19.10.1.5.1"));
        assertEquals("Web", d.value("2.19.10.1.7.1"));
        // The new rule lands in row 1, after the loaded one.
        waitFor(() -> rowOf(p.qosTable, 5, "Web") == 1, 5000);

        selectRow(p.qosTable, 5, "Web");
        d.action(p, p.actionBox, 2);
        waitFor(() -> p.okButton.getText().equals("Edit"), 5000);
        type(p, "commentField", "Web 2");
        onEdt(() -> {
            // get throws a checked exception that the onEdt block cannot pass on.
            try {
                ((JComboBox<?>) get(p, "priorityBox")).setSelectedIndex(1);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        d.press(p, "Edit");
        d.status("Save.. OK!");
        assertEquals("Web 2", d.value("2.19.10.1.7.1"));
        // The priority is written as its index plus one: index 1 gives "2".
        assertEquals("2", d.value("2.19.10.1.6.1"));
        // Editing keeps the port that was added.
        assertEquals("80", d.value("2.19.10.1.3.1"));

        selectRow(p.qosTable, 5, "Web 2");
        d.action(p, p.actionBox, 3);
        answer("Delete?", JOptionPane.YES_OPTION);
        d.status("Save.. OK!");
        assertNull(d.value("2.19.10.1.3.1"));
        waitFor(() -> p.qosTable.getRowCount() == 1, 5000);
    }

    @Test(timeout = 30000)
    public void pptpServerSavesItsSettingsAndAddsEditsAndDeletesAUser() throws Exception {
        apconfiguratorPptpserver p = d.show("PPTP Server");
        assertFalse(p.enableCheckBox.isSelected());
        assertEquals("192.168.3.1", p.serverIpField.getText());
        assertEquals("192.168.3.50", p.clientStopField.getText());
        // The user rows can arrive after the page's fields are filled.
        waitFor(() -> p.table.getRowCount() == 1, 5000);
        assertEquals("pptpuser", p.table.getValueAt(0, 0));

        onEdt(() -> {
            p.enableCheckBox.setSelected(true);
            p.clientStopField.setText("192.168.3.60");
        });
        // This button reads "Save changes" with a lower-case c.
        d.press(p, "Save changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.21.1.0"));
        assertEquals("192.168.3.60", d.value("2.21.5.0"));

        d.action(p, p.actionCombo, 1);
        type(p, "usernameField", "bob", "passwordField", "pw1", "confirmField", "pw1",
                "ipAddressField", "192.168.3.11", "commentField", "Bob");
        d.press(p, "Add");
        d.status("Save.. OK!");
        assertEquals("bob", d.value("2.21.2.1.2.1"));
        assertEquals("pw1", d.value("2.21.2.1.3.1"));
        assertEquals("192.168.3.11", d.value("2.21.2.1.4.1"));
        waitFor(() -> rowOf(p.table, 0, "bob") == 1, 5000);

        selectRow(p.table, 0, "bob");
        d.action(p, p.actionCombo, 2);
        waitFor(() -> p.okButton.getText().equals("Edit"), 5000);
        type(p, "commentField", "Bob 2");
        d.press(p, "Edit");
        d.status("Save.. OK!");
        assertEquals("Bob 2", d.value("2.21.2.1.5.1"));

        // The row is selected by username, which the edit left unchanged.
        selectRow(p.table, 0, "bob");
        d.action(p, p.actionCombo, 3);
        answer("Delete?", JOptionPane.YES_OPTION);
        d.status("Save.. OK!");
        assertNull(d.value("2.21.2.1.2.1"));
    }

    @Test(timeout = 30000)
    public void radiusSavesItsSettingsAndAddsEditsAndDeletesAServer() throws Exception {
        apconfiguratorRadius p = d.show("RADIUS");
        assertFalse(p.enableCheck.isSelected());
        assertEquals("MeshAP01", p.nasIdField.getText());
        assertEquals("600", p.interimField.getText());
        waitFor(() -> p.serverTable.getRowCount() == 1, 5000);
        assertEquals("192.168.10.20", p.serverTable.getValueAt(0, 0));

        onEdt(() -> {
            p.enableCheck.setSelected(true);
            p.interimField.setText("300");
        });
        d.press(p, "Save changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.24.1.0"));
        assertEquals("300", d.value("2.24.6.0"));

        d.action(p, p.actionBox, 1);
        // The server's address goes in nameField.
        type(p, "nameField", "10.0.0.5", "portField", "1813", "secretField", "s3cret",
                "confirmField", "s3cret", "commentField", "Acct");
        d.press(p, "Add");
        d.status("Save.. OK!");
        assertEquals("10.0.0.5", d.value("2.24.7.1.2.1"));
        assertEquals("1813", d.value("2.24.7.1.4.1"));
        assertEquals("s3cret", d.value("2.24.7.1.5.1"));
        waitFor(() -> rowOf(p.serverTable, 0, "10.0.0.5") == 1, 5000);

        selectRow(p.serverTable, 0, "10.0.0.5");
        d.action(p, p.actionBox, 2);
        waitFor(() -> p.okButton.getText().equals("Edit"), 5000);
        type(p, "commentField", "Accounting");
        d.press(p, "Edit");
        d.status("Save.. OK!");
        assertEquals("Accounting", d.value("2.24.7.1.6.1"));

        selectRow(p.serverTable, 0, "10.0.0.5");
        d.action(p, p.actionBox, 3);
        answer("Delete?", JOptionPane.YES_OPTION);
        d.status("Save.. OK!");
        // Once the server is deleted, its objects read as null.
        assertNull(d.value("2.24.7.1.2.1"));
    }

    @Test(timeout = 30000)
    public void userGroupIsOnTheLoginMenuAndSendsItsCommands() throws Exception {
        apconfiguratorUserGroup p = d.show("User Group");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertEquals("30", p.defaultIdleField.getText());
        assertEquals("http://www.example.com/", p.redirectField.getText());
        // The table is fetched by its field name.
        javax.swing.JTable table = get(p, "table");
        waitFor(() -> table.getRowCount() == 2, 5000);
        assertEquals("guest", table.getValueAt(1, 0));

        onEdt(() -> p.defaultIdleField.setText("45"));
        d.press(p, "OK");
        d.status("Save.. OK!");
        assertEquals("45", d.value("2.23.6.0"));

        d.action(p, p.actionCombo, 1);
        type(p, "groupNameField", "visitors", "languageField", "en", "uploadField", "64",
                "downloadField", "128", "idleTimeoutField", "10", "sessionTimeoutField", "60",
                "commentField", "Visitors");
        d.press(p, "Add");
        d.status("Save.. OK!");
        assertEquals("2", d.value("2.44.1.0"));
        assertEquals("visitors", d.value("2.44.2.0"));
        assertEquals("1", d.value("2.44.10.0"));

        // Column 0 holds the group name. "guest" is in row 1, as checked above.
        selectRow(table, 0, "guest");
        d.action(p, p.actionCombo, 2);
        // This page's button is submitButton, not okButton.
        waitFor(() -> p.submitButton.getText().equals("Edit"), 5000);
        type(p, "commentField", "Guests 2");
        d.press(p, "Edit");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.44.1.0"));
        // The edit names the selected group in 2.44.2.0.
        assertEquals("guest", d.value("2.44.2.0"));
        assertEquals("Guests 2", d.value("2.44.9.0"));
        assertEquals("1", d.value("2.44.11.0"));

        selectRow(table, 0, "staff");
        d.action(p, p.actionCombo, 3);
        answer("Delete?", JOptionPane.YES_OPTION);
        d.status("Save.. OK!");
        assertEquals("0", d.value("2.44.1.0"));
        assertEquals("1", d.value("2.44.12.0"));
        // The editor panel is hidden again after a delete.
        assertTrue(p.editPanel.isVisible() == false);
    }
}
