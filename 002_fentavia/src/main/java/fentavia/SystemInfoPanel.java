/*
 * Lays out three caption and value rows, for system address, uptime and free memory, in a grid bag
 * layout. The value labels start as blue "Unknown" text and are package-visible so other code can
 * fill them in. The captions are private and fixed.
 */
package fentavia;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

final class SystemInfoPanel extends JPanel
{
    private JLabel addressLabel = new JLabel();
    private JLabel memoryLabel = new JLabel();
    JLabel memoryValueLabel = new JLabel();
    JLabel addressValueLabel = new JLabel();
    JLabel uptimeValueLabel = new JLabel();
    private JLabel uptimeLabel = new JLabel();

    private GridBagLayout layout = new GridBagLayout();

    public SystemInfoPanel()
    {
        try
        {
            this.setLayout(this.layout);
            // All six labels use the 12 point plain Dialog font; only the value labels are colored
            // blue.
            this.memoryValueLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.memoryValueLabel.setForeground(Color.blue);
            this.memoryValueLabel.setText("Unknown");
            this.addressValueLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.addressValueLabel.setForeground(Color.blue);
            this.addressValueLabel.setText("Unknown");
            this.uptimeValueLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.uptimeValueLabel.setForeground(Color.blue);
            this.uptimeValueLabel.setText("Unknown");
            this.addressLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.addressLabel.setText("System Address");
            this.uptimeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.uptimeLabel.setText("System Uptime");
            this.memoryLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.memoryLabel.setText("System Free Memory");
            // Column 0 holds captions with a 5 pixel left inset and 10 pixels of extra width;
            // column 1 holds values padded by 100 pixels, except the memory value, which gets 10.
            this.add(this.addressLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 10, 3));
            // Only this cell has weightx 1.0, which gives column 1 all extra horizontal space;
            // WEST anchors keep every label at its cell's left edge.
            this.add(this.addressValueLabel, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 100, 5));
            this.add(this.uptimeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 10, 3));
            this.add(this.uptimeValueLabel, new GridBagConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 100, 5));
            this.add(this.memoryLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 10, 3));
            this.add(this.memoryValueLabel, new GridBagConstraints(1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 5));
        }
        catch (Exception e)
        {
            // A failure while building is printed, and the panel keeps whatever was added before
            // it.
            e.printStackTrace();
        }
    }
}
