/*
 * Timer task that ages two counters on an L2ApUnit. Each run increments a counter below 2. Once a
 * counter is already 2, it marks the unit -1 (refresh) or down with status 0 (stale).
 */
package fentavia;

import java.util.TimerTask;

final class ApStatusTimerTask extends TimerTask {
    private L2ApUnit l2ApUnit;

    ApStatusTimerTask(L2ApUnit l2ApUnit) {
        this.l2ApUnit = l2ApUnit;
    }

    @Override
    public final void run() {
        if (this.l2ApUnit.refreshCounter < 2)
            ++this.l2ApUnit.refreshCounter;
        else
            this.l2ApUnit.setStatus(-1);
        // Starting from 0, the third run is the first to reach this branch. If both counters are
        // at 2, status 0 is set last.
        if (this.l2ApUnit.staleCounter < 2) {
            ++this.l2ApUnit.staleCounter;
        } else {
            this.l2ApUnit.mapContainer.printDown(this.l2ApUnit.nodeName);
            this.l2ApUnit.setStatus(0);
        }
    }
}
