package fentavia;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;

/**
 * Create a table used to display the details of an access point.
 */
public class DetailsTable extends JTable {

	// the connection to the GUI
	InterfaceMain mainInterface;

	/**
	 * Constructor.
	 * Sets up the table and passes it the model.
	 */
	public DetailsTable(InterfaceMain main) {
		
		this.mainInterface = main;
		
		// The table gets a fresh model for each instance.
		ApParameterTableModel apParameterModel = new ApParameterTableModel();

		this.setModel(apParameterModel);
		
		this.setBorder(BorderFactory.createEtchedBorder());
		this.setMinimumSize(new Dimension(10, 120));
		this.setPreferredSize(new Dimension(20, 170));
		this.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		this.getTableHeader().setReorderingAllowed(false);
		this.setShowHorizontalLines(true);
		this.setRowSelectionAllowed(false);
		this.setRowHeight(17);
		// Column 0 is the label column and keeps a fixed preferred width of 93.
		this.getColumnModel().getColumn(0).setPreferredWidth(93);

		TableCellHighlightRenderer highlightRenderer = new TableCellHighlightRenderer();
		// The highlight renderer is registered for the class of column 1, so it also applies to
		// any other column of that class.
		this.setDefaultRenderer(this.getColumnClass(1), highlightRenderer);
	}

	/**
	 * Creates a new SnmpTarget and sets its destination address to IP address of the 
	 * access point that called this method. The target is then passed to a newly created
	 * thread that will collect all of the access points details.
	 */
	public void getDetails(String ip, String principal, String authPass, String privPass) {

		// If setup throws before the assignment, snmpTarget stays null and the update task
		// receives null.
		SnmpTarget snmpTarget = null;

		try {

			String objectId = ".1.3.6.1.2.1.1.1.0";
			SnmpTarget newTarget = new SnmpTarget();
			newTarget.setSnmpVersion(3);
			newTarget.setTargetHost(ip);
			// A placeholder community is set in this v3 path, where the principal and passwords
			// carry the credentials.
			newTarget.setCommunity("-");
			newTarget.setPrincipal(principal);
			newTarget.setAuthPassword(authPass);
			newTarget.setPrivPassword(privPass);
			newTarget.setAuthProtocol(21);
			newTarget.setSecurityModel(3);
			newTarget.setObjectID(objectId);
			snmpTarget = newTarget;
			newTarget.manage_v3_tables();
			snmpTarget.loadMibs("./mib/ENGENIUS-MESH-MIB.txt");
		}
		catch(Exception e1) {
			System.err.println("e1 got prob");
		}

		DetailsTableUpdateTask updateTable =
			new DetailsTableUpdateTask(snmpTarget, this);

		new Thread(updateTable).start();
	}

  public void getDetails(String ip, String community)
  {
    SnmpTarget target = new SnmpTarget();
    target.setCommunity(community);
    // This path sets version 1 and uses only the community, with no MIB loaded.
    target.setSnmpVersion(1);
    target.setTargetHost(ip);

    target.setObjectID(".1.3.6.1.2.1.1.1.0");

    DetailsTableUpdateTask updateTable = new DetailsTableUpdateTask(target, this);

    new Thread(updateTable).start();
  }

	/**
	 * Clears the values in the table and changes the locator icon.
	 */
	public void setEmpty() {

		clearTableItems();
		mainInterface.setTableIcon(new ImageIcon("./img/failed.gif"));
	}

	/**
	 * Sets all of the table value fields to an empty String.
	 */
	public void clearTableItems() {

		// Exactly rows 0 to 9 are cleared, so the model must have at least 10 rows.
		for(int row = 0; row < 10; row++) {

			this.setValueAt("", row, 1);
		}
	}
}
