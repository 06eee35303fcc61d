package fentavia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Help | Legend: the node icons of every operating mode and the two link styles, as the maps draw
 * them from ./Data/nodeDetails.DAT and ./Data/linkDetails.DAT (the built-in defaults when a file
 * cannot be read). Not modal, because the opener shows it and then centres it.
 */
public class MapLegend extends JDialog
{
  /**
   * Zero rows with two columns, so each name and its image share a row. Rows are added as needed,
   * with a 10 px gap between columns and 2 px between rows.
   */
  private JPanel nodePanel = new JPanel(new GridLayout(0, 2, 10, 2));
  private JPanel linkPanel = new JPanel(new GridLayout(0, 2, 10, 2));
  private JPanel buttonPanel = new JPanel();
  private JButton closeButton = new JButton();

  public MapLegend(MeshMainFrame frame)
  {
    super(frame, "Legend", false);
    ApUnitClass node = new ApUnitClass();
    // Defaults used when a file is missing or unreadable. Solid is 20 on, 0 off; dashed is 20 on,
    // 5 off, 10 on, 5 off. Both are 1.6 thick, blue and red.
    LinkClass link = new LinkClass(new float[]{20f, 0f, 0f, 0f}, 1.6f, Color.blue,
            new float[]{20f, 5f, 10f, 5f}, 1.6f, Color.red);
    // Any exception, such as a missing file or a different stored class, keeps the default built
    // above.
    try
    {
      ObjectInputStream in = new ObjectInputStream(new FileInputStream("./Data/nodeDetails.DAT"));
      node = (ApUnitClass) in.readObject();
      in.close();
    }
    catch (Exception e)
    {
    }
    try
    {
      ObjectInputStream in = new ObjectInputStream(new FileInputStream("./Data/linkDetails.DAT"));
      link = (LinkClass) in.readObject();
      in.close();
    }
    catch (Exception e)
    {
    }
    // Same order and names as the operating modes of the customization tool.
    ImageIcon[] icons = {node.gwIcon, node.gwuIcon, node.relayIcon, node.relayuIcon, node.clientIcon, node.clientuIcon,
            node.dGwIcon, node.dGwuIcon, node.dRelayIcon, node.dRelayuIcon, node.dClientIcon, node.dClientuIcon,
            node.l2gwIcon, node.l2Icon, node.routerIcon, node.bridgeIcon, node.mlrdIcon, node.slaveIcon,
            node.masterIcon, node.wdsIcon, node.repeaterIcon, node.clientBrIcon, node.clientRouterIcon,
            node.wdsRouterIcon, node.l2uIcon, node.offIcon};
    // Must pair one to one with icons, 26 each in the same order. The loop runs over names, so a
    // shorter icons array throws ArrayIndexOutOfBoundsException.
    String[] names = {"Gateway", "Gateway (Inaccessible)", "Relay", "Relay (Inaccessible)", "Client Relay",
            "Client Relay (Inaccessible)", "Dual Radio Gateway", "Dual Radio Gateway (Inaccessible)",
            "Dual Radio Relay", "Dual Radio Relay (Inaccessible)", "Dual Radio Client Relay",
            "Dual Radio Client Relay (Inaccessible)", "Layer2 Gateway", "Layer2 Relay", "AP Router", "AP Bridge",
            "MLRD", "Slave Bridge", "Master Bridge", "WDS Bridge", "Repeater", "Client Bridge", "Client Router",
            "WDS Router", "Unknown", "Inactive"};
    for (int i = 0; i < names.length; i++)
    {
      // A null icon read from the file shows the name with no image.
      JLabel label = new JLabel(names[i], icons[i], JLabel.LEFT);
      label.setFont(new Font("Dialog", Font.PLAIN, 11));
      nodePanel.add(label);
    }
    // Thickness, pattern and colour set 1 belong to the solid link, set 2 to the weak one.
    addLink("Solid Link", link.getThickness1(), link.getSolidPattern(), link.getLinkColor1());
    addLink("Weak Link", link.getThickness2(), link.getDashedPattern(), link.getLinkColor2());
    nodePanel.setBorder(BorderFactory.createTitledBorder("Node"));
    linkPanel.setBorder(BorderFactory.createTitledBorder("Link"));
    closeButton.setText("Close");
    closeButton.addActionListener(new MapLegendCloseListener(this));
    buttonPanel.add(closeButton);
    getContentPane().add(nodePanel, BorderLayout.NORTH);
    getContentPane().add(linkPanel, BorderLayout.CENTER);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    // Sizes the dialog to its grids. Showing and centring it are left to the caller.
    pack();
  }

  private void addLink(String name, float thickness, float[] pattern, Color color)
  {
    DashedLineLabel line = new DashedLineLabel();
    line.setStyle(thickness, pattern, color);
    // A fixed 60x20 preferred size gives every line sample the same length in the grid.
    line.setPreferredSize(new Dimension(60, 20));
    linkPanel.add(new JLabel(name));
    linkPanel.add(line);
  }
}
