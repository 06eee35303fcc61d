/*
 * Hides the apconfiguratorUserGroup window when the bound close action fires. The window is
 * hidden, not disposed.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UserGroupCloseListener implements ActionListener {
    private apconfiguratorUserGroup userGroup;

    UserGroupCloseListener(apconfiguratorUserGroup userGroup) {
        this.userGroup = userGroup;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorUserGroup group = this.userGroup;
        group.setVisible(false);
    }
}
