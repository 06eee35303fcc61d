package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Refills the mesh row fields every time the panel is shown.
 */
final class MeshShownLoader extends ComponentAdapter {

    private apconfiguratorMesh mesh;

    MeshShownLoader(apconfiguratorMesh mesh) {
        this.mesh = mesh;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        // This fires on every show, not only the first, so the fields are reloaded each time.
        mesh.loadRowFields();
    }
}
