/*
 * Shows a modal dialog where the user picks a profile type and enters a name, then checks the name
 * and asks the main window to add the map. The constructor builds the form: a read-only hint, a
 * type combo, a name field and OK/Cancel buttons. It hands this dialog to each listener it
 * attaches. submit() reads the combo index and the name and rejects empty, too short, too long or
 * non-alphanumeric names with an error box. It then adds the map under the plain name or an "[L2]"
 * prefixed name, and closes the dialog only when the add went through.
 */
package fentavia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NewMapDialog extends JDialog
{
    private JPanel mainPanel = new JPanel();
    private BorderLayout mainLayout = new BorderLayout();
    private JPanel centerPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private JButton cancelButton = new JButton();
    private JButton okButton = new JButton();
    private JPanel descriptionPanel = new JPanel();
    private JPanel typePanel = new JPanel();
    private JTextArea descriptionArea = new JTextArea();
    private BorderLayout descriptionLayout = new BorderLayout();
    private JLabel typeLabel = new JLabel();
    private JLabel nameLabel = new JLabel();
    /**
     * Index 0 holds "SNMP Map" and index 1 holds "Layer-2 Map", in the order the constructor adds
     * them; submit() picks its branch by these indexes, so reordering the items changes which map
     * kind is created.
     */
    JComboBox typeCombo = new JComboBox();
    private JTextField nameField = new JTextField();
    private GridBagLayout typeLayout = new GridBagLayout();
    private GridBagLayout centerLayout = new GridBagLayout();
    /**
     * Used by submit() both to check for an existing title and to create the new map.
     */
    private InterfaceMain mainWindow;

    public NewMapDialog(InterfaceMain mainWindow)
    {
        // Modal, so the owner window gets no input until this dialog is disposed.
        super(mainWindow.getthis(), "Add New Profile", true);
        this.mainWindow = mainWindow;

        // Any exception while building the form is only printed, so the dialog can still be shown
        // partly built.
        try
        {
            this.mainPanel.setLayout(this.mainLayout);
            this.cancelButton.setText("Cancel");
            this.cancelButton.addActionListener(
                new DisposeDialogListener(this));
            this.okButton.setText("OK");
            this.okButton.addActionListener(
                new NewMapOkListener(this));
            this.centerPanel.setLayout(this.centerLayout);
            this.descriptionArea.setBackground(SystemColor.control);
            this.descriptionArea.setFont(new Font("Dialog", Font.PLAIN, 12));
            this.descriptionArea.setBorder(null);
            this.descriptionArea.setEditable(false);
            this.descriptionArea.
                setText(
                    "Please enter the new profile name.\n (No special character allowed)");
            this.descriptionArea.setLineWrap(true);
            this.descriptionArea.setTabSize(8);
            this.descriptionArea.setWrapStyleWord(true);
            this.descriptionPanel.setLayout(this.descriptionLayout);
            this.typePanel.setLayout(this.typeLayout);
            this.typeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            this.typeLabel.setText("Profile Type");
            this.nameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            this.nameLabel.setText("Profile Name");
            this.nameField.setBorder(BorderFactory.createLoweredBevelBorder());
            // The name field and the buttons each get a listener holding this dialog, so they can
            // act on its state.
            this.nameField.addKeyListener(
                new NewMapDialogKeyListener(this));
            this.typeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            this.descriptionPanel.setBorder(BorderFactory.createEtchedBorder());
            this.addWindowListener(
                new NewMapWindowListener(this));
            this.getContentPane().add(this.mainPanel);
            this.mainPanel.add(this.centerPanel, BorderLayout.CENTER);
            this.centerPanel.add(
                this.descriptionPanel,
                new GridBagConstraints(
                    0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(2, 15, 5, 10),
                    30, 5));
            this.descriptionPanel.add(this.descriptionArea,
                                      BorderLayout.CENTER);
            this.centerPanel.add(
                this.typePanel,
                new GridBagConstraints(
                    0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 15, 0, 10),
                    30, 2));
            this.typePanel.add(
                this.typeLabel,
                new GridBagConstraints(
                    0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
            this.typePanel.add(this.typeCombo,
                               new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 2));
            this.typePanel.add(this.nameLabel,
                               new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 1, 0), 10, 0));
            this.typePanel.
                add(this.nameField,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 1, 0), 10, 2));
            this.mainPanel.add(this.buttonPanel, BorderLayout.SOUTH);
            this.buttonPanel.add(this.okButton, null);
            this.buttonPanel.add(this.cancelButton, null);
            this.typeCombo.addItem("SNMP Map");
            this.typeCombo.addItem("Layer-2 Map");

            // pack() right after resizes the window to its components' preferred sizes, which
            // replaces this 300x150 size.
            this.setSize(new Dimension(300, 150));
            pack();
        }

        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Checks in this order: empty, longer than 30, shorter than 4, then each character. Only the
     * first failing check shows a message. If the chosen title already exists, nothing happens and
     * the dialog stays open with no message.
     */
    final void submit()
    {
        int selectedIndex = typeCombo.getSelectedIndex();
        String name = nameField.getText();

        // A name of only spaces is not caught here; it passes the length checks and then fails the
        // character check, because a space (32) is outside every allowed range.
        if (name.equals(""))
        {
            this.showError("Map Name is not entered!\nPlease try again.");
        }
        else
        {
            int nameLength = name.length();

            // Allowed lengths are 4 to 30 inclusive; "abc" gives "too short" and a 31-character
            // name gives "too long".
            if (nameLength > 30)
            {
                this.showError("Name too long.\nPlease try again.");
            }
            else if (nameLength < 4)
            {
                this.showError("Name too short.\nPlease try again.");
            }
            else
            {
                char chars[] = name.toCharArray();

                // Only A-Z, a-z, 0-9 and '_' are allowed
                for (int i = 0; i < nameLength; i++)
                {
                    // Checks char codes 65-90, 97-122, 48-57 and 95. "my-map" fails at '-' (45),
                    // and accented letters such as 'é' fail because they lie above 122.
                    if (((chars[i] < 65) ||
                             (chars[i] > 90)) &&
                            ((chars[i] < 97) ||
                                 (chars[i] > 122)) &&
                            ((chars[i] < 48) ||
                                 (chars[i] > 57)) &&
                            (chars[i] != 95))
                    {
                        this.showError(
                            "No special character allowed!\nPlease try again.");
                        // Returns at the first bad character, so only one error box appears
                        // however many bad characters there are.
                        return;
                    }
                }

                if (selectedIndex == 0)
                {
                    if (!mainWindow.isTitleExist(name))
                    {
                        mainWindow.addMap(name);
                        dispose();
                    }
                }
                else if ((selectedIndex == 1) &&
                             !mainWindow.isTitleExist("[L2]" + name))
                {
                    mainWindow.addL2Map("[L2]" + name);
                    dispose();
                }
            }
        }
    }

    /**
     * The message box is parented to this dialog and blocks until it is dismissed, so the user can
     * retry with the dialog still open.
     */
    private void showError(String message)
    {
        javax.swing.JOptionPane.showMessageDialog(this, message, "Error",
                                                  JOptionPane.ERROR_MESSAGE);
    }
}
