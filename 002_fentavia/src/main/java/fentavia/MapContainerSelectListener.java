package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the selected scan IP. This throws if the combo box has no selection.
 */
final class MapContainerSelectListener
  implements ActionListener
{
  private MapContainer adaptee;

  MapContainerSelectListener(MapContainer paramMapContainer)
  {
    this.adaptee = paramMapContainer;
  }

  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.adaptee.setScanIp(this.adaptee.scanIpCombo.getSelectedItem().toString());
  }
}
