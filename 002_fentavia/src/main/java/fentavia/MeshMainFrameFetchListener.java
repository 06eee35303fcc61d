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

  MeshMainFrameFetchListener(MeshMainFrame mainFrame)
  {
    this.adaptee = mainFrame;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.mainTabs.setSelectedIndex(1);
    if (this.adaptee.mibPanel.ipField.getText().equals(""))
    {
      JOptionPane.showMessageDialog(this.adaptee.mibPanel, "No Target Host IP Address!", "Error", JOptionPane.ERROR_MESSAGE);
      this.adaptee.mibPanel.outputArea.setText("(No Target Host IP Address found)");
    }
    else
    {
      this.adaptee.mibPanel.loadTable();
    }
  }
}
