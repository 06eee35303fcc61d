package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

final class ImageLoadListener implements ActionListener
{
    private MapCustomizationTool customizationTool;

    ImageLoadListener(MapCustomizationTool tool)
    {
        MapCustomizationTool t = tool;
        customizationTool = t;
    }

    public final void actionPerformed(ActionEvent e)
    {
        MapCustomizationTool tool = customizationTool;
        if (tool.ipForegroundLabel != null)
        {
            ImageIcon ii = new ImageIcon(tool.srcField.getText());
            // 4 is MediaTracker.ERRORED
            if (ii.getImageLoadStatus() == 4)
            {
                JOptionPane.showMessageDialog(tool, "The image file is not found! Please try again", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            tool.nodeIcons[tool.showLegendCounter] = ii;
            tool.ipForegroundLabel.setIcon(tool.nodeIcons[tool.showLegendCounter]);
        }
    }
}
