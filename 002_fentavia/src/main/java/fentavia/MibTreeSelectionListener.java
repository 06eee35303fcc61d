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

	public final void mouseClicked(MouseEvent _me)
	{
		MeshMainFrame _f = frame;
		// Clicks with no selected MIB node do nothing.
		if(_f.mibTree.getSelectedMibNode() != null)
		{
			MibNode _selectedNode = _f.mibTree.getSelectedMibNode();
			String _oid = _selectedNode.getNumberedOIDString();
			_f.mibPanel.descriptionArea.setText(_selectedNode.getDescription());
			_f.mibPanel.oidField.setText(_oid);
			// A node without a module gets a warning and a null MIB path, but its details are
			// still shown.
			if(_f.mibTree.getSelectedMibModule() == null)
			{
				JOptionPane.showMessageDialog(_f, "Mib path not found!\nThis might affect some SNMP Operation.\nPlease disable the Global-View mode.", "Warning", JOptionPane.WARNING_MESSAGE);
				_f.mibPanel.setMibPath(null);
			} else
			{
				_f.mibPanel.setMibPath(_f.mibTree.getSelectedMibModule().getName());
			}
			if(_selectedNode.getSyntax() != null)
			{
				String _syntax = _selectedNode.getSyntax().toString();
				_f.mibPanel.syntaxField.setText(_syntax);
			} else
			{
				_f.mibPanel.syntaxField.setText("");
			}
			// Tables disable view and write and show the table; other non-leaves disable both;
			// leaves allow view, and write only when writeable.
			if(_selectedNode.isTable())
			{
				_f.snmpGetButton.setEnabled(false);
				_f.snmpSetButton.setEnabled(false);
				_f.setLiveStatButtonsEnabled(true);
				_f.mibPanel.mibNode = _selectedNode;
				_f.mibPanel.viewTable();
			} else
			if(!_selectedNode.isLeaf())
			{
				_f.snmpGetButton.setEnabled(false);
				_f.snmpSetButton.setEnabled(false);
				_f.setLiveStatButtonsEnabled(false);
			} else
			if(!_selectedNode.isWriteable())
			{
				_f.snmpGetButton.setEnabled(true);
				_f.snmpSetButton.setEnabled(false);
				_f.setLiveStatButtonsEnabled(false);
				_f.mibPanel.viewScalar();
			} else
			{
				_f.snmpGetButton.setEnabled(true);
				_f.snmpSetButton.setEnabled(true);
				_f.setLiveStatButtonsEnabled(false);
				_f.mibPanel.viewScalar();
			}
		}
	}

	private MeshMainFrame frame;
}
