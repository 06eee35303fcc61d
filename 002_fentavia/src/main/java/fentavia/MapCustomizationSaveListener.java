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
		MapCustomizationTool _t = tool;
		_t.applySolidLinkSettings();
		_t.applyDashedLinkSettings();
		LinkClass _lc = new LinkClass(_t.solidPreview.dash1, _t.solidPreview.strokeSize, _t.solidPreview.strokeColor, _t.dashedPreview.dash1, _t.dashedPreview.strokeSize, _t.dashedPreview.strokeColor);
		ApUnitClass _pc = new ApUnitClass(_t.nodeIcons, _t.ipLabel.getForeground(), _t.showLabelBox.isSelected());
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
