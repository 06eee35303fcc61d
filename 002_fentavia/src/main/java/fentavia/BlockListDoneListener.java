/*
 * Closes the block list dialog and hands both of its list models, copied into Vectors, to the
 * container it serves. An SNMP map container gets the available nodes and the blocked nodes.
 * Without one, the L2 container gets only the blocked entries.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class BlockListDoneListener implements ActionListener {

    private BlockList blockList;

    BlockListDoneListener(BlockList blockList) {
        this.blockList = blockList;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Both models are copied into new Vectors before dispose, so the container gets its own
        // lists and not the dialog's models.
        Object[] blockArrObj = blockList.blockModel.toArray();
        Vector blockArray = new Vector();
        for (int i = 0; i < blockArrObj.length; i++) {
            blockArray.add(blockArrObj[i]);
        }
        Object[] nodesArrObj = blockList.availableModel.toArray();
        Vector nodesArray = new Vector();
        for (int i = 0; i < nodesArrObj.length; i++) {
            nodesArray.add(nodesArrObj[i]);
        }
        blockList.dispose();
        if (blockList.mapContainer != null) {
            blockList.mapContainer.setList(nodesArray, blockArray);
        } else {
            blockList.l2MapContainer.setList(blockArray);
        }

    }
}
