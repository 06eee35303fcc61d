/*
 * Takes a node filter plus a type through setFilter, and a generate request through
 * generateAction.
 */
package fentavia;

import java.util.Vector;

public interface InterfacePerformanceAnalysis {

    public void setFilter(boolean onlineOnly, boolean includingOffline, boolean withWarning, boolean includingUnmanaged, int type, Vector nodeList);

    public void generateAction();
}
