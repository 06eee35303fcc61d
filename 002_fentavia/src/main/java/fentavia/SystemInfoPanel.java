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
            SystemInfoPanel panel = this;
            panel.setLayout(panel.layout);
            panel.memoryValueLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            panel.memoryValueLabel.setForeground(Color.blue);
            panel.memoryValueLabel.setText("Unknown");
            panel.addressValueLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            panel.addressValueLabel.setForeground(Color.blue);
            panel.addressValueLabel.setText("Unknown");
            panel.uptimeValueLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            panel.uptimeValueLabel.setForeground(Color.blue);
            panel.uptimeValueLabel.setText("Unknown");
            panel.addressLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            panel.addressLabel.setText("System Address");
            panel.uptimeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            panel.uptimeLabel.setText("System Uptime");
            panel.memoryLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            panel.memoryLabel.setText("System Free Memory");
            panel.add(panel.addressLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 5, 0, 0), 10, 3));
            panel.add(panel.addressValueLabel, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 100, 5));
            panel.add(panel.uptimeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 5, 0, 0), 10, 3));
            panel.add(panel.uptimeValueLabel, new GridBagConstraints(1, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 100, 5));
            panel.add(panel.memoryLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 5, 0, 0), 10, 3));
            panel.add(panel.memoryValueLabel, new GridBagConstraints(1, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 10, 5));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
