/*
 * Moves the logout dialog from the version page to the credentials page and fills its security
 * area with the panel for the chosen SNMP version.
 */
package bravovel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Version select button handler, used to reflect the selected SNMP version.
 */
final class VersionSelectListener implements ActionListener {
    private LogoutClientDialog dialog;
    VersionSelectListener(LogoutClientDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ev) {
        ((CardLayout)dialog.cardPanel.getLayout()).show(dialog.cardPanel, 
            ev.getActionCommand());

        // Clearing the panel first keeps only one of the two field panels inside it when Proceed
        // is pressed again after Back.
        dialog.securityPanel.removeAll();
        int selectedIndex = dialog.versionCombo.getSelectedIndex();
        // Index 0 shows the community field at 315x170. Any other index shows the three SNMPv3
        // fields and needs the taller 315x215.
        if (selectedIndex == 0) {
            dialog.securityPanel.add(dialog.communityPanel, BorderLayout.CENTER);
            dialog.setSize(new Dimension(315, 170));
        }
        else {
            dialog.securityPanel.add(dialog.v3Panel, BorderLayout.CENTER);
            dialog.setSize(new Dimension(315, 215));
        }
        dialog.validate();
    }
}
