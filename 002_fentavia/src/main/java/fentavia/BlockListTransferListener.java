package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			BlockList

final class BlockListTransferListener
	implements ActionListener
{

	BlockListTransferListener(BlockList blocklist)
	{
		list = blocklist;
	}

	public final void actionPerformed(ActionEvent _e)
	{
		BlockList _l = list;
		int _c = _l.blockModel.getSize();
		// Copies every blocked entry into the available model before clearing, so nothing is lost;
		// an empty block model leaves both lists unchanged.
		for(int _i = 0; _i < _c; _i++)
			_l.availableModel.addElement(_l.blockModel.elementAt(_i));

		_l.blockModel.removeAllElements();
		_l.availableList.setModel(_l.availableModel);
		_l.blockList.setModel(_l.blockModel);
	}

	private BlockList list;
}
