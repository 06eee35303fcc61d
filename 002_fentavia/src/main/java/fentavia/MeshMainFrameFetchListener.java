package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Refresh Table: reads the table from the agent again and shows it. Switches to tab 1 first, so
 * any error dialog appears over the MIB panel. An empty target host stops the fetch.
 */
final class MeshMainFrameFetchListener
  implements ActionListener
{
  private MeshMainFrame adaptee;

  MeshMainFrameFetchListener(MeshMainFrame paramMeshMainFrame)
  {
    this.adaptee = paramMeshMainFrame;
  }

  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    MeshMainFrame localMeshMainFrame1 = this.adaptee;
    localMeshMainFrame1.mainTabs.setSelectedIndex(1);
    MibPanel localMibPanel;
    if ((localMibPanel = localMeshMainFrame1.mibPanel).ipField.getText().equals(""))
    {
      JOptionPane.showMessageDialog(localMibPanel, "No Target Host IP Address!", "Error", JOptionPane.ERROR_MESSAGE);
      localMibPanel.outputArea.setText("(No Target Host IP Address found)");
    }
    else
    {
      localMibPanel.loadTable();
    }
  }
}
