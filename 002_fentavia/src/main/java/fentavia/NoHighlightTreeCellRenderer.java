/*
 * Tree cell renderer whose background, non-selection background and selected-text colour getters
 * all return null instead of the look-and-feel colours.
 */
package fentavia;

import java.awt.Color;

import javax.swing.tree.DefaultTreeCellRenderer;

final class NoHighlightTreeCellRenderer extends DefaultTreeCellRenderer {

    NoHighlightTreeCellRenderer(){
        super();
    }

    public final Color getBackground() {
        return null;
    }

    public final Color getBackgroundNonSelectionColor() {
        return null;
    }

    public final Color getTextSelectionColor() {
        return null;
    }
}
