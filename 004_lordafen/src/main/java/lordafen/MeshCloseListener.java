/*
 * Hides the apconfiguratorMesh window when the bound close action fires. The window is hidden, not
 * disposed.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MeshCloseListener implements ActionListener {
    private apconfiguratorMesh mesh;

    MeshCloseListener(apconfiguratorMesh mesh) {
        this.mesh = mesh;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorMesh instance = this.mesh;
        instance.setVisible(false);
    }
}
