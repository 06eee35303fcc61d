/*
 * Saves the customization tool's settings as two serialized objects. Solid and dashed link styling
 * goes to ./Data/linkDetails.DAT. Node icons, the label colour and the show-label choice go to
 * ./Data/nodeDetails.DAT.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

// Referenced classes of package fentavia:
//			MapCustomizationTool, DashedLineLabel, LinkClass, ApUnitClass

final class MapCustomizationSaveListener implements ActionListener
{

	MapCustomizationSaveListener(MapCustomizationTool maptool)
	{
		tool = maptool;
	}

	public final void actionPerformed(ActionEvent arg0)
	{
		// The pending solid and dashed settings are applied first, so the preview labels hold the
		// values that are then copied into LinkClass.
		tool.applySolidLinkSettings();
		tool.applyDashedLinkSettings();
		LinkClass linkDetails = new LinkClass(tool.solidPreview.dash1, tool.solidPreview.strokeSize, tool.solidPreview.strokeColor, tool.dashedPreview.dash1, tool.dashedPreview.strokeSize, tool.dashedPreview.strokeColor);
		ApUnitClass nodeDetails = new ApUnitClass(tool.nodeIcons, tool.ipLabel.getForeground(), tool.showLabelBox.isSelected());
		FileOutputStream outFile = null;
		try
		{
			outFile = new FileOutputStream("./Data/linkDetails.DAT");
			ObjectOutputStream outStream = new ObjectOutputStream(outFile);
			outStream.writeObject(linkDetails);
			outStream.flush();
			outFile.close();
            outStream.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Each file has its own try block, so a failed link save still lets the node save run;
		// failures, including a missing ./Data directory, are only printed.
		try
		{
			outFile = new FileOutputStream("./Data/nodeDetails.DAT");
			ObjectOutputStream outStream = new ObjectOutputStream(outFile);
			outStream.writeObject(nodeDetails);
			outStream.flush();
			outFile.close();
            outStream.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private MapCustomizationTool tool;
}
