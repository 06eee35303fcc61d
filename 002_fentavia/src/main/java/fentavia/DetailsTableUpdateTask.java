/*
 * Fills a details table from one SNMP agent, reading values through the shared SnmpTarget and
 * changing its object ID between reads. Each cell write is queued with invokeLater. If the first
 * read fails, the table is emptied and nothing else runs. Otherwise the success icon is queued
 * last, so it appears only after all earlier cell updates.
 */
package fentavia;

import com.adventnet.snmp.beans.SnmpTarget;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

final class DetailsTableUpdateTask 
implements Runnable{

	private SnmpTarget snmpTarget;
	private DetailsTable detailsTable;

	public DetailsTableUpdateTask
	( SnmpTarget snmpTarget, DetailsTable detailsTable )
	{
		this.snmpTarget=snmpTarget;
		this.detailsTable = detailsTable;
	}

	/**
	 * Swing components are touched only on the event thread; value, row and column are final so
	 * the queued Runnable can capture them.
	 */
	private void setCell(final Object value, final int row, final int column){
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				detailsTable.setValueAt(value,row,column);
			}
		});
	}

	public final void run(){
		
		//Try to read snmp agent
		String agentName = snmpTarget.snmpGet();
		
		//if fail to read, then return empty table
		if(agentName==null){
			SwingUtilities.invokeLater(new Runnable(){
				public void run(){
					detailsTable.setEmpty();
				}
			});
			return;
		}
		
		setCell(snmpTarget.getTargetHost(),0,1);
		setCell(agentName,4,1);
					
		//Try to get SNMP info
		setCell(snmpTarget.snmpGetNext(),3,1);					
		// Row 9 is written here and again from the objectID read further down, so the later value
		// is the one that stays.
		setCell(snmpTarget.snmpGetNext(),9,1);
		setCell(snmpTarget.snmpGetNext(),6,1);
		setCell(snmpTarget.snmpGetNext(),2,1);
		setCell(snmpTarget.snmpGetNext(),5,1);
					
		// A failure loading the MIB file is only printed, and the reads below still run.
		try {
			snmpTarget.loadMibs("./mib/ENGENIUS-MESH-MIB.txt");
		} catch (Exception e) {
			e.printStackTrace();
		}

		//objectID
		snmpTarget.setObjectID(".1.3.6.1.4.1.14125.1.1.1.1.0");
		setCell(snmpTarget.snmpGet(),9,1);

		//deviceType
		String ap_mesh_type = "Unknown";
		snmpTarget.setObjectID(".1.3.6.1.4.1.14125.1.2.1.8.0");
		String meshType = snmpTarget.snmpGet();
		if(meshType!=null){
			// The role is picked by the parenthesised number in the reply: a reply containing
			// "(9)" gives "Dual Radio Relay", and a null reply keeps "Unknown".
			if(meshType.indexOf("(1)")!=-1) ap_mesh_type="Gateway";
			else if(meshType.indexOf("(2)")!=-1) ap_mesh_type="Relay";
			else if(meshType.indexOf("(3)")!=-1) ap_mesh_type="Client-Relay";			
			else if(meshType.indexOf("(8)")!=-1) ap_mesh_type="Dual Radio Gateway";
			else if(meshType.indexOf("(9)")!=-1) ap_mesh_type="Dual Radio Relay";
			else if(meshType.indexOf("(10)")!=-1) ap_mesh_type="Dual Radio Client-Relay";
			else ap_mesh_type="Unknown";			
		}
		setCell(ap_mesh_type,1,1);
		
		//txPower
		snmpTarget.setObjectID(".1.3.6.1.4.1.14125.1.2.3.1.1.25.0");
		setCell
			(snmpTarget.snmpGet()+" dBm",7,1);	
		//real time txPower
		setCell
			(snmpTarget.snmpGetNext()+" dBm",8,1);
		
		//Display finished icon
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				detailsTable.mainInterface.setTableIcon(new ImageIcon("./img/success.gif"));
			}
		});
					
	}
}
