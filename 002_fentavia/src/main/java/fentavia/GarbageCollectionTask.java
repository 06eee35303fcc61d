/*
 * Timer task that calls System.gc on every run, which the JVM treats only as a request.
 */
package fentavia;

import java.util.TimerTask;

final class GarbageCollectionTask extends TimerTask {
    @Override
    public final void run() {
        System.gc();
    }
}
