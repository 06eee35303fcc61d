/*
 * Save chooser for map profiles that asks for confirmation before an existing profile is
 * overwritten.
 */
package fentavia;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

final class MapProfileFileChooser extends JFileChooser{
	
	MapProfileFileChooser(MapContainer mapContainer, String dir ){
		super( dir );
	}
	public final void approveSelection(){
		
		int n;
		// Checks both the typed name and that name with .map appended, so "site" matches either
		// site or site.map.
		File f = new File(getSelectedFile().getAbsolutePath());
		File f2 = new File(getSelectedFile().getAbsolutePath()+".map");
		
		if(f.exists() || f2.exists()){
			n = JOptionPane.showConfirmDialog(
				this,
				"The map of \"" 
				+getSelectedFile().getAbsoluteFile().getName()+
				"\" is existing."
				+"\nAre you sure you want to overwrite it?",
				"Map Profile Exist",
				JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE);
		
			// Unless OK is chosen, the chooser stays open and no selection is approved.
			if(n!=JOptionPane.OK_OPTION)
				return;
		}
			super.approveSelection();
	}
}
