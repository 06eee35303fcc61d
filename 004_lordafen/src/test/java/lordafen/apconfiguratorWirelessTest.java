package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static lordafen.PageDriver.answer;
import static lordafen.PageDriver.onEdt;
import static lordafen.PageDriver.selectRow;
import static lordafen.PageDriver.waitFor;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The wireless pages WLAN1 (mesh radio), WLAN2 (AP radio) and VLAN of the AP Configurator, in
 * Gateway mode, against the access point stand-in.
 */
public class apconfiguratorWirelessTest {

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
    public void wlan1LoadsTheMeshRadioAndSavesItToItsRow() throws Exception {
        apconfiguratorWlan0 p = d.show("WLAN1");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertEquals("mesh-backhaul", p.essidField.getText());
        // Channel items read "number: frequency"; only the number is saved, as 149 below shows.
        assertTrue(String.valueOf(p.frequencyCombo.getSelectedItem()).startsWith("149:"));
        assertEquals("00:0d:0b:10:00:00", p.macAddressValue.getText());
        assertEquals("2346", p.fragmentThresholdField.getText());
        assertEquals(2, p.diversityCombo.getSelectedIndex());

        onEdt(() -> {
            p.essidField.setText("backhaul2");
            p.fragmentThresholdField.setText("2000");
            p.txAntennaCombo.setSelectedIndex(1);
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("backhaul2", d.value("2.3.1.1.9.0"));
        assertEquals("2000", d.value("2.3.1.1.19.0"));
        assertEquals("1", d.value("2.3.1.1.23.0"));
        // Columns the test did not touch keep their loaded values.
        assertEquals("149", d.value("2.3.1.1.10.0"));
        assertEquals("Mesh backhaul", d.value("2.3.1.1.28.0"));
    }

    @Test(timeout = 30000)
    public void wlan2LoadsTheApRadioAndSavesIt() throws Exception {
        apconfiguratorWireless p = d.show("WLAN2");
        waitFor(() -> "MeshAP01".equals(p.essidField.getText()), 5000);
        assertEquals(3, p.securityCombo.getSelectedIndex());
        assertTrue(p.broadcastSsidCheckBox.isSelected());

        onEdt(() -> {
            p.essidField.setText("Cafe");
            p.beaconIntervalField.setText("200");
            p.broadcastSsidCheckBox.setSelected(false);
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("Cafe", d.value("2.3.1.1.9.1"));
        assertEquals("200", d.value("2.3.1.1.17.1"));
        // Unchecking Broadcast SSID saves 2 in column 16; security index 3 stays 5 in column 12.
        assertEquals("2", d.value("2.3.1.1.16.1"));
        assertEquals("5", d.value("2.3.1.1.12.1"));
    }

    @Test(timeout = 30000)
    public void vlanEditsAnActiveVapAndRefusesAnIdUsedByAnother() throws Exception {
        apconfiguratorVlanIface p = d.show("VLAN");
        waitFor(() -> p.vlanTable.getRowCount() == 2, 5000);
        assertEquals("vlan0", p.vlanTable.getValueAt(0, 1));

        selectRow(p.vlanTable, 1, "vlan0");
        d.press(p, "Edit Active VAP");
        waitFor(() -> "Staff".equals(p.commentField.getText()), 5000);
        assertEquals("10", p.idField.getText());
        onEdt(() -> p.idField.setText("20"));
        d.press(p, "Save Changes");
        // ID 20 is taken by the other row, so the save is refused and the status shows Failed.
        assertEquals("The ID is used by other entry!", answer("Error", JOptionPane.OK_OPTION));
        d.status("Save.. Failed!");

        onEdt(() -> {
            p.idField.setText("10");
            p.ipAddressField.setText("192.168.1.2");
            p.commentField.setText("Staff 2");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("192.168.1.2", d.value("2.6.1.1.4.2"));
        assertEquals("192.168.1.255", d.value("2.6.1.1.6.2"));
        assertEquals("Staff 2", d.value("2.6.1.1.9.2"));
        // The comment is saved both on the VLAN row and on VAP row 0 of 2.4.1.1.
        assertEquals("Staff 2", d.value("2.4.1.1.9.0"));
        // The table reloads after the save and shows the new address.
        waitFor(() -> "192.168.1.2".equals(p.vlanTable.getValueAt(0, 2)), 5000);
    }
}
