/*
 * Copies the clicked selection into the user group fields, but only while submitButton reads
 * "Edit". In any other mode, clicks leave the fields untouched.
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class UserGroupEditClickListener extends MouseAdapter {
    private apconfiguratorUserGroup userGroup;

    UserGroupEditClickListener(apconfiguratorUserGroup userGroup) {
        this.userGroup = userGroup;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        apconfiguratorUserGroup group = this.userGroup;

        if (group.submitButton.getText().equals("Edit")) {
            group.fillFieldsFromSelection();
        }
    }
}
