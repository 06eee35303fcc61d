/*
 * Builds a dialog that splits a set of nodes into two single-selection lists, available on the
 * left and to-block on the right. A column of transfer buttons sits between the lists, with OK and
 * Cancel below. The constructor only lays out the components and attaches listener objects that
 * each receive this dialog. updateLists fills both lists from two vectors. The lists, their
 * models, the Add and Remove buttons and the two container fields are package-visible, so
 * same-package listener code can read and change them.
 */
package fentavia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class BlockList extends JDialog
{
	final JList availableList = new JList();
	final JList blockList = new JList();
	private JButton okButton;
	private JLabel blockLabel;
	private GridBagLayout blockLayout;
	private JScrollPane availableScroll;
	private JScrollPane blockScroll;
	private JPanel addPanel;
	private JPanel listsPanel;
	private JLabel availableLabel;
	private GridBagLayout listsLayout;
	JButton addButton;
	private JPanel buttonPanel;
	private JButton cancelButton;
	private FlowLayout buttonLayout;
	private JLabel infoLabel;
	private JButton addAllButton;
	JButton removeButton;
	private JPanel removePanel;
	private GridBagLayout removeLayout;
	private JButton removeAllButton;
	/**
	 * Models that updateLists fills and installs; until then the lists show the empty model a new
	 * JList starts with.
	 */
	DefaultListModel availableModel;
	DefaultListModel blockModel;
	/**
	 * The constructor sets both containers to null, and updateLists does not use them.
	 */
	InterfaceMapContainer mapContainer;
	InterfaceL2MapContainer l2MapContainer;

	public BlockList(Frame parent, String title, boolean modal)
	{
		super(parent, title, modal);
		new BorderLayout();
		okButton = new JButton();
		blockLabel = new JLabel();
		blockLayout = new GridBagLayout();
		// The scroll panes can wrap the final list fields here because field initializers have
		// already run before the constructor body.
		availableScroll = new JScrollPane(availableList);
		blockScroll = new JScrollPane(blockList);
		addPanel = new JPanel();
		listsPanel = new JPanel();
		availableLabel = new JLabel();
		listsLayout = new GridBagLayout();
		addButton = new JButton();
		buttonPanel = new JPanel();
		cancelButton = new JButton();
		buttonLayout = new FlowLayout();
		infoLabel = new JLabel();
		addAllButton = new JButton();
		removeButton = new JButton();
		removePanel = new JPanel();
		removeLayout = new GridBagLayout();
		removeAllButton = new JButton();
		availableModel = new DefaultListModel();
		blockModel = new DefaultListModel();
		mapContainer = null;
		l2MapContainer = null;
		
		try
		{
			okButton.setText("OK");
			okButton.addActionListener(new BlockListDoneListener(this));
			blockList.setBackground(Color.white);
			blockList.setBorder(BorderFactory.createEtchedBorder());
			availableList.setBackground(Color.white);
			availableList.setBorder(BorderFactory.createEtchedBorder());
			availableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			availableList.addMouseListener(new BlockListMouseListener(this));
			blockList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			blockList.addMouseListener(new BlockListClickListener(this));
			
			blockLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
			blockLabel.setText("Nodes to Block:");
			// Each panel gets a separate GridBagLayout instance: addPanel uses removeLayout,
			// listsPanel uses blockLayout and, further down, removePanel uses listsLayout.
			addPanel.setLayout(removeLayout);
			listsPanel.setLayout(blockLayout);
			availableLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
			availableLabel.setText("Available Nodes:");
			addButton.setText("Add >>");
			addButton.addActionListener(new BlockListAddListener(this));
			buttonPanel.setLayout(buttonLayout);
			cancelButton.setEnabled(true);
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new BlockListCloseListener(this));
			infoLabel.setFont(new Font("SansSerif", Font.PLAIN, 12));
			infoLabel.setText("Please select nodes to block:");
			addAllButton.setText("Add All >>");
			addAllButton.addActionListener(new BlockListMoveAllListener(this));
			// Remove starts disabled, and no method of this class enables it again.
			removeButton.setEnabled(false);
			removeButton.setSelected(false);
			removeButton.setText("<< Remove");
			removeButton.addActionListener(new ListMoveListener(this));
			removePanel.setLayout(listsLayout);
			removeAllButton.setText("<< Remove All");
			removeAllButton.addActionListener(new BlockListTransferListener(this));
			buttonLayout.setAlignment(FlowLayout.CENTER);
			getContentPane().add(listsPanel);
			// listsPanel stacks three rows in column 0: the prompt in row 0, the list area in row
			// 1 and the OK/Cancel row in row 2. Only the list area has weighty 1.0, so it alone
			// takes extra height; the button row is anchored to the bottom.
			listsPanel.add(infoLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 0, 10), 212, 0));
			listsPanel.add(removePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 15, 5, 10), 10, 68));
			// Inside removePanel, column 0 holds the available list, column 1 the button column
			// and column 2 the block list, with labels in row 0 above each list. Both lists have
			// weightx 1.0, so they share extra width equally while the button column, with weight
			// 0, keeps its width.
			removePanel.add(availableScroll, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 0), 130, 57));
			removePanel.add(blockScroll, new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 10), 130, 57));
			removePanel.add(availableLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
			removePanel.add(blockLabel, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			removePanel.add(addPanel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 0, 2), 20, 0));
			// Buttons stack by gridy, not by the order they are added: Add (0), Add All (1),
			// Remove (2), Remove All (3). Add All has weighty 1.0 and anchor NORTH, so any extra
			// height in the column opens up below it and separates the add pair from the remove
			// pair.
			addPanel.add(addButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 40, 0));
			addPanel.add(removeAllButton, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 0, 0), 7, 0));
			addPanel.add(addAllButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
					,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(2, 0, 0, 0), 24, 0));
			addPanel.add(removeButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 0));
			listsPanel.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
					,GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 313, 0));
			buttonPanel.add(okButton, null);
			buttonPanel.add(cancelButton, null);
			// pack sizes the dialog from the preferred sizes, including the ipadx and ipady
			// padding given above, so it must come after every add.
			pack();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Creates a modeless dialog with no owner and an empty title.
	 */
	public BlockList()
	{

		this(null, "", false);
	}

	/**
	 * Appends to the current models instead of replacing them. Every element of block goes to the
	 * block model, then each element of aps not equal to one already blocked goes to the available
	 * model. Example: aps [A, B, C] and block [B] give available [A, C] and blocked [B]. A blocked
	 * entry that is absent from aps still appears on the right, and an unblocked duplicate in aps
	 * appears twice on the left.
	 */
	final void updateLists(Vector aps, Vector block)
	{

		Object[] blockAps = block.toArray();
		Object[] allAps = aps.toArray();

		for(int i=0; i < blockAps.length; i++)
		{

			blockModel.addElement(blockAps[i]);
		}

		for(int i=0; i < allAps.length; i++)
		{

			// contains compares with equals, so the split depends on the element type's equals,
			// and each test scans the whole block model.
			if(!blockModel.contains(allAps[i]))
			{

				availableModel.addElement(allAps[i]);
			}
		}

		// Installing the models replaces the empty defaults, and the lists then follow later
		// changes made to these models.
		availableList.setModel(availableModel);
		blockList.setModel(blockModel);
	}
}
