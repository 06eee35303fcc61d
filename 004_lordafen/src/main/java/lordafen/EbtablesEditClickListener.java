/*
 * Copies the selected ebtables row into the form when the list is clicked, but only while the
 * form's OK button is labelled "Edit".
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EbtablesEditClickListener extends MouseAdapter {
    private apconfiguratorEbtables ebtables;

    EbtablesEditClickListener(apconfiguratorEbtables ebtables) {
        this.ebtables = ebtables;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        apconfiguratorEbtables controller = this.ebtables;

        // For any other label, such as "Add", the click is ignored and the form keeps its
        // contents.
        if (controller.okButton.getText().equals("Edit")) {
            controller.fillFormFromRow();
        }
    }
}
