package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static lordafen.PageDriver.get;
import static lordafen.PageDriver.onEdt;
import static lordafen.PageDriver.waitFor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * WLAN3, the second AP radio, which the AP Configurator's tree offers when the access point runs
 * as an AP Router with both radios.
 */
public class apconfiguratorWirelessAp1Test {

    private static PageDriver d;

    @BeforeClass
    public static void open() throws Exception {
        d = PageDriver.openAt("2.1.8.0", "7");
    }

    @AfterClass
    public static void close() throws Exception {
        d.close();
    }

    @Test(timeout = 30000)
    public void wlan3LoadsTheSecondRadioAndSavesItsRow() throws Exception {
        apconfiguratorWirelessAp1 p = d.show("WLAN3");
        waitFor(() -> "MeshAP01-17".equals(p.essidField.getText()), 5000);
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertEquals("00:0d:0b:10:00:11", p.macAddressValueLabel.getText());
        assertTrue(String.valueOf(p.channelCombo.getSelectedItem()).startsWith("11:"));
        assertEquals(0, p.securityCombo.getSelectedIndex());
        assertFalse(p.dot1xCombo.isEnabled());

        // Security 1 replaces the key field with the Select Key button; back at 0 the field
        // returns.
        onEdt(() -> p.securityCombo.setSelectedIndex(1));
        assertTrue(p.selectKeyButton.isShowing());
        assertFalse(p.encryptionKeyField.isVisible());
        // the key dialog shows this radio's keys, 2.45.5-8, where the page saves its key
        d.press(p, "Select Key");
        staticKeySelectionDialog k = PageDriver.window(staticKeySelectionDialog.class);
        javax.swing.JTextField key0 = get(k, "key0Field");
        waitFor(() -> d.value("2.45.5.0").equals(key0.getText()), 5000);
        onEdt(k::dispose);
        onEdt(() -> {
            p.securityCombo.setSelectedIndex(0);
            p.essidField.setText("Radio2");
            p.dtimIntervalField.setText("3");
        });
        assertTrue(p.encryptionKeyField.isVisible());
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("Radio2", d.value("2.3.1.1.9.17"));
        assertEquals("3", d.value("2.3.1.1.20.17"));
        // Columns left alone keep their loaded values.
        assertEquals("11", d.value("2.3.1.1.10.17"));
        assertEquals("Radio 2", d.value("2.3.1.1.28.17"));
    }
}
