/*
 * Mouse listener for a map unit: clicks go to the container's handler, and entering a unit
 * highlights it by its component name and redraws the map. When route display is selected and the
 * unit's status is non-zero, it also fills the container's route box with the unit's host, last
 * update and neighbour names, places the box beside the unit and queues a repaint.
 */
package fentavia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.SwingUtilities;

final class MapUnitMouseAdapter
    extends MouseAdapter {
  private L2MapContainer container;

  MapUnitMouseAdapter(L2MapContainer parent) {
    container = parent;
  }

  public final void mouseClicked(MouseEvent e) {
    container.handleMouse(e);
  }

  public final void mouseExited(MouseEvent e) {}

  public final void mouseEntered(MouseEvent e) {
    String ip = e.getComponent().getName();
    container.mapPane.setHighLightIP(ip);
    container.draw();
    if (container.displayRouteItem.isSelected() && ((L2ApUnit)e.getComponent()).getStatus() != 0) {
      L2ApUnit uut = container.getL2ApUnit(ip);
      Vector neighbours = uut.getNeighbours();
      String WANIP = uut.getTargetHost();
      if (WANIP.equals(""))
        WANIP = "Unknown";
      container.routeBox.setText("");
      container.routeBox.appendYellow(ip + "\n\r");
      container.routeBox.appendYellow("IP: " + WANIP + "\n\r");
      container.routeBox.appendRed(" (Last Update: " + uut.getLastUpdate() + ")\n\r");
      if (neighbours.size() != 0) {
        // c stays 0, so each line shows the text before the entry's first dot, which every entry
        // must contain. An empty entry prints a placeholder and ends the list.
        for (int i = 0, c = 0; i < neighbours.size(); i++) {
          String target = neighbours.get(i).toString();
          if (target.equals("")) {
            container.routeBox.appendCyan("- no neighbour -\n\r");
            break;
          }
          else {
            int end = target.indexOf(".");
            container.routeBox.appendCyan("-> " +
                              target.substring(c, end) +
                              "\n\r");
          }
        }
      }
      else
        container.routeBox.appendRed(" - No Topology Read -\n\r");
      // The box grows 12 px per neighbour, so 3 neighbours give 67 + 36 = 103.
      int height = 67 + neighbours.size() * 12;
      int xpos = uut.getX() + 58;
      int ypos = uut.getY() + 5;
      int widthdiff = xpos + 150 -
          (int)container.mapPane.getPreferredSize().getWidth();
      int heightdiff = height + ypos -
          (int)container.mapPane.getPreferredSize().getHeight();
      // Overflow past the pane's preferred size shifts the box back inside it. For example, pane
      // width 800 and unit x 700 give xpos 758 and an excess of 108, so the new xpos is 650 and
      // the box ends at 800.
      if (widthdiff >= 0)
        xpos -= widthdiff;
      if (heightdiff >= 0)
        ypos -= heightdiff;
      container.routeBox.setSize(new Dimension(150, height));
      container.routeBox.setLocation(xpos, ypos);
      container.routeBox.setBackground(new Color(0, 0, 1.0f, 0.6f));
      container.routeBox.setVisible(true);
      SwingUtilities.invokeLater(new MapRepaintTask(container));
    }
  }
}
