/*
 * Drives the main frame's card panel from the tree. Selecting a leaf puts a blue "Loading..." in
 * the status field and shows the card whose name equals the node's text. Inner nodes and a cleared
 * selection change nothing.
 */
package lordafen;

import java.awt.CardLayout;
import java.awt.Color;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

final class MainFrameTreeListener implements TreeSelectionListener {

	private apMainFrame mainFrame;

	MainFrameTreeListener(apMainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

	public final void valueChanged(final TreeSelectionEvent e) {
		final DefaultMutableTreeNode node;

		node = (DefaultMutableTreeNode) mainFrame.tree
				.getLastSelectedPathComponent();

		if ((node != null) && (node.isLeaf())) {
			mainFrame.statusField.setForeground(Color.blue);
			mainFrame.statusField.setText("Loading...");
			((CardLayout) (mainFrame.cardPanel.getLayout())).show(
					mainFrame.cardPanel, node.toString());
		}
	}
}
