/*
 * Handles mouse clicks on the database panel. A click refills the entry fields from the current
 * selection, but only while the OK button reads "Edit".
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DatabaseMouseListener extends MouseAdapter {

    private apconfiguratorDatabase database;

    DatabaseMouseListener(apconfiguratorDatabase database) {
        this.database = database;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (database.okButton.getText().equals("Edit")) {
            database.fillFieldsFromSelection();
        }
    }
}
