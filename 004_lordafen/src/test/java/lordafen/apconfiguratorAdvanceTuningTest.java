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

import com.adventnet.snmp.beans.SnmpTarget;

/**
 * The system tuning pages of the AP Configurator (Advance, System Watch Dog) against the access
 * point stand-in.
 */
public class apconfiguratorAdvanceTuningTest {

    /**
     * One driver serves every test in this class, so a value one test saves is still on the agent
     * when the next test starts.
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
     * The 30 s timeout makes an unanswered dialog or a stuck wait fail this test instead of
     * blocking the run.
     */
    @Test(timeout = 30000)
    public void advanceLoadsTheTuningAndSavesItWithTheRegionOfTheCountry() throws Exception {
        apconfiguratorAdvanceTuning p = d.show("Advance");
        // The status is read without d.status, so this relies on show returning only after the
        // load has set it.
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertEquals("212368", p.maximumField.getText());
        assertEquals("180", p.udpStreamTimeoutField.getText());
        assertEquals("1000", p.radio2DistanceField.getText());
        assertEquals("United States", p.countryCombo.getSelectedItem());
        assertFalse(p.outdoorCheckBox.isSelected());

        // Swing components are changed only on the event dispatch thread.
        onEdt(() -> {
            p.establishField.setText("7200");
            p.countryCombo.setSelectedItem("United Kingdom");
            p.outdoorCheckBox.setSelected(true);
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("7200", d.value("2.38.6.0"));
        // The region is written together with the country; for United Kingdom it comes out as
        // "400".
        assertEquals("400", d.value("2.38.16.0"));
        // Save never writes 2.38.18.0. Its value decides which countries are offered, as the test
        // below shows.
        assertEquals("READONLYDATA", d.value("2.38.18.0"));
        // The country chosen is written as a code: "826" for United Kingdom here, "840" in the
        // test below.
        assertEquals("826", d.value("2.38.19.0"));
        // A selected outdoor box is written as "1".
        assertEquals("1", d.value("2.38.20.0"));
    }

    @Test(timeout = 30000)
    public void advanceSavesNothingWithADistanceOutOfRange() throws Exception {
        apconfiguratorAdvanceTuning p = d.show("Advance");
        onEdt(() -> {
            p.maximumField.setText("8192");
            p.radio2DistanceField.setText("50");
        });
        d.press(p, "Save Changes");
        assertTrue(answer("Error", JOptionPane.OK_OPTION).contains("100 and 10000"));
        // On this refusal the status is left empty, not "Save.. Failed!" as on the watchdog page.
        assertEquals("", d.frame.statusField.getText());
        assertEquals("212368", d.value("2.38.1.0"));
    }

    @Test(timeout = 30000)
    public void advanceOffersOnlyTheUnitedStatesOnADeviceBoundToThem() throws Exception {
        set("2.38.18.0", "840");
        // The finally block restores "READONLYDATA" whatever the outcome, so the other tests see
        // the full country list.
        try {
            apconfiguratorAdvanceTuning p = d.show("Advance");
            assertEquals(1, p.countryCombo.getItemCount());
            d.press(p, "Save Changes");
            d.status("Save.. OK!");
            assertEquals("840", d.value("2.38.19.0"));
        } finally {
            set("2.38.18.0", "READONLYDATA");
        }
    }

    @Test(timeout = 30000)
    public void systemWatchDogLoadsAndSavesItsInterval() throws Exception {
        apconfiguratorLinuxDog p = d.show("System Watch Dog");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        assertFalse(p.enableCheckBox.isSelected());
        assertEquals("60", p.intervalField.getText());

        onEdt(() -> {
            p.enableCheckBox.setSelected(true);
            p.intervalField.setText("30");
        });
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        assertEquals("1", d.value("2.37.1.0"));
        assertEquals("30", d.value("2.37.2.0"));

        // a blank interval is saved as 60, one out of 10..60 not at all
        onEdt(() -> p.intervalField.setText(""));
        d.press(p, "Save Changes");
        d.status("Save.. OK!");
        // The page fills the blank field back in with 60 after saving.
        assertEquals("60", p.intervalField.getText());
        assertEquals("60", d.value("2.37.2.0"));
        onEdt(() -> p.intervalField.setText("5"));
        d.press(p, "Save Changes");
        assertTrue(answer("Error", JOptionPane.OK_OPTION).contains("10 and 60"));
        d.status("Save.. Failed!");
        // The agent still holds 60 from the previous save.
        assertEquals("60", d.value("2.37.2.0"));
    }

    /** SET of an enterprise object on the stand-in, as another manager would do it. */
    private static void set(String suffix, String value) {
        // This SET goes straight to the agent and bypasses the pages.
        SnmpTarget t = PageDriver.target();
        t.setObjectID(PageDriver.E + suffix);
        // The returned value must equal the one sent, so a refused SET fails here rather than
        // later in the page.
        assertEquals(value, t.snmpSet(value));
    }
}
