/*
 * Any action on the component it listens to calls the mesh panel's saveRowFields and nothing else.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MeshRefreshAction implements ActionListener  {
  private apconfiguratorMesh mesh;

  MeshRefreshAction(apconfiguratorMesh mesh) {
    this.mesh = mesh;
  }

  public final void actionPerformed(ActionEvent ev) { mesh.saveRowFields(); }
}
