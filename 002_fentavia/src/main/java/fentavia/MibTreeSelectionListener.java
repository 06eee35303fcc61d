/*
 * Updates the MIB panel and the SNMP buttons for the node selected when the MIB tree is clicked.
 * It fills the description, OID, module path and syntax fields, then decides which operations
 * apply. Tables enable only the live-stat buttons and open the table view. Other non-leaf nodes
 * enable nothing. Leaves enable Get, and Set as well if writable, and open the scalar view.
 */
package fentavia;

import com.adventnet.snmp.mibs.MibNode;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

// Referenced classes of package fentavia:
//			MeshMainFrame

final class MibTreeSelectionListener extends MouseAdapter
{

	MibTreeSelectionListener(MeshMainFrame meshmainframe)
	{
		frame = meshmainframe;
	}

	public final void mouseClicked(MouseEvent e)
	{
		// A click that leaves no node selected changes nothing.
		if(frame.mibTree.getSelectedMibNode() != null)
		{
			MibNode selectedNode = frame.mibTree.getSelectedMibNode();
			String oid = selectedNode.getNumberedOIDString();
			frame.mibPanel.descriptionArea.setText(selectedNode.getDescription());
			frame.mibPanel.oidField.setText(oid);
			if(frame.mibTree.getSelectedMibModule() == null)
			{
				// A missing module does not stop the rest of the update; the panel's MIB path is
				// set to null after the warning.
				JOptionPane.showMessageDialog(frame, "Mib path not found!\nThis might affect some SNMP Operation.\nPlease disable the Global-View mode.", "Warning", JOptionPane.WARNING_MESSAGE);
				frame.mibPanel.setMibPath(null);
			} else
			{
				frame.mibPanel.setMibPath(frame.mibTree.getSelectedMibModule().getName());
			}
			if(selectedNode.getSyntax() != null)
			{
				String syntax = selectedNode.getSyntax().toString();
				frame.mibPanel.syntaxField.setText(syntax);
			} else
			{
				// Nodes without a syntax get an empty syntax field, so no text from the previous
				// selection stays behind.
				frame.mibPanel.syntaxField.setText("");
			}
			if(selectedNode.isTable())
			{
				frame.snmpGetButton.setEnabled(false);
				frame.snmpSetButton.setEnabled(false);
				frame.setLiveStatButtonsEnabled(true);
				frame.mibPanel.mibNode = selectedNode;
				frame.mibPanel.viewTable();
			} else
			if(!selectedNode.isLeaf())
			{
				frame.snmpGetButton.setEnabled(false);
				frame.snmpSetButton.setEnabled(false);
				frame.setLiveStatButtonsEnabled(false);
			} else
			if(!selectedNode.isWriteable())
			{
				frame.snmpGetButton.setEnabled(true);
				frame.snmpSetButton.setEnabled(false);
				frame.setLiveStatButtonsEnabled(false);
				frame.mibPanel.viewScalar();
			} else
			{
				frame.snmpGetButton.setEnabled(true);
				frame.snmpSetButton.setEnabled(true);
				frame.setLiveStatButtonsEnabled(false);
				frame.mibPanel.viewScalar();
			}
		}
	}

	private MeshMainFrame frame;
}
