package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Loads a MIB file chosen from the relative "mib/" folder into the MIB browser.
 */
final class MibFileLoadListener
  implements ActionListener
{
  private MeshMainFrame adaptee;

  MibFileLoadListener(MeshMainFrame mainFrame)
  {
    this.adaptee = mainFrame;
  }

  public final void actionPerformed(ActionEvent e)
  {
    // The relative "mib/" folder is resolved against the working directory, so where the program
    // starts decides what the chooser opens.
    JFileChooser chooser;
    (chooser = new JFileChooser("mib/")).setAcceptAllFileFilterUsed(true);
    chooser.setDialogTitle("Load MIB File...");
    // A result of 0 is APPROVE_OPTION, so a cancelled chooser loads nothing. Load errors are only
    // printed to the console, not shown in a dialog.
    if (chooser.showOpenDialog(this.adaptee) == 0)
      try
      {
        // Every approved file is handed to the tree as a path string.
        this.adaptee.mibTree.addMib(chooser.getSelectedFile().toString());
        return;
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        return;
      }
  }
}
