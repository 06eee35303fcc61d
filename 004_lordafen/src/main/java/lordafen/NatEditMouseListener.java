/*
 * On a mouse click, fills the apconfiguratorNat form from the current selection, but only while
 * okButton reads "Edit".
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NatEditMouseListener extends MouseAdapter {

    private apconfiguratorNat nat;

    NatEditMouseListener(apconfiguratorNat nat) {
        this.nat = nat;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        if (nat.okButton.getText().equals("Edit")) {
            nat.fillFormFromSelection();
        }
    }
}
