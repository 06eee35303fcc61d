/*
 * Builds a modal "Settings" dialog, owned by a PerformanceAnalysis frame, with four graph check
 * boxes, node and graph-type pickers, an item field and a list of filter entries. The caller fills
 * it through setCheckBox, setNodeList and setFilterList. The button listeners, each given this
 * dialog, then read and change its package-private fields such as filterList and filterListModel.
 * The vector passed to setFilterList is held by reference, and renewFilterList copies the list
 * model's current entries back into it, so the caller's vector sees the edits.
 */
package fentavia;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

//Filter Setting Window
public class PerformanceAnalysisSettings extends JDialog {
    private JPanel mainPanel = new JPanel();
    private JPanel filterPanel = new JPanel();
    private JPanel viewGraphPanel = new JPanel();
    JCheckBox dataOutCheckBox = new JCheckBox();
    JCheckBox dataInCheckBox = new JCheckBox();
    JCheckBox clientsSignalCheckBox = new JCheckBox();
    JCheckBox neighbourSignalCheckBox = new JCheckBox();
    private JPanel buttonPanel = new JPanel();
    private JButton okButton = new JButton();
    private JButton cancelButton = new JButton();
    private VerticalFlowLayout verticalFlowLayout = new VerticalFlowLayout();
    private JPanel filterListPanel = new JPanel();
    private JPanel filterControlsPanel = new JPanel();
    private JLabel nodeListLabel = new JLabel();
    JTextField itemTextField = new JTextField();
    private JButton addButton = new JButton();
    private JLabel itemLabel = new JLabel();
    private JLabel graphTypeLabel = new JLabel();
    JComboBox nodeComboBox = new JComboBox();
    JComboBox graphTypeComboBox = new JComboBox();
    private GridBagLayout filterControlsLayout = new GridBagLayout();
    private GridBagLayout viewGraphLayout = new GridBagLayout();
    /**
     * Set before jbInit runs, so it is already assigned by the time construction finishes.
     */
    final InterfacePerformanceAnalysis analysisInterface;//Save the interface
    private BorderLayout filterListLayout = new BorderLayout();
    private JScrollPane filterListScrollPane = new JScrollPane();
    /**
     * The JList below is built on this model, so adding or removing model entries, as
     * FilterRemoveListener does, updates the visible list at once.
     */
    DefaultListModel filterListModel = new DefaultListModel();
    JList filterList = new JList(filterListModel);
    /**
     * Not created here; it stays null until setFilterList stores the caller's vector, and from
     * then on it refers to that same vector rather than a copy.
     */
    Vector filterItems;
    private JPanel removePanel = new JPanel();
    private JButton removeButton = new JButton();
    private BorderLayout removePanelLayout = new BorderLayout();
    private GridBagLayout mainLayout = new GridBagLayout();
    //Construct the dialog
    public PerformanceAnalysisSettings(PerformanceAnalysis frame , InterfacePerformanceAnalysis analysisInterface){
        // The true argument makes the dialog modal, so showing it blocks input to the owner frame
        // until it is closed.
        super(frame, "Settings", true);
        this.analysisInterface = analysisInterface;
        // If jbInit throws, the trace is printed and pack is skipped, so the dialog keeps whatever
        // parts and size it had when the failure happened.
        try{
            jbInit();
            pack();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    //Build the component
    private void jbInit() throws Exception{
        mainPanel.setLayout(mainLayout);
        viewGraphPanel.setLayout(viewGraphLayout);
        dataOutCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        dataOutCheckBox.setText("Data Out");
        dataInCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        dataInCheckBox.setText("Data In");
        clientsSignalCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        clientsSignalCheckBox.setText("Clients Signal Strength");
        neighbourSignalCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        neighbourSignalCheckBox.setText("Neighbour Nodes Signal Strength");
        okButton.setText("OK");
        // OK, Cancel, Add and Remove each get a listener holding this dialog, which is how those
        // listeners reach the fields declared above.
        okButton.addActionListener(new PerformanceFilterApplyListener(this));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new PerformanceSettingsCancelListener(this));
        filterPanel.setLayout(verticalFlowLayout);
        verticalFlowLayout.setVerticalFill(true);
        nodeListLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        nodeListLabel.setText("Node List");
        filterControlsPanel.setLayout(filterControlsLayout);
        itemTextField.setBorder(BorderFactory.createLoweredBevelBorder());
        itemTextField.setText("");
        addButton.setText("Add");
        addButton.addActionListener(new PerformanceAnalysisAddListener(this));
        itemLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        itemLabel.setText("Item");
        graphTypeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        graphTypeLabel.setText("Graph Type");
        // Items are added in the same order as the check boxes are laid out below: Neighbour at
        // index 0 through Data Out at index 3.
        graphTypeComboBox.addItem("Neighbour");
        graphTypeComboBox.addItem("Client");
        graphTypeComboBox.addItem("Data In");
        graphTypeComboBox.addItem("Data Out");
        nodeComboBox.setBorder(BorderFactory.createLoweredBevelBorder());
        graphTypeComboBox.setBorder(BorderFactory.createLoweredBevelBorder());
        // pack in the constructor runs after jbInit and resizes the dialog to its preferred size,
        // so this 300 by 462 size only remains if jbInit throws after this line.
        this.setSize(new Dimension(300, 462));
        filterListPanel.setLayout(filterListLayout);
        filterList.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
        filterList.setForeground(Color.blue);
        // Single selection means getSelectedIndex names the one chosen row, which
        // FilterRemoveListener deletes; with nothing selected it returns -1 and nothing is
        // removed.
        filterList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        filterListScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        // Gives the list a preferred area of 260 by 100 pixels, so a long filter list scrolls
        // instead of growing the dialog.
        filterListScrollPane.setPreferredSize(new Dimension(260,100));
        removeButton.setMargin(new Insets(2, 10, 2, 10));
        removeButton.setText("Remove");
        removeButton.addActionListener(new FilterRemoveListener(this));
        removePanel.setLayout(removePanelLayout);
        // The four check boxes fill rows 0 to 3 of a single column, in the same order in which
        // setCheckBox takes its arguments.
        viewGraphPanel.add(neighbourSignalCheckBox,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 0, 5), 0, 0));
        this.getContentPane().add(mainPanel);
        mainPanel.add(viewGraphPanel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 5, 0, 5), 0, 0));
        viewGraphPanel.add(clientsSignalCheckBox,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(0, 5, 0, 5), 0, 0));
        viewGraphPanel.add(dataInCheckBox,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(0, 5, 0, 5), 0, 0));
        viewGraphPanel.add(dataOutCheckBox,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 5, 5, 5), 0, 0));
        viewGraphPanel.setBorder(new TitledBorder(new EtchedBorder(), "View Graph",
                TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 12)));
        filterPanel.setBorder(new TitledBorder(new EtchedBorder(), "Filter",
                TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 12)));
        // Weighty 1.0 here, against 0.0 for the other two rows of mainPanel, gives all extra
        // vertical space to the filter panel when the dialog grows.
        mainPanel.add(filterPanel,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 5, 0, 5), 6, 0));
        filterPanel.add(filterControlsPanel, null);
        // filterControlsPanel is a three-column grid: labels sit in column 0, and the node and
        // graph-type combo boxes span columns 1 and 2. Row 2 puts the item field in column 1 and
        // the Add button in column 2.
        filterControlsPanel.add(nodeListLabel,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 0), 10, 2));
        filterControlsPanel.add(nodeComboBox,
                new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0));
        filterControlsPanel.add(itemTextField,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 71, 0));
        filterControlsPanel.add(graphTypeLabel,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 0), 10, 2));
        // The internal padding of 102 here, and 71 on the item field, widens these controls beyond
        // their preferred widths.
        filterControlsPanel.add(graphTypeComboBox,
                new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 102, 0));
        filterControlsPanel.add(addButton,
                new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 0), 0, 0));
        filterControlsPanel.add(itemLabel,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 0), 10, 2));
        filterPanel.add(filterListPanel, null);
        filterListPanel.setBorder(new TitledBorder(new EtchedBorder(), "Filter List",
                TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 11)));
        filterListPanel.add(filterListScrollPane, BorderLayout.CENTER);
        filterListPanel.add(removePanel,  BorderLayout.SOUTH);
        // EAST keeps the Remove button at its preferred width on the right edge instead of
        // stretching it across the panel.
        removePanel.add(removeButton, BorderLayout.EAST);
        // Placing the list in the scroll pane's viewport is what lets it scroll within the fixed
        // preferred size set above.
        filterListScrollPane.getViewport().add(filterList, null);
        mainPanel.add(buttonPanel,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));
        buttonPanel.add(okButton, null);
        buttonPanel.add(cancelButton, null);
    }
    /**
     * Each flag sets one check box, so callers must pass them in the order neighbour, client, data
     * in, data out.
     */
    public void setCheckBox(boolean neighbour, boolean client, boolean dataIn, boolean dataOut){
        neighbourSignalCheckBox.setSelected(neighbour);
        clientsSignalCheckBox.setSelected(client);
        dataInCheckBox.setSelected(dataIn);
        dataOutCheckBox.setSelected(dataOut);
    }
    /**
     * Existing items are cleared first, so repeated calls replace the node list rather than add to
     * it. Each element goes in as the object itself and is shown through its toString.
     */
    public void setNodeList(Vector nodelist){
        nodeComboBox.removeAllItems();
        for(int x=0; x<nodelist.size(); x++)
            nodeComboBox.addItem(nodelist.get(x));
    }
    /**
     * Needs setFilterList to have run first, since filterItems is only assigned there. It empties
     * the caller's vector and refills it from the model, so afterwards the vector holds the
     * model's strings in list order, even if it held other objects before.
     */
    public void renewFilterList(){//Renew the filterList
        filterItems.removeAllElements();
        for(int x=0; x<filterListModel.size(); x++)
            filterItems.addElement(filterListModel.get(x));
    }
    /**
     * Keeps a reference to the given vector and appends each element's toString to the model.
     * Entries already in the model stay, so calling it twice lists each item twice.
     */
    public void setFilterList(Vector filterList){
        filterItems=filterList;
        for(int x=0; x<filterList.size(); x++)
            filterListModel.addElement(filterList.get(x).toString());
    }
}
