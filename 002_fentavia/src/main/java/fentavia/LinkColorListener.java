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
        MapCustomizationTool t = tool;
        customizationTool = t;
    }

    public final void actionPerformed(ActionEvent e)
    {
        MapCustomizationTool tool = customizationTool;

        tool.colorChooser = new JColorChooser();
        Color c = JColorChooser.showDialog(tool, "Choose Link Color", Color.BLACK);
        tool.dashedSampleLabel.setForeground(c);
        tool.dashedSampleLabel.revalidate();
    }
}
