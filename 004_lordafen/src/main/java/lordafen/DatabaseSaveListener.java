package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class DatabaseSaveListener implements ActionListener {

    private apconfiguratorDatabase database;

    DatabaseSaveListener(apconfiguratorDatabase database) {
        this.database = database;
    }

    public final void actionPerformed(ActionEvent e) {
        String function = database.okButton.getText();

        if (function.equals("Add")) {
            // A null result means the form did not validate, and nothing further happens.
            String[] setting = database.readFormValues();
            if (setting != null) {
                int entries = database.userTable.getRowCount();
                boolean exists = false;
                for (int i = 0; i < entries; i++) {
                    // Only column 0 is compared, so two users are duplicates when their usernames
                    // match exactly.
                    if (setting[0].equals(database.userTable.getValueAt(i, 0))) {
                        JOptionPane.showMessageDialog(database, "The username is existed!", "Error", JOptionPane.ERROR_MESSAGE);
                        database.status.setStatusMsg(false, false);
                        exists = true;
                        break;
                    }
                }

                if (!exists) {
                    try {
                        for (int j = 0; j < 3; j++) {
                            database.target.setObjectID(".1.3.6.1.4.1" + database.header + "2.43." + (j + 1) + ".0");
                            database.target.snmpSet(setting[j]);
                        }
                        database.target.setObjectID(".1.3.6.1.4.1" + database.header + "2.43.4.0");
                        database.target.snmpSet("1");
                        database.snmpTable.refreshTable();
                        database.refreshUserTable();
                        database.status.setStatusMsg(false, true);
                        database.editorPanel.setVisible(false);
                    } catch (Exception ex) {
                        database.status.setStatusMsg(false, false);
                    }
                }

            }
        } else if (function.equals("Edit")) {
            database.saveUser();
        }

        database.actionCombo.setSelectedIndex(0);
    }
}
