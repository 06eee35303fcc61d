package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static lordafen.PageDriver.answer;
import static lordafen.PageDriver.onEdt;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The WLAN2 page of the AP Configurator on an access point whose iomap marks the UK variant
 * (the marker apMainFrame looks for), against the access point stand-in.
 */
public class apconfiguratorWireless_ukTest {

    private static PageDriver d;

    @BeforeClass
    public static void open() throws Exception {
        // The driver opens on an iomap carrying the UK marker, so WLAN2 shows this page.
        d = PageDriver.open("senao-uk-mesh-ap");
    }

    @AfterClass
    public static void close() throws Exception {
        d.close();
    }

    @Test(timeout = 30000)
    public void loadsTheRadioAndSavesItOnAChannelOfBandC() throws Exception {
        apconfiguratorWireless_uk p = d.show("WLAN2");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertEquals("MeshAP01", p.essidField.getText());
        assertEquals(2, p.radioBandBox.getSelectedIndex());
        assertFalse(p.changeBandBox.isVisible());
        assertEquals(3, p.encryptionTypeBox.getSelectedIndex());
        assertEquals("00:0d:0b:10:00:01", p.macAddressValue.getText());
        assertEquals("21", p.messageLabel.getText());

        onEdt(() -> {
            p.radioBandBox.setSelectedIndex(0);
            p.changeBandBox.setSelectedIndex(1);
            p.frequencyBox.setSelectedItem("157: 5.785GHz");
            p.essidField.setText("UKAP");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        // Band index 0 saves as 1 in column 8; the item "157: 5.785GHz" saves as 157.
        assertEquals("1", d.value("2.3.1.1.8.1"));
        assertEquals("UKAP", d.value("2.3.1.1.9.1"));
        assertEquals("157", d.value("2.3.1.1.10.1"));
        assertEquals("5", d.value("2.3.1.1.12.1"));

        // Showing the page again reloads it, so the saved band and channel come back.
        apconfiguratorWireless_uk again = d.show("WLAN2");
        assertEquals(1, again.changeBandBox.getSelectedIndex());
        assertEquals("157: 5.785GHz", again.frequencyBox.getSelectedItem());
    }

    @Test(timeout = 30000)
    public void savesNothingWithAnOddFragmentationThreshold() throws Exception {
        apconfiguratorWireless_uk p = d.show("WLAN2");
        onEdt(() -> {
            p.dtimField.setText("3");
            // Fragmentation must be even, so 1501 is refused.
            p.fragmentationField.setText("1501");
        });
        d.press(p, "Save Changes");
        assertTrue(answer("Error", JOptionPane.OK_OPTION).contains("even number"));
        // A failed check saves no field: the valid DTIM 3 leaves column 20 at 1.
        assertEquals("1", d.value("2.3.1.1.20.1"));

        // WEP takes its key from the key dialog: the button replaces the key field
        onEdt(() -> p.encryptionTypeBox.setSelectedIndex(1));
        assertTrue(p.selectKeyButton.isVisible());
        assertFalse(p.bssidField.isVisible());
    }
}
