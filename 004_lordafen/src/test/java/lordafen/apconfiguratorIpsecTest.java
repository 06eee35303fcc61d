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
 * The VPN pages of the AP Configurator (IP Sec, L2TP Client) against the access point stand-in.
 */
public class apconfiguratorIpsecTest {

    /**
     * One driver serves both pages and both tests.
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
    public void ipsecLoadsItsElevenSettingsAndSavesThoseOfItsAuthType() throws Exception {
        apconfiguratorIpsec p = d.show("IP Sec");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertFalse(p.enableCheckBox.isSelected());
        // Auth type index 2 is written as "3". It shows the pre-shared key field and hides the
        // certificate password.
        assertEquals(2, p.authTypeCombo.getSelectedIndex());
        assertTrue(p.pskField.isVisible());
        assertFalse(p.localCertPasswordField.isVisible());
        assertEquals("meshap01", p.localIdField.getText());
        assertEquals("255.255.255.0", p.remoteNetmaskField.getText());
        assertEquals("presharedkey01", p.pskField.getText());

        onEdt(() -> {
            p.enableCheckBox.setSelected(true);
            p.localIdField.setText("gw-a");
            p.remoteIpField.setText("10.9.0.1");
            p.remoteSubnetField.setText("");
            // This hidden field is filled in to show that Save ignores it for a pre-shared key.
            p.localCertPasswordField.setText("unused");
            p.pskField.setText("newpsk");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.31.1.0"));
        assertEquals("3", d.value("2.31.2.0"));
        assertEquals("gw-a", d.value("2.31.3.0"));
        assertEquals("10.9.0.1", d.value("2.31.5.0"));
        assertEquals("0.0.0.0", d.value("2.31.6.0"));
        assertEquals("newpsk", d.value("2.31.11.0"));
        // a pre-shared key leaves the certificate password and the RSA keys as they were
        assertEquals("certpass01", d.value("2.31.8.0"));
    }

    @Test(timeout = 30000)
    public void ipsecSavesNothingWithAnInvalidRemoteIp() throws Exception {
        apconfiguratorIpsec p = d.show("IP Sec");
        onEdt(() -> {
            p.remoteIdField.setText("branch-b");
            // 300 is not a valid octet, so the remote id typed with it must not be written.
            p.remoteIpField.setText("10.9.0.300");
        });
        d.press(p, "Save Changes");
        answer("Error", JOptionPane.OK_OPTION);
        d.status("Save.. Failed!");
        // The remote id keeps its loaded value, so nothing was saved.
        assertEquals("office", d.value("2.31.4.0"));
    }

    @Test(timeout = 30000)
    public void l2tpClientLoadsAndSavesItsSettings() throws Exception {
        apconfiguratorL2tpc p = d.show("L2TP Client");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertFalse(p.enableCheckBox.isSelected());
        assertEquals("192.168.20.1", p.lnsAddressField.getText());
        assertEquals("l2tpuser", p.usernameField.getText());
        // The loaded secret also fills the confirm field, so an unchanged secret saves without
        // retyping.
        assertEquals("l2tpsecret01", new String(p.confirmField.getPassword()));

        onEdt(() -> {
            p.enableCheckBox.setSelected(true);
            p.usernameField.setText("branch");
            p.secretField.setText("s3cret");
            p.confirmField.setText("s3cret");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.32.1.0"));
        assertEquals("branch", d.value("2.32.3.0"));
        assertEquals("s3cret", d.value("2.32.4.0"));
    }

    @Test(timeout = 30000)
    public void l2tpClientSavesNothingWhenTheSecretIsNotConfirmed() throws Exception {
        apconfiguratorL2tpc p = d.show("L2TP Client");
        onEdt(() -> {
            p.lnsAddressField.setText("192.168.99.1");
            // Only the secret is changed. The confirm field still holds the old one, and the
            // mismatch refuses the save.
            p.secretField.setText("other");
        });
        d.press(p, "Save Changes");
        assertTrue(answer("Error", JOptionPane.OK_OPTION).contains("reconfirm"));
        d.status("Save.. Failed!");
        // This checks that the new address was not written, whatever value is there.
        assertFalse("192.168.99.1".equals(d.value("2.32.2.0")));
    }
}
