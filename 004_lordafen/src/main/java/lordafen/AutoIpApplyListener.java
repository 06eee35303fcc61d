/*
 * Reads the auto-IP form into three strings and fills blank prefix fields with defaults. It calls
 * applySettings only when both prefixes pass the 0 to 255 range check.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class AutoIpApplyListener implements ActionListener {
    private apconfiguratorAutoip autoip;

    AutoIpApplyListener(apconfiguratorAutoip autoip) {
        this.autoip = autoip;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorAutoip outer = this.autoip;
        String[] values = new String[3];

        // The checkbox maps to "1" when selected and "2" otherwise, the same encoding the other
        // forms here use.
        values[0] = outer.enableCheckBox.isSelected() ? "1" : "2";
        values[1] = outer.vlanPrefixField.getText();
        values[2] = outer.meshPrefixField.getText();

        // A blank VLAN prefix becomes "10" before the check, so an empty field is accepted. A
        // non-numeric value fails the check, nothing is applied, and no status message is shown.
        if (values[1].equals("")) {
            values[1] = "10";
        }

        if (new checkType().checkIntRange(values[1], 0, 255)) {
            if (values[2].equals("")) {
                // The mesh prefix gets the same treatment: a blank field becomes "172" and is then
                // range-checked.
                values[2] = "172";
            }

            if (new checkType().checkIntRange(values[2], 0, 255)) {
                outer.applySettings(values);
            }
        }
    }
}
