package lordafen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.smi.Address;

import com.adventnet.snmp.beans.SnmpTarget;

import standin.AccessPointStandIn;

/**
 * Test helper: starts the access point stand-in on loopback and the AP Configurator on it, as the
 * console does (apConfiguratorApp with a checked target), and drives the frame's pages from the
 * test thread. Modal dialogs are answered by finding their window.
 */
final class PageDriver {

    static final String E = ".1.3.6.1.4.1.14125.1.";

    final AccessPointStandIn ap;
    final apMainFrame frame;

    private PageDriver(AccessPointStandIn ap, apMainFrame frame) {
        this.ap = ap;
        this.frame = frame;
    }

    /** The stand-in and the frame on it; SNMP v2c with the read-write community. */
    static PageDriver open() throws Exception {
        return open(null);
    }

    /** The same, with the stand-in's iomap (1.1.3.0) set to the text given first, unless null. */
    static PageDriver open(String iomap) throws Exception {
        return iomap == null ? openAt() : openAt("1.1.3.0", iomap);
    }

    /** The same, with the stand-in's objects E + suffix set first: suffix, value, suffix, value... */
    static PageDriver openAt(String... suffixAndValue) throws Exception {
        AccessPointStandIn ap = AccessPointStandIn.start("0.0.0.0");
        SnmpTarget target = target();
        target.loadMibs(apconfiguratorConstant.MIB);
        for (int i = 0; i < suffixAndValue.length; i += 2) {
            target.setObjectID(E + suffixAndValue[i]);
            target.snmpSet(suffixAndValue[i + 1]);
        }
        onEdt(() -> new apConfiguratorApp(target));
        apMainFrame frame = null;
        for (Window w : Window.getWindows())
            if (w instanceof apMainFrame && w.isShowing())
                frame = (apMainFrame) w;   // the newest
        if (frame != null)
            return new PageDriver(ap, frame);
        ap.stop();
        throw new AssertionError("no AP Configurator window");
    }

    /** A target on the stand-in, SNMP v2c with the read-write community. */
    static SnmpTarget target() {
        SnmpTarget target = new SnmpTarget();
        target.setSnmpVersion(1);
        target.setTargetHost("127.0.0.1");
        target.setCommunity("private");
        return target;
    }

    void close() throws Exception {
        frame.pollThread.running = false;
        onEdt(frame::dispose);
        ap.stop();
    }

    /** The stand-in's value of the enterprise object E + suffix. */
    String value(String suffix) {
        return ap.value(E + suffix);
    }

    /** Opens the page through its menu item, or its tree leaf, and waits for its load. */
    <T extends Component> T show(String name) throws Exception {
        onEdt(() -> frame.loadPage("Home"));
        JMenuItem item = find(frame.getJMenuBar(), JMenuItem.class, i -> !(i instanceof JMenu) && name.equals(i.getText()));
        if (item != null) {
            JMenuItem m = item;
            onEdt(m::doClick);
        } else {
            onEdt(() -> frame.tree.setSelectionPath(leaf((DefaultMutableTreeNode) frame.tree.getModel().getRoot(), name)));
        }
        waitFor(() -> !frame.statusField.getText().equals("Loading..."), 10000);
        onEdt(() -> { });   // the rest of the page's shown handler
        for (Component c : frame.cardPanel.getComponents())
            if (c.isVisible()) {
                @SuppressWarnings("unchecked")
                T page = (T) c;
                return page;
            }
        throw new AssertionError("no page shown for " + name);
    }

    private static TreePath leaf(DefaultMutableTreeNode node, String name) {
        if (node.isLeaf() && name.equals(node.toString()))
            return new TreePath(node.getPath());
        for (int i = 0; i < node.getChildCount(); i++) {
            TreePath p = leaf((DefaultMutableTreeNode) node.getChildAt(i), name);
            if (p != null)
                return p;
        }
        return null;
    }

    /** Clears the status bar, then presses the button (later, so a dialog it opens doesn't block). */
    void press(Container page, String text) throws Exception {
        AbstractButton b = find(page, AbstractButton.class, x -> text.equals(x.getText()) && x.isShowing());
        assertNotNull("button " + text, b);
        onEdt(() -> frame.statusField.setText(""));
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Chooses the action (1 Add, 2 Edit, 3 Delete) of a table page and presses its ">>". */
    void action(Container page, javax.swing.JComboBox<?> actions, int index) throws Exception {
        onEdt(() -> actions.setSelectedIndex(index));
        press(page, ">>");
    }

    /** Types into text fields of the page, private ones too: name, text, name, text... */
    static void type(Object page, String... nameAndText) throws Exception {
        for (int i = 0; i < nameAndText.length; i += 2) {
            javax.swing.text.JTextComponent f = get(page, nameAndText[i]);
            String text = nameAndText[i + 1];
            onEdt(() -> f.setText(text));
        }
    }

    /** Waits for the status bar to read so, e.g. "Save.. OK!". */
    /** Counts the SET requests that reach the stand-in from now on. */
    AtomicInteger countSets() throws Exception {
        Snmp snmp = get(ap, "snmp");
        AtomicInteger sets = new AtomicInteger();
        snmp.removeCommandResponder(ap);
        snmp.addCommandResponder(new CommandResponder() {
            @Override
            public <A extends Address> void processPdu(CommandResponderEvent<A> e) {
                if (e.getPDU() != null && e.getPDU().getType() == PDU.SET)
                    sets.incrementAndGet();
            }
        });
        snmp.addCommandResponder(ap);
        return sets;
    }

    void status(String text) throws Exception {
        waitFor(() -> text.equals(frame.statusField.getText()), 10000);
        onEdt(() -> { });   // the rest of the handler that set it
    }

    /** Selects the row of the table whose column holds the text. */
    static void selectRow(JTable table, int column, String text) throws Exception {
        onEdt(() -> {
            for (int r = 0; r < table.getRowCount(); r++)
                if (text.equals(String.valueOf(table.getValueAt(r, column))))
                    table.setRowSelectionInterval(r, r);
        });
        waitFor(() -> table.getSelectedRow() != -1, 5000);
    }

    static int rowOf(JTable table, int column, String text) {
        for (int r = 0; r < table.getRowCount(); r++)
            if (text.equals(String.valueOf(table.getValueAt(r, column))))
                return r;
        return -1;
    }

    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline)
                fail("condition not met within " + millis + " ms");
            Thread.sleep(20);
        }
    }

    /** The showing window of that class, waited for. */
    static <T extends Window> T window(Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    found[0] = w;
            return found[0] != null;
        }, 5000);
        return type.cast(found[0]);
    }

    /** Answers the option pane titled so with the value given; returns its message. */
    static String answer(String title, Object value) throws Exception {
        JDialog[] dialog = new JDialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                    dialog[0] = (JDialog) w;
            return dialog[0] != null;
        }, 10000);
        JOptionPane pane = find(dialog[0], JOptionPane.class, p -> true);
        onEdt(() -> pane.setValue(value));
        return String.valueOf(pane.getMessage());
    }

    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
                : root.getComponents();
        for (Component c : children) {
            if (type.isInstance(c) && test.test(type.cast(c)))
                return type.cast(c);
            if (c instanceof Container) {
                T t = find((Container) c, type, test);
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    /** A field of the object, private ones too. */
    static <T> T get(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                @SuppressWarnings("unchecked")
                T t = (T) f.get(o);
                return t;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
