/*
 * Lets the user pick a link color in a modal dialog that starts at black, then previews it as the
 * foreground of the tool's solid sample label.
 */
package fentavia;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class LinkColorActionListener implements ActionListener {

    private MapCustomizationTool customizationTool;

    LinkColorActionListener(MapCustomizationTool customizationTool) {
        this.customizationTool = customizationTool;
    }

    public final void actionPerformed(ActionEvent e) {
        this.customizationTool.colorChooser = new JColorChooser();
        // The static dialog blocks until closed and is parented to the tool window.
        Color color = JColorChooser.showDialog(this.customizationTool, "Choose Link Color", Color.BLACK);
        this.customizationTool.solidSampleLabel.setForeground(color);
        this.customizationTool.solidSampleLabel.revalidate();

    }
}
