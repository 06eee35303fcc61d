/*
 * Next action of the trap agent dialog that turns the typed addresses into the agents list, then
 * moves to the password card.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class TrapAgentNextListener implements ActionListener {
    private TrapAgentDialog trapAgentDialog;

    TrapAgentNextListener(TrapAgentDialog trapAgentDialog) {
        this.trapAgentDialog = trapAgentDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.trapAgentDialog.agents.removeAllElements();
        String str = this.trapAgentDialog.ipAddressArea.getText().replaceAll(" ", "").replaceAll("\n", ",");
        String[] apAddresses = str.split(",");
        checkType check = new checkType();
        int i = 0;
        while (i < apAddresses.length) {
            // Blank entries, entries that fail checkIPAddressType and repeats are skipped. The
            // example above leaves two agents.
            if (!apAddresses[i].equals("") && check.checkIPAddressType(apAddresses[i], false) && !this.trapAgentDialog.agents.contains(apAddresses[i])) {
                this.trapAgentDialog.agents.addElement(apAddresses[i]);
            }
            ++i;
        }
        // With no valid address, the error is shown and the dialog stays on the selection card.
        if (this.trapAgentDialog.agents.size() <= 0) {
            JOptionPane.showMessageDialog(this.trapAgentDialog, "No device is selected!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        this.trapAgentDialog.selectNodePanel.setVisible(false);
        ((CardLayout) this.trapAgentDialog.cardPanel.getLayout()).show(this.trapAgentDialog.cardPanel, "jSetPassword");
    }
}
