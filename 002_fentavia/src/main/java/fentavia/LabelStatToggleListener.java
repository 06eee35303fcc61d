/*
 * Action that turns node labels off on the L2 map, setting the container's labelStatus to false
 * and passing it to each node.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LabelStatToggleListener implements ActionListener {
    private L2MapContainer l2MapContainer;

    LabelStatToggleListener(L2MapContainer l2MapContainer) {
        this.l2MapContainer = l2MapContainer;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.l2MapContainer.labelStatus = false;
        // Component 0 is skipped, and every later component is cast to L2ApUnit, so mapPane must
        // hold only nodes after index 0.
        int count = this.l2MapContainer.mapPane.getComponentCount();
        int i = 1;
        while (i < count) {
            ((L2ApUnit) this.l2MapContainer.mapPane.getComponent(i)).changeLabelStat(this.l2MapContainer.labelStatus);
            ++i;
        }
    }
}
