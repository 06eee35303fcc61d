/*
 * Moves the selected entry from the block list back into the available list; nothing happens when
 * no entry is selected.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListMoveListener implements ActionListener
{
	private BlockList blockList;

	ListMoveListener( BlockList blockList )
	{
		this.blockList = blockList;
	}

	public final void actionPerformed( ActionEvent e )
	{
		if ( !blockList.blockList.isSelectionEmpty() )
		{
			// Only the first selected entry moves, and the available model accepts it even if it
			// is already present.
			Object mibName = blockList.blockList.getSelectedValue();

			blockList.blockModel.removeElement( mibName );

			blockList.availableModel.addElement( mibName );
			blockList.availableList.setModel( blockList.availableModel );
			blockList.blockList.setModel( blockList.blockModel );
		}
	}
}
