// Replacement for the AdventNet SNMP API: MibTree, a panel holding a JTree of the MIB modules added to
// it and their objects, from jsmiparser (the modules are loaded for the whole JVM, see MibRegistry).
package com.adventnet.snmp.ui;

import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibRegistry;
import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiSymbol;

public class MibTree extends JPanel {
  private final DefaultMutableTreeNode root = new DefaultMutableTreeNode("MIBs");
  private final JTree tree = new JTree(new DefaultTreeModel(root));
  private final Set<String> moduleNames = new LinkedHashSet<>();

  public MibTree() {
    super(new BorderLayout());
    add(new JScrollPane(tree), BorderLayout.CENTER);
  }

  public JTree getTree() {
    return tree;
  }

  /** Loads a MIB file and shows its modules. */
  public void addMib(String file) {
    for (SmiModule m : MibRegistry.load(file)) {
      moduleNames.add(m.getId());
    }
    rebuild();
  }

  /** Takes the module off the tree. */
  public void deleteMib(String moduleName) {
    moduleNames.remove(moduleName);
    rebuild();
  }

  private void rebuild() {
    root.removeAllChildren();
    for (String name : moduleNames) {
      SmiModule module = MibRegistry.module(name);
      if (module == null) {
        continue;
      }
      DefaultMutableTreeNode moduleNode = new DefaultMutableTreeNode(new MibModule(module));
      root.add(moduleNode);
      List<SmiOidValue> values = new ArrayList<>();
      for (SmiSymbol s : module.getSymbols()) {
        if (s instanceof SmiOidValue && ((SmiOidValue) s).getNode() != null) {
          values.add((SmiOidValue) s);
        }
      }
      values.sort(Comparator.comparing(v -> v.getNode().getOid(), MibTree::compare));
      Map<SmiOidNode, DefaultMutableTreeNode> placed = new HashMap<>();
      for (SmiOidValue v : values) {
        DefaultMutableTreeNode parent = moduleNode;
        for (SmiOidNode n = v.getNode().getParent(); n != null; n = n.getParent()) {
          if (placed.containsKey(n)) {
            parent = placed.get(n);
            break;
          }
        }
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(new MibNode(v));
        parent.add(node);
        placed.put(v.getNode(), node);
      }
    }
    ((DefaultTreeModel) tree.getModel()).reload();
  }

  private static int compare(int[] a, int[] b) {
    for (int i = 0; i < Math.min(a.length, b.length); i++) {
      if (a[i] != b[i]) {
        return Integer.compare(a[i], b[i]);
      }
    }
    return Integer.compare(a.length, b.length);
  }

  /** The selected object, or null when none (or a module) is selected. */
  public MibNode getSelectedMibNode() {
    TreePath path = tree.getSelectionPath();
    Object o = path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
    return o instanceof MibNode ? (MibNode) o : null;
  }

  /** The module of the selection, or null. */
  public MibModule getSelectedMibModule() {
    TreePath path = tree.getSelectionPath();
    Object o = path == null || path.getPathCount() < 2 ? null : ((DefaultMutableTreeNode) path.getPathComponent(1)).getUserObject();
    return o instanceof MibModule ? (MibModule) o : null;
  }
}
