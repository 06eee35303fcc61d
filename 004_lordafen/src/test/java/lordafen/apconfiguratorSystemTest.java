package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static lordafen.PageDriver.answer;
import static lordafen.PageDriver.onEdt;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The System and Services scalar pages of the AP Configurator against the access point stand-in:
 * each loads the stand-in's values when shown and writes its changes back on Save.
 */
public class apconfiguratorSystemTest {

    /**
     * All tests share one configurator and one set of AP values. Each test changes only its own
     * page's entries.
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
    public void systemPageLoadsIdentityAndSavesNameAndMode() throws Exception {
        apconfiguratorSystem p = d.show("System");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertEquals("MeshAP01", p.systemNameField.getText());
        assertEquals("Lab", p.locationField.getText());
        assertEquals("admin@example.com", p.contactEmailField.getText());
        assertEquals(0, p.modeCombo.getSelectedIndex());

        onEdt(() -> {
            p.systemNameField.setText("Roof AP");
            // Mode index 1 is saved as "2", the index plus one.
            p.modeCombo.setSelectedIndex(1);
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("Roof AP", d.value("2.1.1.0"));
        // A field left alone is written back with its loaded value.
        assertEquals("Lab", d.value("2.1.2.0"));
        assertEquals("2", d.value("2.1.9.0"));
    }

    @Test(timeout = 30000)
    public void aSetTheAccessPointRefusesIsReportedAsFailedSave() throws Exception {
        apconfiguratorSystem p = d.show("System");
        onEdt(() -> p.locationField.setText("Cellar"));
        d.frame.target.setCommunity("public");   // the AP answers writes with this community with an error
        try {
            d.press(p, "Save Changes");
            d.status("Save.. Failed!");
        } finally {
            // Restored even if the assertion fails, so later tests on the shared driver can still
            // save.
            d.frame.target.setCommunity("private");
        }
        // The refused save left the location at "Lab" rather than "Cellar".
        assertEquals("Lab", d.value("2.1.2.0"));
    }

    @Test(timeout = 30000)
    public void zeroConfigLoadsAndSavesProxySettingsAndRejectsAPortOutOfRange() throws Exception {
        apconfiguratorZeroconfig p = d.show("Zero Config");
        assertFalse(p.zeroConfigCheckBox.isSelected());
        assertEquals("3128", p.proxyPortField.getText());

        onEdt(() -> {
            p.zeroConfigCheckBox.setSelected(true);
            p.proxyPortField.setText("8080");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.29.1.0"));
        assertEquals("8080", d.value("2.29.3.0"));

        // 80 is refused while 8080 above was accepted.
        onEdt(() -> p.proxyPortField.setText("80"));
        d.press(p, "Save Changes");
        assertTrue(answer("Error", JOptionPane.OK_OPTION).contains("range"));
        onEdt(() -> { });   // the click has run all its listeners by now
        // The refused click must raise only one Error box. None may still be showing once it is
        // answered.
        for (Window w : Window.getWindows())
            assertFalse("a second Error box", w instanceof JDialog && w.isShowing()
                    && "Error".equals(((JDialog) w).getTitle()));
        // The refused port was not written.
        assertEquals("8080", d.value("2.29.3.0"));
    }

    @Test(timeout = 30000)
    public void sshdLoadsAndSavesItsPort() throws Exception {
        apconfiguratorSshd p = d.show("SSHD");
        assertTrue(p.enableCheckBox.isSelected());
        assertEquals("22", p.portField.getText());

        onEdt(() -> {
            p.enableCheckBox.setSelected(false);
            p.portField.setText("2222");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        // The cleared checkbox is saved as "2".
        assertEquals("2", d.value("2.39.1.0"));
        assertEquals("2222", d.value("2.39.2.0"));
    }

    @Test(timeout = 30000)
    public void routeWatchDogLoadsAndSavesItsSettings() throws Exception {
        apconfiguratorRouteDog p = d.show("Route Watch Dog");
        assertFalse(p.enableCheckBox.isSelected());
        assertEquals("MeshAP01", p.ssidField.getText());
        assertEquals("30", p.intervalField.getText());
        assertEquals("10", p.intervalCountField.getText());

        onEdt(() -> {
            p.enableCheckBox.setSelected(true);
            p.intervalCountField.setText("5");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.36.1.0"));
        assertEquals("5", d.value("2.36.5.0"));
    }

    @Test(timeout = 30000)
    public void mobileIpLoadsAndSavesAndRejectsAnInvalidAddress() throws Exception {
        apconfiguratorTmipd p = d.show("Mobile IP");
        assertEquals("meshnet", p.networkNameField.getText());
        assertEquals("0.0.0.0", p.mlrdIpField.getText());
        assertTrue(p.networkCombo.getItemCount() > 0);

        onEdt(() -> {
            p.enableCheckBox.setSelected(true);
            p.mlrdIpField.setText("10.0.0.9");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.22.1.0"));
        assertEquals("10.0.0.9", d.value("2.22.3.0"));
        // The network is saved as the text of the selected combo item.
        assertEquals(String.valueOf(p.networkCombo.getSelectedItem()), d.value("2.22.4.0"));

        // An address of three octets is refused, and the saved one stays.
        onEdt(() -> p.mlrdIpField.setText("10.0.0"));
        d.press(p, "Save Changes");
        answer("Error", JOptionPane.OK_OPTION);
        assertEquals("10.0.0.9", d.value("2.22.3.0"));
    }

    @Test(timeout = 30000)
    public void trafficShapingLoadsAndSavesTheSpeeds() throws Exception {
        apconfiguratorTrafficshaping p = d.show("Traffic Shaping");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertFalse(p.enableCheckBox.isSelected());
        assertEquals("100", p.wanUplinkField.getText());
        assertEquals("256", p.userDownlinkField.getText());

        onEdt(() -> {
            p.enableCheckBox.setSelected(true);
            p.wanDownlinkField.setText("50");
            p.userUplinkField.setText("512");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.19.1.0"));
        assertEquals("50", d.value("2.19.3.0"));
        assertEquals("512", d.value("2.19.8.0"));
    }
}
