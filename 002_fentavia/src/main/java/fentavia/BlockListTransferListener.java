/*
 * Moves every entry of the block list back to the available list when the action fires, appending
 * them after the entries already there and then emptying the block model.
 */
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

	public final void actionPerformed(ActionEvent e)
	{
		// The size is read once before the loop, and entries already in the available model are
		// not checked, so a duplicate ends up listed twice.
		int count = list.blockModel.getSize();
		for(int i = 0; i < count; i++)
			list.availableModel.addElement(list.blockModel.elementAt(i));

		list.blockModel.removeAllElements();
		list.availableList.setModel(list.availableModel);
		list.blockList.setModel(list.blockModel);
	}

	private BlockList list;
}
