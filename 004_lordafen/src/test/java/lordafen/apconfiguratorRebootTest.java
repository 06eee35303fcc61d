package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static lordafen.PageDriver.answer;
import static lordafen.PageDriver.onEdt;
import static lordafen.PageDriver.waitFor;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The Command menu's Reset and Reboot pages send their commands to the access point stand-in once
 * confirmed. Reboot closes the configurator, so it runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class apconfiguratorRebootTest {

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
     * Named to sort before the reboot test. The class runs its tests in name order, and after
     * reboot the configurator is closed.
     */
    @Test(timeout = 30000)
    public void factoryResetSendsItsCommandOnlyWhenConfirmed() throws Exception {
        apconfiguratorReset p = d.show("Reset");
        d.press(p, "Reset to Factory Settings");
        // Answering No must send nothing. The empty EDT task lets the click's listeners finish
        // before the value is read.
        answer("Confirm Reset?", JOptionPane.NO_OPTION);
        onEdt(() -> { });
        assertEquals("0", d.value("3.2.1.0"));
        d.press(p, "Reset to Factory Settings");
        answer("Confirm Reset?", JOptionPane.YES_OPTION);
        d.status("Save.. OK!");
        assertEquals("1", d.value("3.2.1.0"));
        assertEquals("0", d.value("3.1.1.0"));
    }

    @Test(timeout = 30000)
    public void rebootSendsItsCommandAndClosesTheConfigurator() throws Exception {
        apconfiguratorReboot p = d.show("Reboot");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        d.press(p, "Reboot now");
        answer("Confirm Reboot?", JOptionPane.YES_OPTION);
        // Reboot disposes the frame, which is no longer displayable afterwards. The wait allows up
        // to 10 seconds.
        waitFor(() -> !d.frame.isDisplayable(), 10000);
        assertEquals("1", d.value("3.1.1.0"));
        // Closing the configurator also stops its polling thread.
        assertFalse(d.frame.pollThread.running);
    }
}
