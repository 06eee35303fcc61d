/*
 * Sets the container's label flag to true and passes it to every map pane component after the
 * first, casting each one to ApUnit.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapLockListener implements ActionListener {

    private MapContainer container;

    MapLockListener(MapContainer container) {
        this.container = container;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        container.labelStat = true;
        int k = container.mapPane.getComponentCount();
        // The loop starts at 1, so the pane's first component is neither cast nor changed.
        for (int i = 1; i < k; i++) {
            ApUnit temp = (ApUnit) container.mapPane.getComponent(i);
            temp.changeLabelStat(container.labelStat);
        }
    }
}
