/*
 * A panel built in one of two modes. Bar mode shows a title, a signal bar and a value text, set
 * through setItem, setBarValue and setValue. Tree mode shows a header over one JTree per station,
 * filled by createNode or replaced by createFailedFrame. Calling the other mode's methods changes
 * components that were never added.
 */
package fentavia;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

public class barContainer extends JPanel {
  
	// type 0 builds a signal bar row, any other type builds the client tree panel
	public barContainer(int type){
		// A failure during layout setup is printed, and the panel is left partly built.
		try  {
			if(type == 0)
				jbInit();
			else
				jbInitTree();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
  }
  
  private JLabel titleLabel = new JLabel();
  private JLabel valueLabel = new JLabel();
  private signalBar signalBar = new signalBar();
  
  /**
   * These are the tree-mode parts. root holds the station node currently being filled and carries
   * over between createNode calls.
   */
  private JLabel headerLabel = new JLabel();
  private DefaultMutableTreeNode root;
  private JPanel treePanel = new JPanel();
  private VerticalFlowLayout treeLayout = new VerticalFlowLayout();
  private NoHighlightTreeCellRenderer renderer;
  private BorderLayout borderLayout = new BorderLayout();
  
  private JPanel centerPanel = new JPanel();
  private GridBagLayout centerLayout = new GridBagLayout();
  private JPanel valuePanel = new JPanel();
  private  BorderLayout valueLayout = new BorderLayout();
  private GridBagLayout mainLayout = new GridBagLayout();

  private void jbInit() throws Exception  {
    this.setLayout(mainLayout);
    titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    valueLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    this.setMinimumSize(new Dimension(30, 10));
    this.setOpaque(false);
    // A preferred width of 0 leaves the width to the parent layout, so only the 10-pixel height is
    // requested.
    this.setPreferredSize(new Dimension(0,10));
    titleLabel.setSize(new Dimension(20,10));
    centerPanel.setLayout(centerLayout);
    valuePanel.setLayout(valueLayout);
    valueLabel.setMaximumSize(new Dimension(30, 15));
    valueLabel.setMinimumSize(new Dimension(30, 15));
    // A fixed 87-pixel title with weightx 0 keeps the bars in stacked rows lined up, while the
    // value panel with weightx 1 takes the remaining width.
    titleLabel.setMaximumSize(new Dimension(87, 15));
    titleLabel.setMinimumSize(new Dimension(87, 15));
    valuePanel.setOpaque(false);
    centerPanel.setOpaque(false);
    this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 3, 0, 3), 0, 0));
        this.add(valuePanel, 
      new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 3), 0, 0));
    valuePanel.add(centerPanel, BorderLayout.CENTER); 
    // An ipadx of 68 gives the bar 68 extra pixels of internal width.
    centerPanel.add(signalBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 3), 68, 0));
    valuePanel.add(valueLabel, BorderLayout.EAST);
  }
  
  private void jbInitTree() throws Exception  {
	this.setLayout(borderLayout);
   
    borderLayout.setHgap(10);
    renderer = new NoHighlightTreeCellRenderer();
    renderer.setLeafIcon(new ImageIcon("./img/leaf.gif"));
    renderer.setOpenIcon(null);
    renderer.setClosedIcon(null);

    this.setOpaque(false);
    
    headerLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    this.add(headerLabel, BorderLayout.NORTH);
    this.add(treePanel, BorderLayout.CENTER);
    // VerticalFlowLayout stacks each station tree that createNode adds below the header.
    treePanel.setLayout(treeLayout);
    treePanel.setOpaque(false);
  }

  //Creating root node for tree
  public void createNode(Vector value){ 
  	
  	// Each row of value is a Vector read at index 0 (station header), 1 (client MAC), 2 (channel),
  	// 3 (rate) and 5 (idle time). A header that differs from the previous row's starts a new
  	// JTree, so the rows of one station must be consecutive or that station gets several trees.
  	String station = "";
  	int nodeCount = 0;
  	JTree item_tree = null;
  	JTree cl_tree;
  	for(int i=0;i<value.size();i++){
  		Object clientHeader = ((Vector)value.get(i)).get(0);
  		Object clientMAC = ((Vector)value.get(i)).get(1);
  		Object channel = ((Vector)value.get(i)).get(2);
  		Object rate = ((Vector)value.get(i)).get(3);
  		Object timeout = ((Vector)value.get(i)).get(5);
  		
  		//Create new root node
  		if(!station.equals(clientHeader)){
  			
  			//fill empty root node with "No Client"
  			if(root!=null && root.getChildCount()==0){
  				DefaultMutableTreeNode emp = new DefaultMutableTreeNode("No Client");
  				root.add(emp);
  			}
  			
  			station = clientHeader.toString();
			root = new DefaultMutableTreeNode("");
			cl_tree = new JTree();
  			cl_tree = new JTree(root);
  			
  			cl_tree.setFont(new Font("Dialog",Font.PLAIN, 10));
  	  	    cl_tree.setForeground(Color.blue);
  	  		cl_tree.setRowHeight(13);
			// Each tree reports its expansions to a TreeExpansionResizeListener that holds this
			// panel.
			cl_tree.addTreeExpansionListener(new TreeExpansionResizeListener(this));
  	  		cl_tree.setShowsRootHandles(true);
  	  		cl_tree.setOpaque(false);
  	  		cl_tree.getSelectionModel()
            					.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
  	  		cl_tree.putClientProperty("JTree.lineStyle", "Angled");
  	  		//Render client tree node
  	  		cl_tree.setCellRenderer(renderer);
  	    
  	  		treePanel.add(cl_tree,null);
  	  		
			// Replaces the empty placeholder label with the station header as the root's user
			// object.
			root.setUserObject(clientHeader);
			nodeCount++;
		}

  		DefaultMutableTreeNode client = new DefaultMutableTreeNode(clientMAC);
  		root.add(client);
		// Each client node gets three leaf children: channel 6 gives "Channel:   6", and rate 54
		// gives "Datarate:   54 Mbps".
		client.add(new DefaultMutableTreeNode("Channel:   "+channel));
		client.add(new DefaultMutableTreeNode("Datarate:   "+rate+
										 			" Mbps"));
		client.add(new DefaultMutableTreeNode("Idle Time: "+timeout+" s"));
		
  	}
 	// The height grows by 24 pixels per station tree on top of 14, so three stations give 86.
 	this.setMinimumSize(new Dimension(30,14+nodeCount*24));
  }
  
  public void setValue(String txt){
  	valueLabel.setText(txt);
  
  	// Only the exact text "Failed" turns the title red, and later values do not turn it back.
  	if(txt.equals("Failed"))
  		this.titleLabel.setForeground(Color.red);
  }
  	
  
  //Replace the trees with a failure or "no client" message
  public void createFailedFrame(String txt, boolean disable){
  	
  	
  	this.setTitle(txt);
  	
  	JLabel text = new JLabel();
  	if(disable){
  		text.setText("- Failed to read - ");
  		text.setForeground(Color.RED);
  	}
  	else{
  		text.setText(" - No Client Found -");
  		text.setForeground(Color.BLACK);
  	}
  	// Switches treePanel to FlowLayout and removes the trees, so only the message remains. disable
  	// chooses the red read-failure text over the black no-client text.
  	this.treePanel.setLayout(new FlowLayout());
  	this.treePanel.removeAll();
  	this.treePanel.add(text);
  	
  }
  
  public void setValueForeground(Color color){
  	valueLabel.setForeground(color);
  	titleLabel.setForeground(color);
  }
  
  
  public void setItem(String item){
  	titleLabel.setText(item);
  }
  public void setBarValue(int value, int maxValue){
  	signalBar.setMaximum(maxValue);
  	signalBar.setValue(value);
  }

  public void setTitle(String title){
  	headerLabel.setText(title);
  }
}
