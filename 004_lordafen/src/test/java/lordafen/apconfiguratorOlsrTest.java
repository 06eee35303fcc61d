/*
 * Runs the routing-page tests (OLSR, OSPFD and Static Route) against one agent and one frame that
 * the whole class shares. The tests follow the same cycle as the form pages: show, change on the
 * event thread, press, then read the result from a dialog, the status bar or the agent. Since the
 * pages share one agent, the unconfirmed-key test only checks that its value was not written, so
 * it holds whichever OLSR test ran first.
 */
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
import static lordafen.PageDriver.waitFor;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The routing pages of the AP Configurator (OLSR, OSPFD, Static Route) against the access point
 * stand-in.
 */
public class apconfiguratorOlsrTest {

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
    public void olsrLoadsAllFourteenSettingsAndSavesThem() throws Exception {
        apconfiguratorOlsr p = d.show("OLSR");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertTrue(p.olsrCheck.isSelected());
        assertEquals(0, p.tosValueCombo.getSelectedIndex());
        assertEquals("3", p.willingnessField.getText());
        assertEquals("0.5", p.hysteresisScalingField.getText());
        assertEquals("0.3", p.hysteresisLowField.getText());
        assertEquals(2, p.linkQualityTypeCombo.getSelectedIndex());
        assertEquals("0.05", p.pollRateField.getText());
        assertEquals(2, p.tcTypeCombo.getSelectedIndex());
        // The confirmation field is loaded with the stored shared key.
        assertEquals("meshkey01", new String(p.confirmField.getPassword()));

        onEdt(() -> {
            p.tosValueCombo.setSelectedIndex(3);
            p.willingnessField.setText("7");
            p.tcTypeCombo.setSelectedIndex(1);
            p.mprField.setText("4");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        // ToS index 3 is expected to be written as "8".
        assertEquals("8", d.value("2.9.2.0"));
        assertEquals("7", d.value("2.9.4.0"));
        assertEquals("1", d.value("2.9.12.0"));
        assertEquals("4", d.value("2.9.13.0"));
        // The key field was left alone, so the key written back is the loaded one.
        assertEquals("meshkey01", d.value("2.9.14.0"));
    }

    @Test(timeout = 30000)
    public void olsrSavesNothingWhenTheSharedKeyIsNotConfirmed() throws Exception {
        apconfiguratorOlsr p = d.show("OLSR");
        onEdt(() -> {
            p.mprField.setText("9");
            // The key is changed without a matching confirmation, so the save must be refused
            // before anything is written.
            p.sharedKeyField.setText("newkey");
        });
        d.press(p, "Save Changes");
        String msg = answer("Error", JOptionPane.OK_OPTION);
        assertTrue(msg, msg.contains("reconfirm"));
        d.status("Save.. Failed!");
        assertFalse("9".equals(d.value("2.9.13.0")));
    }

    @Test(timeout = 30000)
    public void ospfdIsOnTheRoutingMenuAndSavesItsSwitch() throws Exception {
        apconfiguratorOspfd p = d.show("OSPFD");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertFalse(p.enableCheck.isSelected());

        onEdt(() -> p.enableCheck.setSelected(true));
        // Installed after the checkbox change, so only the SETs sent by the save are counted.
        AtomicInteger sets = d.countSets();
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.48.1.0"));
        assertEquals(1, sets.get()); // one click, one write
    }

    @Test(timeout = 30000)
    public void staticRouteAddsEditsAndDeletesARow() throws Exception {
        apconfiguratorRoute p = d.show("Static Route");
        // The table can fill in after show returns, so its two starting rows are waited for.
        waitFor(() -> p.routeTable.getRowCount() == 2, 5000);
        assertEquals("10.30.0.0", p.routeTable.getValueAt(0, 0));
        assertTrue(p.deviceCombo.getItemCount() > 0);

        // Index 1 is Add; the OK button's text changes to "Add" once the form is ready.
        onEdt(() -> p.actionCombo.setSelectedIndex(1));
        d.press(p, ">>");
        waitFor(() -> p.okButton.getText().equals("Add"), 5000);
        onEdt(() -> {
            try {
                ((JTextField) get(p, "subnetField")).setText("192.168.50.0");
                ((JTextField) get(p, "netmaskField")).setText("255.255.255.0");
                ((JTextField) get(p, "gatewayField")).setText("10.20.0.1");
                ((JTextField) get(p, "commentField")).setText("Lab net");
            } catch (Exception e) {
                // get declares a checked exception, which cannot leave the Runnable, so it is
                // wrapped.
                throw new RuntimeException(e);
            }
        });
        d.press(p, "Add");
        d.status("Save.. OK!");
        // The new route is expected at table suffix .2, after the two loaded rows.
        assertEquals("192.168.50.0", d.value("2.10.1.1.2.2"));
        assertEquals("10.20.0.1", d.value("2.10.1.1.4.2"));
        assertEquals("Lab net", d.value("2.10.1.1.7.2"));
        waitFor(() -> rowOf(p.routeTable, 3, "Lab net") == 2, 5000);

        // Index 2 is Edit, and the form is filled from the selected row.
        selectRow(p.routeTable, 3, "Lab net");
        onEdt(() -> p.actionCombo.setSelectedIndex(2));
        d.press(p, ">>");
        waitFor(() -> p.okButton.getText().equals("Edit"), 5000);
        JTextField comment = get(p, "commentField");
        assertEquals("Lab net", comment.getText());
        onEdt(() -> comment.setText("Lab net 2"));
        d.press(p, "Edit");
        d.status("Save.. OK!");
        assertEquals("Lab net 2", d.value("2.10.1.1.7.2"));
        // Only the comment changed, so the subnet must stay as written by the add.
        assertEquals("192.168.50.0", d.value("2.10.1.1.2.2"));

        selectRow(p.routeTable, 3, "Lab net 2");
        onEdt(() -> p.actionCombo.setSelectedIndex(3));
        d.press(p, ">>");
        // Delete asks for confirmation in a dialog titled "Delete?", answered here with Yes.
        answer("Delete?", JOptionPane.YES_OPTION);
        d.status("Save.. OK!");
        // After the delete the agent has no object at the row's suffix.
        assertNull(d.value("2.10.1.1.2.2"));
        waitFor(() -> p.routeTable.getRowCount() == 2, 5000);
    }
}
