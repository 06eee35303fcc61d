/*
 * Accepts one alarm row built from an info buffer, an epID, an IP and a status.
 */
package fentavia;

public interface InterfaceAlarmPanel {

    public void addRow(StringBuffer info, String epID, String ip, String status);
}
