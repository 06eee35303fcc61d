package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static lordafen.PageDriver.answer;
import static lordafen.PageDriver.get;
import static lordafen.PageDriver.onEdt;
import static lordafen.PageDriver.selectRow;
import static lordafen.PageDriver.waitFor;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The WMM page of the AP Configurator against the access point stand-in: table 2.40.1, one row
 * an interface, edited through its form.
 */
public class apconfiguratorWmeTableTest {

    private static PageDriver d;

    @BeforeClass
    public static void open() throws Exception {
        d = PageDriver.open();
    }

    @AfterClass
    public static void close() throws Exception {
        d.close();
    }

    /** Opens the page and the edit form on the row of interface ath1. */
    private static apconfiguratorWmeTable editAth1() throws Exception {
        apconfiguratorWmeTable p = d.show("WMM");
        assertEquals("Load.. OK!", d.frame.statusField.getText());
        // One row per interface; ath1 is row index 1, so its cells end in .1.
        waitFor(() -> p.entryTable.getRowCount() == 2, 5000);
        selectRow(p.entryTable, 0, "ath1");
        // Action 1 then >> opens the edit form, whose OK button reads Edit.
        onEdt(() -> p.actionCombo.setSelectedIndex(1));
        d.press(p, ">>");
        waitFor(() -> p.okButton.getText().equals("Edit") && p.addEntryPanel.isVisible(), 5000);
        return p;
    }

    @Test(timeout = 30000)
    public void editsTheParametersOfAnInterface() throws Exception {
        apconfiguratorWmeTable p = editAth1();
        assertEquals("enable(1)", p.entryTable.getValueAt(1, 1));
        JTextField[] fields = get(p, "paramFields");
        JCheckBox[] flags = get(p, "flagChecks");
        assertEquals("4", fields[0].getText());      // Best Effort, AP: CWmin
        assertEquals("94", fields[19].getText());    // Video, AP: TXOP

        onEdt(() -> {
            fields[19].setText("100");
            flags[7].setSelected(true);                // Voice, stations: ACM
        });
        d.press(p, "Edit");
        d.status("Save.. OK!");
        // fields[19] saves to column 28 and flags[7] to column 44 of the row.
        assertEquals("100", d.value("2.40.1.1.28.1"));
        assertEquals("1", d.value("2.40.1.1.44.1"));
        assertEquals("ath1", d.value("2.40.1.1.2.1"));
        // Row 0 keeps its own values.
        assertEquals("94", d.value("2.40.1.1.28.0"));
    }

    @Test(timeout = 30000)
    public void savesNothingWithAValueOutOfRange() throws Exception {
        apconfiguratorWmeTable p = editAth1();
        JTextField[] fields = get(p, "paramFields");
        onEdt(() -> {
            fields[4].setText("3");                     // Best Effort, stations: CWmin
            fields[5].setText("16");                    // Best Effort, stations: CWmax
        });
        d.press(p, "Edit");
        // These values must lie between 0 and 15; 16 is refused.
        assertTrue(answer("Error", JOptionPane.OK_OPTION).contains("0 and 15"));
        // After a refusal the action resets to 0, the status stays empty and even the valid 3 in
        // column 10 is not saved.
        waitFor(() -> p.actionCombo.getSelectedIndex() == 0, 5000);
        assertEquals("", d.frame.statusField.getText());
        assertEquals("4", d.value("2.40.1.1.10.1"));
    }
}
