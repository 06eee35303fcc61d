package ixledor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This handles showing and hiding the settings panel, resizing the frame to match
 */
final class DetailsToggleListener implements ActionListener
{
    private DiscoveryFrame frame;

    DetailsToggleListener(DiscoveryFrame frame)
    {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent event)
    {
        // Flips the settings panel; the new visibility then picks whether the frame grows or
        // shrinks.
        frame.settingsPanel.setVisible(frame.settingsPanel.isVisible() ? false
                : true);
        final double W = frame.getSize().getWidth(), H = frame.getSize()
                .getHeight();
        // The 95-pixel change matches on both paths, so toggling twice restores the original
        // height.
        frame.setSize(new Dimension((int) W, (int) (frame.settingsPanel.isVisible() ? H + 95.0
                : H - 95.0)));
        // Lays out the frame again so the shown or hidden panel takes effect at once.
        frame.validate();
    }
} // end class DetailsToggleListener
