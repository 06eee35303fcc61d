/*
 * Mouse handler for map nodes: clicks go to the container, and entering a node highlights it and,
 * with route display on, fills and shows the route box. Route text comes from the node's topology
 * table in three passes: collect hops, chain relay hops onto known path ends, then print each path
 * with its last hop in cyan.
 */
package fentavia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.SwingUtilities;

final class MapContainerMouseListener extends MouseAdapter
{
  private MapContainer mapContainer;

  MapContainerMouseListener(MapContainer mapContainer)
  {
    this.mapContainer = mapContainer;
  }

  public final void mouseClicked(MouseEvent me)
  {
    mapContainer.handleMouseEvent(me);   
  }

  public final void mouseEntered(MouseEvent me)
  {
    String targetAp =  me.getComponent().getName();
    mapContainer.mapPane.setHighLightIP(targetAp);
    mapContainer.draw();
    if(mapContainer.displayRouteItem.isSelected())
    {
      ApUnit targetUnit;
      // Nodes of type 2 get no route box; the cast requires every component under this listener to
      // be an ApUnit.
      if(((ApUnit)me.getComponent()).getNodeType() != 2)
      {
        targetUnit = mapContainer.getApUnit(targetAp);
        Vector topologyVector;
        String source;
        String dest;
        String description;
        String statusText;
        Vector frontier = new Vector();
        Vector deadendFrontier = new Vector();
        int level, max = 0;
        boolean dup;

        topologyVector = targetUnit.getTopologyTable();

        mapContainer.routeBox.setText("");
        statusText = targetUnit.getStatusText();
        if(statusText.startsWith("Client")) statusText =
        "C-Relay - On";
        else if(statusText.startsWith("D-R Client")) statusText = "D-R C-Relay";
        mapContainer.routeBox.appendYellow(targetAp + " (" + statusText + ")\n\r");
        // The D-R status adds a line with the dual radio address, which hybridOffSet later counts
        // as one more row of height.
        if(statusText.startsWith("D-R"))
        {
          mapContainer.routeBox.appendYellow("  [" + mapContainer.getApUnit(targetAp).getDualRadioIP() + "]\n\r");
        }
        if(topologyVector.size() == 0)
        {
          mapContainer.routeBox.appendRed(" - No Topology Read -\n\r");
        }
        else
        {
          for(int i=0; i<topologyVector.size(); i++)
          {
            dest = ((Vector)topologyVector.get(i)).get(1).toString();
            source = ((Vector)topologyVector.get(i)).get(0).toString();
            // Column 0 is read as the source, column 1 as the destination and column 3 as the link
            // kind; only "none" and "solid" rows are used.
            if(((Vector)topologyVector.get(i)).get(3).toString().equals("none"))
            {
              if(((Vector)topologyVector.get(i)).get(1).toString().equals("0.0.0.0/0.0.0.0")) continue;
              if(dest.equals(targetAp))
              {
                // Rows leading back to the hovered node are removed from the vector
                // getTopologyTable returned; i-- keeps the following row from being skipped.
                topologyVector.removeElementAt(i--);
                continue;
              }
              // The relay hop is kept only if no solid hop to the same destination was collected
              // earlier in this loop.
              dup = true;
              for(int j=0; j<deadendFrontier.size(); j++)
              {
                if(deadendFrontier.get(j).equals("-> " + dest))
                {
                  dup = false;
                  break;
                }
              }
              if(dup) frontier.add("-> " + source + " -> " + dest);
            }
            else if(((Vector)topologyVector.get(i)).get(3).toString().equals("solid"))
            {
              if(!dest.equals(source)) deadendFrontier.add("-> " + dest);
            }
          }

          // deadendFrontier grows inside this loop, so new paths are extended in turn. Example:
          // solid T to A, none A to B and B to C give "-> A", then "-> A -> B", then "-> A -> B ->
          // C".
          for(int i=0; i<deadendFrontier.size(); i++)
          {
            description = deadendFrontier.get(i).toString();
            int index = description.lastIndexOf("-> ");

            String farthestSource = description.substring(index);
            for(int f=0; f<frontier.size(); f++)
            {
              if(frontier.get(f).toString().startsWith(farthestSource + " "))
              {
                String extended = description + frontier.get(f).toString().substring(farthestSource.length());
                String extendedEnd = extended.substring(extended.lastIndexOf("-> "));
                // A path is added only if its new last hop does not occur earlier in it, which
                // stops cycles; the used frontier hop is removed either way, so each is chained at
                // most once.
                if(extended.indexOf(extendedEnd) == extended.lastIndexOf("-> ")) deadendFrontier.add(extended);
                frontier.removeElementAt(f--);
              }
            }
          }

          for(int i=0; i<deadendFrontier.size(); i++)
          {
            description = deadendFrontier.get(i).toString();
            int begin = description.lastIndexOf("-> ");
            int end = description.indexOf("-> ");
            level = 0;
            // level counts the hops after the first: "-> A -> B -> C" gives 2.
            while(end!=begin)
            {
              end = description.indexOf("-> ", end+1);
              level++;
            }
            max = (max<level) ? level : max;
            mapContainer.routeBox.appendRed(description.substring(0,begin));
            mapContainer.routeBox.appendCyan(description.substring(begin) + "\n\r");
          }
        }

        int hybridOffSet = (statusText.startsWith("D-R")) ? 1 : 0;
        // Width follows the deepest path: max 2 gives 225 pixels, anything below 2 the minimum
        // 150. Height adds 13 per printed path plus one row for the dual radio line.
        int w = (max<2) ? 150 : (max+1) * 75;
        int h = 35 + 13*(deadendFrontier.size() + hybridOffSet);
        int x = targetUnit.getX() + 58;
        int y = targetUnit.getY() + 5;
        // If the box would reach past the pane's right or bottom edge, it is shifted back so its
        // edge meets the pane's: pane width 800, x 700, w 225 gives x 575.
        if((x + w) - 1 * (int) mapContainer.mapPane.getPreferredSize().getWidth() >= 0) x = x - ((x+w)-1*(int)mapContainer.mapPane.getPreferredSize().getWidth());
        if((y + h) - 1 * (int) mapContainer.mapPane.getPreferredSize().getHeight() >= 0) y = y - ((y+h)-1*(int)mapContainer.mapPane.getPreferredSize().getHeight());

        mapContainer.routeBox.setSize(new Dimension(w, h));
        mapContainer.routeBox.setLocation(x, y);
        mapContainer.routeBox.setBackground(new Color(0f, 0f, 1f, 0.6f));
        mapContainer.routeBox.setVisible(true);

        SwingUtilities.invokeLater(new MapContainerRepaintTask(mapContainer));
      }
    }
  }

  public final void mouseExited(MouseEvent me)
  {
  }
}
