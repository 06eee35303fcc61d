package lordafen;

import static lordafen.PageDriver.find;
import static lordafen.PageDriver.get;
import static lordafen.PageDriver.onEdt;
import static lordafen.PageDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.adventnet.snmp.beans.SnmpTarget;

/**
 * The AP Configurator frame against the access point stand-in: Home, the tree and the menus as the
 * AP's mode sets them, navigation, expand and collapse, About and Exit.
 */
public class apMainFrameTest {

    private static PageDriver d;

    @BeforeClass
    public static void open() throws Exception {
        d = PageDriver.open();
    }

    @AfterClass
    public static void close() throws Exception {
        d.close();
    }

    @Test(timeout = 30000)
    public void gatewayTreeAndMenusOfferTheSamePagesAndExpandAndCollapse() throws Exception {
        List<String> tree = leaves((DefaultMutableTreeNode) d.frame.tree.getModel().getRoot());
        List<String> menus = menuItems(d.frame.getJMenuBar());
        // Home exists only in the tree, and Exit and About only in the menus. The rest must match
        // one to one.
        tree.remove("Home");
        menus.remove("Exit");
        menus.remove("About");
        Collections.sort(tree);
        Collections.sort(menus);
        assertEquals(tree, menus);
        assertTrue(menus.containsAll(List.of("WAN Type", "PPTP Server", "User Group", "Multicast", "OSPFD", "Ebtables")));
        assertFalse(menus.contains("DDNS") || menus.contains("DHCP Relay"));

        int collapsed = d.frame.tree.getRowCount();
        d.press(d.frame.getContentPane(), "Expand All");
        // Expand All must add more than 40 rows, and Collapse All must bring back exactly the
        // starting count.
        waitFor(() -> d.frame.tree.getRowCount() > collapsed + 40, 5000);
        d.press(d.frame.getContentPane(), "Collapse All");
        waitFor(() -> d.frame.tree.getRowCount() == collapsed, 5000);
    }

    @Test(timeout = 30000)
    public void pagesOpenFromMenuAndTreeAndHomePollsTheUptimeAgain() throws Exception {
        d.show("Ebtables");   // from the menu; each page's own test checks its load
        // Cleared first so selecting row 0 counts as a change even when Home is already selected.
        onEdt(() -> d.frame.tree.setSelectionPath(null));
        onEdt(() -> d.frame.tree.setSelectionRow(0));   // the tree's first leaf, Home
        JTextField uptime = get(d.frame, "uptimeField");
        // Emptied so the wait only passes on a value the polling writes again.
        onEdt(() -> uptime.setText(""));
        waitFor(() -> uptime.getText().endsWith("seconds"), 5000);
        assertFalse(d.frame.statusPanel.isVisible());
    }

    @Test(timeout = 30000)
    public void aboutShowsTheAboutBox() throws Exception {
        JMenuItem about = find(d.frame.getJMenuBar(), JMenuItem.class, i -> "About".equals(i.getText()));
        // Clicked later so that a box which blocks does not hold the test thread.
        SwingUtilities.invokeLater(about::doClick);
        MainFrame_AboutBox box = PageDriver.window(MainFrame_AboutBox.class);
        onEdt(find(box.getContentPane(), JButton.class, b -> "OK".equals(b.getText()))::doClick);
        assertFalse(box.isDisplayable());
    }

    @Test(timeout = 30000)
    public void relayModeOffersDdnsAndNetworkAndExitStopsPolling() throws Exception {
        d.frame.target.setObjectID(PageDriver.E + "2.1.8.0");
        d.frame.target.snmpSet("2");
        apMainFrame relay = null;
        try {
            SnmpTarget target = PageDriver.target();
            onEdt(() -> new apConfiguratorApp(target));
            for (Window w : Window.getWindows())
                if (w instanceof apMainFrame && w.isShowing() && w != d.frame)
                    relay = (apMainFrame) w;
        } finally {
            d.frame.target.setObjectID(PageDriver.E + "2.1.8.0");
            d.frame.target.snmpSet("1");
        }
        assertEquals("Relay", ((JTextField) get(relay, "modeField")).getText());
        List<String> menus = menuItems(relay.getJMenuBar());
        assertTrue(menus.containsAll(List.of("Network", "DDNS", "DHCPD")));
        assertFalse(menus.contains("WAN Type"));
        assertTrue(leaves((DefaultMutableTreeNode) relay.tree.getModel().getRoot()).contains("DDNS"));
        assertEquals("Cancel", ((JButton) get(get(relay, "ddnsPage"), "backButton")).getText());

        apMainFrame r = relay;
        JMenuItem exit = find(relay.getJMenuBar(), JMenuItem.class, i -> "Exit".equals(i.getText()));
        onEdt(exit::doClick);
        assertFalse(r.isDisplayable());
        // Exit must stop this frame's polling as well as dispose it.
        assertFalse(r.pollThread.running);
    }

    private static List<String> leaves(DefaultMutableTreeNode node) {
        List<String> names = new ArrayList<>();
        if (node.isLeaf())
            names.add(node.toString());
        for (int i = 0; i < node.getChildCount(); i++)
            names.addAll(leaves((DefaultMutableTreeNode) node.getChildAt(i)));
        return names;
    }

    private static List<String> menuItems(Container bar) {
        List<String> names = new ArrayList<>();
        for (Component c : bar instanceof JMenu ? ((JMenu) bar).getMenuComponents() : bar.getComponents())
            if (c instanceof JMenu)
                names.addAll(menuItems((JMenu) c));
            else if (c instanceof JMenuItem)
                names.add(((JMenuItem) c).getText());
        return names;
    }
}
