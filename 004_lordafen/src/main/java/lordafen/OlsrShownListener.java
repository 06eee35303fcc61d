package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Each time the panel is shown, the form is cleared and then filled from 14 values read in
 * sequence from 2.9.1.0.
 */
final class OlsrShownListener extends ComponentAdapter {

    private apconfiguratorOlsr olsr;

    OlsrShownListener(apconfiguratorOlsr olsr) {
        this.olsr = olsr;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        // Clearing first means a failed read leaves blank defaults instead of values left over
        // from an earlier device.
        olsr.enableCheckBox.setSelected(false);
        olsr.typeCombo.setSelectedIndex(4);
        olsr.secondaryCheckBox.setSelected(false);
        olsr.valueField.setText("");
        olsr.tertiaryCheckBox.setSelected(false);
        olsr.secondValueField.setText("");
        olsr.intervalField.setText("");
        olsr.fourthValueField.setText("");
        olsr.modeCombo.setSelectedIndex(0);
        olsr.thirdValueField.setText("");
        olsr.sixthValueField.setText("");
        olsr.levelCombo.setSelectedIndex(0);
        olsr.fifthValueField.setText("");
        olsr.nameField.setText("");
        olsr.copyNameField.setText("");

        String[] setting = new String[14];

        olsr.target.setObjectID(".1.3.6.1.4.1" + olsr.oidHeader + "2.9.1.0");

        setting[0] = olsr.target.snmpGet();

        if (setting[0] == null) {
            olsr.statusReporter.setStatusMsg(true, false);
            return;
        } else {
            for (int i = 1; i < 14; i++) {
                setting[i] = olsr.target.snmpGetNext();
                if (setting[i] == null) {
                    olsr.statusReporter.setStatusMsg(true, false);
                    return;
                }
            }

            olsr.enableCheckBox.setSelected(setting[0].endsWith("(1)"));

            // Type values 0, 2, 4 and 8 map to combo entries 0 to 3; any other value picks entry
            // 4.
            if (setting[1].equals("0")) {
                olsr.typeCombo.setSelectedIndex(0);
            } else if (setting[1].equals("2")) {
                olsr.typeCombo.setSelectedIndex(1);
            } else if (setting[1].equals("4")) {
                olsr.typeCombo.setSelectedIndex(2);
            } else if (setting[1].equals("8")) {
                olsr.typeCombo.setSelectedIndex(3);
            } else {
                olsr.typeCombo.setSelectedIndex(4);
            }

            olsr.secondaryCheckBox.setSelected(setting[2].endsWith("(1)"));

            olsr.valueField.setText(setting[3]);
            olsr.tertiaryCheckBox.setSelected(setting[4].endsWith("(1)"));
            olsr.secondValueField.setText(setting[5]);
            olsr.intervalField.setText(setting[6]);
            olsr.fourthValueField.setText(setting[7]);

            // Enumerated replies end in "(n)"; if none matches, the combo keeps the index 0 set
            // earlier.
            if (setting[8].endsWith("(0)")) {
                olsr.modeCombo.setSelectedIndex(0);
            } else if (setting[8].endsWith("(1)")) {
                olsr.modeCombo.setSelectedIndex(1);
            } else if (setting[8].endsWith("(2)")) {
                olsr.modeCombo.setSelectedIndex(2);
            }

            olsr.thirdValueField.setText(setting[9]);
            olsr.sixthValueField.setText(setting[10]);

            if (setting[11].endsWith("(0)")) {
                olsr.levelCombo.setSelectedIndex(0);
            } else if (setting[11].endsWith("(1)")) {
                olsr.levelCombo.setSelectedIndex(1);
            } else if (setting[11].endsWith("(2)")) {
                olsr.levelCombo.setSelectedIndex(2);
            }

            olsr.fifthValueField.setText(setting[12]);
            olsr.nameField.setText(setting[13]);
            // The name goes into two fields, the second holding a copy of what was loaded.
            olsr.copyNameField.setText(setting[13]);
            olsr.statusReporter.setStatusMsg(true, true);
        }
    }
}
