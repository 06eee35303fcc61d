package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class OlsrShownListener extends ComponentAdapter {

    private apconfiguratorOlsr olsr;

    OlsrShownListener(apconfiguratorOlsr olsr) {
        this.olsr = olsr;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        // The form is reset first so that a failed read shows defaults rather than values left
        // over from an earlier showing.
        olsr.olsrCheck.setSelected(false);
        olsr.tosValueCombo.setSelectedIndex(4);
        olsr.willingnessCheck.setSelected(false);
        olsr.willingnessField.setText("");
        olsr.hysteresisCheck.setSelected(false);
        olsr.hysteresisScalingField.setText("");
        olsr.hysteresisHighField.setText("");
        olsr.hysteresisLowField.setText("");
        olsr.linkQualityTypeCombo.setSelectedIndex(0);
        olsr.linkQualitySizeField.setText("");
        olsr.pollRateField.setText("");
        olsr.tcTypeCombo.setSelectedIndex(0);
        olsr.mprField.setText("");
        olsr.sharedKeyField.setText("");
        olsr.confirmField.setText("");

        String[] setting = new String[14];

        olsr.snmpTarget.setObjectID(".1.3.6.1.4.1" + olsr.header + "2.9.1.0");

        setting[0] = olsr.snmpTarget.snmpGet();

        if (setting[0] == null) {
            olsr.status.setStatusMsg(true, false);
            return;
        } else {
            // Each snmpGetNext continues from the object read just before it, so these reads must
            // stay in this order with nothing in between.
            for (int i = 1; i < 14; i++) {
                setting[i] = olsr.snmpTarget.snmpGetNext();
                if (setting[i] == null) {
                    olsr.status.setStatusMsg(true, false);
                    return;
                }
            }

            olsr.olsrCheck.setSelected(setting[0].endsWith("(1)"));

            // ToS replies "0", "2", "4" and "8" map to indexes 0 to 3. Anything else, for example
            // "16", selects index 4, the same as the reset default.
            if (setting[1].equals("0")) {
                olsr.tosValueCombo.setSelectedIndex(0);
            } else if (setting[1].equals("2")) {
                olsr.tosValueCombo.setSelectedIndex(1);
            } else if (setting[1].equals("4")) {
                olsr.tosValueCombo.setSelectedIndex(2);
            } else if (setting[1].equals("8")) {
                olsr.tosValueCombo.setSelectedIndex(3);
            } else {
                olsr.tosValueCombo.setSelectedIndex(4);
            }

            olsr.willingnessCheck.setSelected(setting[2].endsWith("(1)"));

            olsr.willingnessField.setText(setting[3]);
            olsr.hysteresisCheck.setSelected(setting[4].endsWith("(1)"));
            olsr.hysteresisScalingField.setText(setting[5]);
            olsr.hysteresisHighField.setText(setting[6]);
            olsr.hysteresisLowField.setText(setting[7]);

            // Enumerated replies end with their value in parentheses, so a reply ending in "(2)"
            // selects index 2. Any other ending keeps the reset index 0.
            if (setting[8].endsWith("(0)")) {
                olsr.linkQualityTypeCombo.setSelectedIndex(0);
            } else if (setting[8].endsWith("(1)")) {
                olsr.linkQualityTypeCombo.setSelectedIndex(1);
            } else if (setting[8].endsWith("(2)")) {
                olsr.linkQualityTypeCombo.setSelectedIndex(2);
            }

            olsr.linkQualitySizeField.setText(setting[9]);
            olsr.pollRateField.setText(setting[10]);

            if (setting[11].endsWith("(0)")) {
                olsr.tcTypeCombo.setSelectedIndex(0);
            } else if (setting[11].endsWith("(1)")) {
                olsr.tcTypeCombo.setSelectedIndex(1);
            } else if (setting[11].endsWith("(2)")) {
                olsr.tcTypeCombo.setSelectedIndex(2);
            }

            olsr.mprField.setText(setting[12]);
            // The same reply fills both the key and its confirmation, so the two match until the
            // user edits one of them.
            olsr.sharedKeyField.setText(setting[13]);
            olsr.confirmField.setText(setting[13]);
            olsr.status.setStatusMsg(true, true);
        }
    }
}
