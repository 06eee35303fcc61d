/*
 * Builds a modeless dialog that shows two read-only text areas, headed FCC and ETSI, stacked in a
 * grid above a Close button. The constructor creates the two labels and then runs jbInit, which
 * styles and places every component. Both text areas stay empty until setPrmt fills them with
 * fixed power-versus-datarate lines.
 */
package lordafen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class apconfiguratorWirelessLookupTable extends JDialog {
    private JPanel mainPanel = new JPanel();
    private BorderLayout borderLayout = new BorderLayout();
    private JPanel gridPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private JButton closeButton = new JButton();
    private JTextArea fccTextArea = new JTextArea();
    private JTextArea etsiTextArea = new JTextArea();
    private GridBagLayout gridBagLayout = new GridBagLayout();
    private JLabel fccLabel;
    private JLabel etsiLabel;

    public apconfiguratorWirelessLookupTable(Frame frame)
    {
        // The false argument makes the dialog modeless, so the owner frame stays usable while it
        // is open.
        super(frame, "Power vs Datarate Look-up Table", false);
        // The labels must exist before jbInit runs, because jbInit sets their fonts and adds them
        // to the grid.
        fccLabel = new JLabel("FCC");
        etsiLabel = new JLabel("ETSI");
        // If layout throws, the stack trace is printed and the dialog is still returned, possibly
        // only partly built.
        try
        {
            jbInit();

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        mainPanel.setLayout(borderLayout);
        closeButton.setText("Close");
        closeButton.addActionListener(new WirelessLookupCloseListener(this));
        gridPanel.setLayout(gridBagLayout);
        fccTextArea.setBackground(SystemColor.control);
        fccTextArea.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
        // With opaque set to false the area paints no background of its own, so the panel behind
        // it shows through.
        fccTextArea.setOpaque(false);
        fccTextArea.setEditable(false);
        fccTextArea.setText("");
        etsiTextArea.setBackground(SystemColor.control);
        etsiTextArea.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
        etsiTextArea.setOpaque(false);
        etsiTextArea.setEditable(false);
        etsiTextArea.setText("");
        fccLabel.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 17));
        etsiLabel.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 17));
        this.setResizable(false);
        mainPanel.setMinimumSize(new Dimension(213, 306));
        mainPanel.setPreferredSize(new Dimension(213, 306));
        gridPanel.setMinimumSize(new Dimension(213, 306));
        gridPanel.setPreferredSize(new Dimension(213, 306));
        this.getContentPane().add(mainPanel);
        mainPanel.add(gridPanel, java.awt.BorderLayout.CENTER);
        // The grid has one column with four rows: FCC label, FCC text, ETSI label, ETSI text. The
        // internal padding of 210 by 116 enlarges each text area's size. A weighty of 1.0 on the
        // text areas and 0.0 on the labels sends any extra height to the text areas.
        gridPanel.add(fccTextArea,
                      new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(0, 15, 5, 10), 210, 116));
        gridPanel.add(fccLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                       , GridBagConstraints.CENTER,
                                                       GridBagConstraints.BOTH,
                                                       new Insets(5, 15, 1, 10), 0, 0));
        gridPanel.add(etsiTextArea,
                      new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(0, 15, 5, 10), 210, 116));
        // The top inset is 0 here, while the FCC label uses 5, which keeps the ETSI heading close
        // to the FCC text above it.
        gridPanel.add(etsiLabel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                                                       , GridBagConstraints.CENTER,
                                                       GridBagConstraints.BOTH,
                                                       new Insets(0, 15, 1, 10), 0, 0));
        mainPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);
        buttonPanel.add(closeButton, null);
        mainPanel.setPreferredSize(new Dimension(213, 306));
        this.setSize(new Dimension(213, 306));
        // pack resizes the dialog to its components' preferred sizes, so it replaces the size set
        // just before it.
        pack();
    }

    /**
     * Both arguments are only echoed to standard output. Each area gets the same hard-coded four
     * lines whatever the arguments are.
     */
    public void setPrmt(String prmt, String prmtWireless)
    {
        System.out.println(prmt + " , " + prmtWireless);
        String fccStr = "18 dBm @ 6 ~ 24 Mbps\n16 dBm @ 36 Mbps\n14 dBm @ 48 Mbps\n13 dBm @ 54 Mbps\n";
        String etsiStr = "18 dBm @ 6 ~ 24 Mbps\n16 dBm @ 36 Mbps\n14 dBm @ 48 Mbps\n13 dBm @ 54 Mbps\n";

        fccTextArea.setText(fccStr);
        etsiTextArea.setText(etsiStr);
    }
}
