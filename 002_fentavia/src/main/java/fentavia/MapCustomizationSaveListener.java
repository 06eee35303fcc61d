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

	/**
	 * Applies both link previews before reading them, so the saved objects hold the latest
	 * settings.
	 */
	public final void actionPerformed(ActionEvent arg0)
	{
		tool.applySolidLinkSettings();
		tool.applyDashedLinkSettings();
		LinkClass _lc = new LinkClass(tool.solidPreview.dash1, tool.solidPreview.strokeSize, tool.solidPreview.strokeColor, tool.dashedPreview.dash1, tool.dashedPreview.strokeSize, tool.dashedPreview.strokeColor);
		ApUnitClass _pc = new ApUnitClass(tool.nodeIcons, tool.ipLabel.getForeground(), tool.showLabelBox.isSelected());
		FileOutputStream _outFile = null;
		try
		{
			// Writes link settings and node settings to separate files under ./Data, which must
			// already exist.
			_outFile = new FileOutputStream("./Data/linkDetails.DAT");
			ObjectOutputStream _outStream = new ObjectOutputStream(_outFile);
			_outStream.writeObject(_lc);
			_outStream.flush();
			_outFile.close();
            _outStream.close();
		}
		catch(Exception _ie)
		{
			_ie.printStackTrace();
		}
		try
		{
			_outFile = new FileOutputStream("./Data/nodeDetails.DAT");
			ObjectOutputStream _outStream = new ObjectOutputStream(_outFile);
			_outStream.writeObject(_pc);
			_outStream.flush();
			_outFile.close();
            _outStream.close();
		}
		catch(Exception _ie)
		{
			_ie.printStackTrace();
		}
	}

	private MapCustomizationTool tool;
}
