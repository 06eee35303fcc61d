/*
 * Grows or shrinks the bar container by 33 pixels of height as its tree expands or collapses,
 * keeping the width at 30, then passes row -1 to the tree's selection and lays the container out
 * again.
 */
package fentavia;

import java.awt.Dimension;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

final class TreeExpansionResizeListener implements TreeExpansionListener
{
	private barContainer container;

	TreeExpansionResizeListener(barContainer container)
	{
		this.container = container;
	}

	public final void treeCollapsed(TreeExpansionEvent e)
	{
		// Collapse and expand must stay symmetric, minus and plus 33, or the height drifts after
		// repeated toggles.
		container.setSize(new Dimension(30, container.getSize().height-33));
		((JTree) e.getSource()).setSelectionRow(-1);
		container.revalidate();
	}

	public final void treeExpanded(TreeExpansionEvent e)
	{
		container.setSize(new Dimension(30, container.getSize().height+33));
		((JTree) e.getSource()).setSelectionRow(-1);
		container.revalidate();
	}
}
