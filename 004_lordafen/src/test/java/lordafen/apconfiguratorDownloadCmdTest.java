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
 * The Upload / Download page of the AP Configurator against the access point stand-in. The TFTP
 * server named is this machine; the stand-in only stores the command.
 */
public class apconfiguratorDownloadCmdTest {

    /**
     * One driver is shared by both tests. The command objects keep whatever the last Submit wrote.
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
    public void sendsTheTransferCommandOfTheFileTypeChosen() throws Exception {
        apconfiguratorDownloadCmd p = d.show("Upload / Download");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        // The default file type offers three operations.
        assertEquals(3, p.operationTypeCombo.getItemCount());
        // The password stays disabled unless the file type is a certificate.
        assertFalse(p.passwordField.isEnabled());

        // a certificate carries its password and is only uploaded
        onEdt(() -> {
            p.fileTypeCombo.setSelectedIndex(2);
            p.fileNameField.setText("ap.p12");
            p.tftpIpField.setText("127.0.0.1");
            p.passwordField.setText("certpw");
            p.operationTypeCombo.setSelectedItem("Upload and Reboot");
        });
        // Choosing the certificate type cuts the operations down to two.
        assertEquals(2, p.operationTypeCombo.getItemCount());
        d.press(p, "Submit");
        d.status("Save.. OK!");
        assertEquals("ap.p12", d.value("3.3.1.0"));
        // The file type is written as its index plus one: index 2 gives "3", and index 0 gives "1"
        // below.
        assertEquals("3", d.value("3.3.2.0"));
        assertEquals("127.0.0.1", d.value("3.3.3.0"));
        assertEquals("certpw", d.value("3.3.4.0"));
        // "Upload and Reboot" is written as "3".
        assertEquals("3", d.value("3.3.5.0"));

        // a configuration is downloaded without a password
        onEdt(() -> {
            p.fileTypeCombo.setSelectedIndex(0);
            p.fileNameField.setText("ap.cfg");
        });
        d.press(p, "Submit");
        d.status("Save.. OK!");
        assertEquals("1", d.value("3.3.2.0"));
        // The password is written empty rather than left as "certpw".
        assertEquals("", d.value("3.3.4.0"));
        // The operation combo is not touched here, yet "1" is written. Changing the file type
        // therefore changes the operation chosen.
        assertEquals("1", d.value("3.3.5.0"));
    }

    @Test(timeout = 30000)
    public void sendsNothingWithoutAFileNameOrWithAnInvalidServer() throws Exception {
        apconfiguratorDownloadCmd p = d.show("Upload / Download");
        onEdt(() -> p.tftpIpField.setText("127.0.0.1"));
        d.press(p, "Submit");
        assertTrue(answer("Error", JOptionPane.OK_OPTION).contains("No File Name"));
        d.status("Save.. Failed!");

        onEdt(() -> {
            p.fileNameField.setText("other.bin");
            // An address with three parts is refused like a missing file name.
            p.tftpIpField.setText("127.0.0");
        });
        d.press(p, "Submit");
        answer("Error", JOptionPane.OK_OPTION);
        d.status("Save.. Failed!");
        // Only absence is checked, because the other test may already have written its own file
        // name.
        assertFalse("other.bin".equals(d.value("3.3.1.0")));
    }
}
