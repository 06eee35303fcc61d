/*
 * Lets the user pick a link color and applies it to the dashed sample label, then revalidates the
 * label so the change takes effect.
 */
package fentavia;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class LinkColorListener implements ActionListener
{
    private MapCustomizationTool customizationTool;

    LinkColorListener(MapCustomizationTool tool)
    {
        customizationTool = tool;
    }

    public final void actionPerformed(ActionEvent e)
    {
        customizationTool.colorChooser = new JColorChooser();
        // The dialog starts at black and blocks until the user closes it.
        Color c = JColorChooser.showDialog(customizationTool, "Choose Link Color", Color.BLACK);
        customizationTool.dashedSampleLabel.setForeground(c);
        customizationTool.dashedSampleLabel.revalidate();
    }
}
