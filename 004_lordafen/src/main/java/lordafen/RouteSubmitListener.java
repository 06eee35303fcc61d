package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the entry form according to the OK button label, either adding a row or writing the form
 * into the selected row.
 */
final class RouteSubmitListener implements ActionListener {

    private apconfiguratorRoute route;

    RouteSubmitListener(apconfiguratorRoute route) {
        this.route = route;
    }

    public void actionPerformed(ActionEvent e) {
        // RouteTableActionListener sets this text, so both classes must agree on "Add" and "Edit"
        // exactly.
        String action = route.okButton.getText();

        if (action.equals("Add")) {
            route.addRow();
        } else if (action.equals("Edit")) {
            // Without a selection, Edit writes nothing, and the combo is still reset below.
            int row = route.routeTable.getSelectedRow();
            if (row != -1) {
                String values[] = route.readEntry();
                // A null result from readEntry skips the update and keeps the form open.
                if (values != null) {
                    // Copies exactly seven columns, so readEntry must return at least seven
                    // values.
                    for (int i = 0; i < 7; i++) {
                        route.snmpTable.setValueAt(values[i], row, i);
                    }

                    // The copied values reach the visible rows only through refreshRows.
                    route.refreshRows();
                    route.status.setStatusMsg(false, true);
                    route.entryPanel.setVisible(false);
                }
            }
        }

        // The combo resets even when the edit was skipped.
        route.actionCombo.setSelectedIndex(0);
    }
}
