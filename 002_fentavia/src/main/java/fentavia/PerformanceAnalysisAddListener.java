/*
 * Adds an "address -> type -> item" entry to the settings dialog's filter list, built from its
 * node, graph type and item field.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PerformanceAnalysisAddListener
implements ActionListener
{
	private PerformanceAnalysisSettings settingsDialog;

	PerformanceAnalysisAddListener
	( PerformanceAnalysisSettings settingsDialog )
	{
		this.settingsDialog=settingsDialog;
	}

	public final void actionPerformed( ActionEvent event )
	{
		Object address=settingsDialog.nodeComboBox.getSelectedItem();
		Object type=settingsDialog.graphTypeComboBox.getSelectedItem();
		String item=settingsDialog.itemTextField.getText();
		
		if(!item.equals("")){
			int numElements = settingsDialog.filterListModel.getSize();
			for(int a=0;a<numElements;a++){
				if(settingsDialog.filterListModel.get(a).equals(address+" -> "+type+" -> "+item))
					return;
			}
			
			settingsDialog.filterListModel.addElement(address+" -> "+type+" -> "+item);
			settingsDialog.filterList.revalidate();
		}
	}
}
