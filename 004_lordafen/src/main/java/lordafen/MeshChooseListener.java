/*
 * Forwards every item state change unchanged to the panel's choose_itemStateChanged, which does
 * all the work.
 */
package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class MeshChooseListener implements ItemListener {
  private apconfiguratorWirelessMesh_uk mesh;

  MeshChooseListener(apconfiguratorWirelessMesh_uk mesh) {
    this.mesh=mesh;
  }

  public final void itemStateChanged(ItemEvent e) {
    mesh.choose_itemStateChanged(e);
  }
}
