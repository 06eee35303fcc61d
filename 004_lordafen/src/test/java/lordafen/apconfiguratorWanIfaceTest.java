package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static lordafen.PageDriver.answer;
import static lordafen.PageDriver.find;
import static lordafen.PageDriver.get;
import static lordafen.PageDriver.onEdt;
import static lordafen.PageDriver.rowOf;
import static lordafen.PageDriver.selectRow;
import static lordafen.PageDriver.waitFor;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The WAN Type page of the AP Configurator with its Static and PPPoE cards, and the VLAN TAG page
 * its button opens, against the access point stand-in (DDNS and Network: apconfiguratorFormPagesTest).
 */
public class apconfiguratorWanIfaceTest {

    /**
     * One driver serves all tests here, so values one test saves remain for the next.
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

    /**
     * The VLAN TAG page opens from a button, not the tree, so tests take it as the card panel's
     * visible component; null if none is.
     */
    private static Component shownCard() {
        for (Component c : d.frame.cardPanel.getComponents())
            if (c.isVisible())
                return c;
        return null;
    }

    @Test(timeout = 30000)
    public void wanTypeSavesDhcpAndConfiguresStaticAddressAndPppoe() throws Exception {
        apconfiguratorWanIface p = d.show("WAN Type");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        // Static opens on Configure; DHCP has no form, so choosing it turns the button into Save
        // Changes.
        assertTrue(p.staticRadio.isSelected());
        assertEquals("Configure", p.saveButton.getText());

        onEdt(p.dhcpRadio::doClick);
        assertEquals("Save Changes", p.saveButton.getText());
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        // 2.6.1.1.3.0 holds the WAN type: 2 for DHCP, 1 for Static, 3 for PPPoE.
        assertEquals("2", d.value("2.6.1.1.3.0"));

        onEdt(p.staticRadio::doClick);
        d.press(p, "Configure");
        // The fields fill after the press returns, so the test waits for the loaded address before
        // editing it.
        waitFor(() -> "192.168.10.2".equals(p.ipAddressField.getText()), 5000);
        assertEquals("255.255.255.0", p.netmaskField.getText());
        onEdt(() -> p.ipAddressField.setText("192.168.10.3"));
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.6.1.1.3.0"));
        assertEquals("192.168.10.3", d.value("2.6.1.1.4.0"));

        apconfiguratorPppoe pppoe = find(p, apconfiguratorPppoe.class, x -> true);
        onEdt(p.pppoeRadio::doClick);
        d.press(p, "Configure");
        waitFor(() -> "pppuser".equals(pppoe.usernameField.getText()), 5000);
        assertFalse(pppoe.enableCheck.isSelected());
        assertEquals("ppppass01", new String(pppoe.confirmPasswordField.getPassword()));
        onEdt(() -> {
            pppoe.enableCheck.setSelected(true);
            pppoe.usernameField.setText("dsl01");
            pppoe.passwordField.setText("secret2");
            pppoe.confirmPasswordField.setText("secret2");
        });
        // Saving on the PPPoE card writes enable, user and password under 2.20 and also sets the
        // WAN type to 3.
        d.press(pppoe, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.20.1.0"));
        assertEquals("dsl01", d.value("2.20.2.0"));
        assertEquals("secret2", d.value("2.20.3.0"));
        assertEquals("3", d.value("2.6.1.1.3.0"));
    }

    @Test(timeout = 30000)
    public void vlanTagFromTheWanPageAddsEditsAndDeletesATag() throws Exception {
        apconfiguratorWanIface wan = d.show("WAN Type");
        d.press(wan, "Add VLAN Tag");
        waitFor(() -> shownCard() instanceof apconfiguratorVlanTag, 5000);
        apconfiguratorVlanTag p = (apconfiguratorVlanTag) shownCard();
        // Tag ID 5 exists beforehand and survives the delete below.
        waitFor(() -> p.vlanTable.getRowCount() == 1, 5000);
        assertEquals("5", p.vlanTable.getValueAt(0, 0));

        JTextField id = get(p, "idField");
        JTextField comment = get(p, "commentField");
        // Action 1 then >> opens an empty add form (2 edits, 3 deletes).
        onEdt(() -> p.actionCombo.setSelectedIndex(1));
        d.press(p, ">>");
        waitFor(() -> p.okButton.getText().equals("Add"), 5000);
        d.press(p, "Add");
        // An add without an ID is refused and writes no row.
        assertEquals("No ID found.", answer("Error", JOptionPane.OK_OPTION));
        assertNull(d.value("2.6.1.1.2.5"));

        onEdt(() -> p.actionCombo.setSelectedIndex(1));
        d.press(p, ">>");
        onEdt(() -> {
            id.setText("7");
            p.ipField.setText("172.16.7.1");
            p.netmaskField.setText("255.255.255.0");
            comment.setText("Cameras");
        });
        d.press(p, "Add");
        d.status("Save.. OK!");
        // The new tag takes index 5, named by its ID: 7 gives ixp0.7.
        assertEquals("ixp0.7", d.value("2.6.1.1.2.5"));
        assertEquals("172.16.7.1", d.value("2.6.1.1.4.5"));
        assertEquals("Cameras", d.value("2.6.1.1.9.5"));
        waitFor(() -> rowOf(p.vlanTable, 0, "7") == 1, 5000);

        selectRow(p.vlanTable, 0, "7");
        onEdt(() -> {
            p.typeCombo.setSelectedIndex(1); // the form still shows an earlier DHCP entry
            comment.setText("");
            p.actionCombo.setSelectedIndex(2);
        });
        d.press(p, ">>");
        waitFor(() -> "Cameras".equals(comment.getText()), 5000);
        assertEquals(0, p.typeCombo.getSelectedIndex()); // the row's own type: Static
        onEdt(() -> comment.setText("Cameras 2"));
        d.press(p, "Edit");
        d.status("Save.. OK!");
        assertEquals("Cameras 2", d.value("2.6.1.1.9.5"));
        assertEquals("ixp0.7", d.value("2.6.1.1.2.5"));
        assertEquals("1", d.value("2.6.1.1.3.5"));
        assertEquals("172.16.7.1", d.value("2.6.1.1.4.5"));

        selectRow(p.vlanTable, 0, "7");
        onEdt(() -> p.actionCombo.setSelectedIndex(3));
        d.press(p, ">>");
        // Only YES on the confirmation deletes the row.
        answer("Delete?", JOptionPane.YES_OPTION);
        d.status("Save.. OK!");
        assertNull(d.value("2.6.1.1.2.5"));
        waitFor(() -> p.vlanTable.getRowCount() == 1, 5000);

        d.press(p, "Back");
        waitFor(() -> shownCard() instanceof apconfiguratorWanIface, 5000);
    }
}
