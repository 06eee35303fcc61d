/*
 * Opens a file chooser in the img folder, limited to the FileExtFilter(0) filter with the
 * accept-all option removed. On approval it writes the chosen path into the customization tool's
 * source field, and cancelling leaves the field unchanged.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

final class ImportImageListener 
implements ActionListener{

	private MapCustomizationTool customizationTool;
	
	ImportImageListener(MapCustomizationTool customizationTool){
		this.customizationTool = customizationTool;
	}
	public final void actionPerformed(ActionEvent event){
		
		MapCustomizationTool final_tool = customizationTool;
		
		JFileChooser fc = new JFileChooser("img/");
		fc.setAcceptAllFileFilterUsed(false);
		
		FileExtFilter filter = new FileExtFilter(0);
		fc.addChoosableFileFilter(filter);
		
		fc.setDialogTitle("Import Image");
		
		if(fc.showOpenDialog(final_tool)==JFileChooser.APPROVE_OPTION){
			String fileName = fc.getSelectedFile().getPath();
			final_tool.srcField.setText(fileName);
		}
	}
}
