/*
 * Replaces the icon of the legend slot being edited with an image loaded from the path typed in
 * the source field. Nothing happens until an icon label has been clicked, because
 * ipForegroundLabel stays null until MapCustomizationIconListener sets it along with
 * showLegendCounter.
 */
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
        customizationTool = tool;
    }

    public final void actionPerformed(ActionEvent e)
    {
        if (customizationTool.ipForegroundLabel != null)
        {
            ImageIcon ii = new ImageIcon(customizationTool.srcField.getText());
            // 4 is MediaTracker.ERRORED
            if (ii.getImageLoadStatus() == 4)
            {
                JOptionPane.showMessageDialog(customizationTool, "The image file is not found! Please try again", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // The new icon is stored in nodeIcons before it is shown, so the array and the label
            // hold the same image.
            customizationTool.nodeIcons[customizationTool.showLegendCounter] = ii;
            customizationTool.ipForegroundLabel.setIcon(customizationTool.nodeIcons[customizationTool.showLegendCounter]);
        }
    }
}
