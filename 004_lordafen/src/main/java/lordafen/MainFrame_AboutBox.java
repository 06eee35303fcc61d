package lordafen;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import fentavia.VersionClass;

public class MainFrame_AboutBox extends JDialog implements ActionListener {

    private JPanel panel1 = new JPanel();
    private JPanel panel2 = new JPanel();
    private JPanel insetsPanel1 = new JPanel();
    private JPanel insetsPanel2 = new JPanel();
    private JPanel insetsPanel3 = new JPanel();
    private JButton button1 = new JButton();
    private JLabel imageLabel = new JLabel();
    private JLabel label1 = new JLabel();
    private JLabel label2 = new JLabel();
    private JLabel label3 = new JLabel();
    private JLabel label4 = new JLabel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private FlowLayout flowLayout1 = new FlowLayout();
    private GridLayout gridLayout1 = new GridLayout();
    /**
     * These texts are built during field initialisation, which runs before the constructor body
     * and jbInit read them.
     */
    private String label1Text = "Name: "+VersionClass.CONFIGURATOR_NAME;
    private String label2Text = "Version "+VersionClass.VERSION;
    private String label3Text = "Company: "+VersionClass.ENTERPRISE;
    private String label4Text = "Copyright (c) 2009";
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     *Construct the dialog
     */
    MainFrame_AboutBox() {
        // Delegates with a null parent frame.
        this(null);
    }
    /**
     *Construct the dialog
     */
    public MainFrame_AboutBox(Frame parent) {
        super(parent);
        //enable events to work with Close windows button
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // Layout errors are printed and swallowed so construction never fails.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    //Fill the dialog
    private void jbInit() throws Exception {
        // ImageIcon does not throw for a missing file, so a wrong path shows no image rather than
        // stopping the layout.
        imageLabel.setIcon(new ImageIcon(VersionClass.IMAGE_PATH3));
        this.setTitle("About");
        panel1.setLayout(gridBagLayout1);
        panel2.setLayout(borderLayout1);
        insetsPanel1.setLayout(flowLayout1);
        // Sharing one FlowLayout works because FlowLayout keeps no per-container state.
        insetsPanel2.setLayout(flowLayout1);
        insetsPanel2.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Four rows in one column, one row per label added below.
        gridLayout1.setRows(4);
        gridLayout1.setColumns(1);
        label1.setText(label1Text);
        label2.setText(label2Text);
        label3.setText(label3Text);
        label4.setText(label4Text);
        insetsPanel3.setLayout(gridLayout1);
        insetsPanel3.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        button1.setText("OK");
        button1.addActionListener(this);
        insetsPanel2.add(imageLabel, null);
        panel2.add(insetsPanel2, BorderLayout.WEST);
        this.getContentPane().add(panel1, null);
        insetsPanel3.add(label1, null);
        insetsPanel3.add(label2, null);
        insetsPanel3.add(label3, null);
        insetsPanel3.add(label4, null);
        panel2.add(insetsPanel3, BorderLayout.CENTER);
        insetsPanel1.add(button1, null);
        // The button panel sits at grid row 1 with weights 1.0, so it takes any extra space when
        // the dialog is resized.
        panel1.add(insetsPanel1,   new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The label and image panel at row 0 has zero weights and keeps its preferred size,
        // widened by 10 pixels of internal padding.
        panel1.add(panel2,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 15, 5, 10), 10, 0));
        this.setResizable(true);
    }
    //Overridden so we can close the dialog when the window is closed
    @Override
    protected void processWindowEvent(WindowEvent e) {
        // Disposing on WINDOW_CLOSING before passing the event on means the close button releases
        // the dialog as OK does.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }
    //Close the dialog
    void cancel() {
        dispose();
    }
    public void actionPerformed(ActionEvent evt) {
        // Only button1 is registered with this listener, and the source check ignores any other
        // event source.
        if(evt.getSource() == button1) {
            this.cancel();
        }
    }
}
