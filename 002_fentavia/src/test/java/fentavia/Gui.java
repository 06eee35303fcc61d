package fentavia;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.PopupMenu;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: drives the console's Swing windows from the test thread. Modal dialogs are
 * answered by finding their window and acting on it on the event thread.
 */
final class Gui {

    private Gui() {
    }

    /** The console's main window, shown, as the program opens it behind its trial check. */
    static MeshMainFrame console() throws Exception {
        return call(() -> {
            MeshMainFrame f = new MeshMainFrame();
            f.setVisible(true);
            return f;
        });
    }

    /**
     * Must not be called on the event thread, where invokeAndWait throws.
     */
    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Runs c on the event thread and waits for it. An exception from c comes back wrapped in an
     * InvocationTargetException.
     */
    static <T> T call(Callable<T> c) throws Exception {
        // A one-slot array, because the lambda can't assign a local variable.
        Object[] result = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = c.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /** Presses the button later on the event thread, so a modal dialog it opens doesn't block. */
    static void press(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Waits for the condition, then for the event under way to end, so its handler has finished. */
    static void waitFor(BooleanSupplier condition, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline)
                fail("condition not met within " + millis + " ms");
            // Polls every 20 ms. The condition runs on the test thread, not the event thread.
            Thread.sleep(20);
        }
        onEdt(() -> { });
    }

    /** The showing window of that class (and title, unless null), waited for. */
    static <T extends Window> T window(Class<T> type, String title) throws Exception {
        Object[] found = new Object[1];
        waitFor(() -> {
            // If several windows match, the last one in getWindows order is kept.
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing() && (title == null || title.equals(titleOf(w))))
                    found[0] = w;
            return found[0] != null;
        }, 10000);
        return type.cast(found[0]);
    }

    static boolean showing(String title) {
        for (Window w : Window.getWindows())
            if (w.isShowing() && title.equals(titleOf(w)))
                return true;
        return false;
    }

    private static String titleOf(Window w) {
        // Windows that are neither Dialog nor Frame have no title, so they match only when title
        // is null.
        return w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle()
                : w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle() : null;
    }

    /** Answers the option pane titled so with the value given; returns its message. */
    static String answer(String title, Object value) throws Exception {
        JDialog dialog = window(JDialog.class, title);
        JOptionPane pane = find(dialog, JOptionPane.class, p -> true);
        // Setting the pane's value closes its dialog, as a user's choice would.
        onEdt(() -> pane.setValue(value));
        return String.valueOf(pane.getMessage());
    }

    static String dismiss(String title) throws Exception {
        // Closes the dialog as OK would and returns its message.
        return answer(title, JOptionPane.OK_OPTION);
    }

    /** Chooses the file in the file chooser dialog titled so. */
    static void choose(String title, File file) throws Exception {
        JDialog dialog = window(JDialog.class, title);
        JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
        onEdt(() -> {
            // approveSelection closes the chooser as the Open button does, so the caller sees it
            // approved.
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /**
     * Searches depth-first in component order and returns the first match or null. A match's own
     * children are not searched.
     */
    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component c : root.getComponents()) {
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

    static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    /** The text of the status tab of that title. */
    static String log(MeshMainFrame frame, String name) throws Exception {
        // Read on the event thread. If no tab has that title, "" is returned, the same as an empty
        // log.
        return call(() -> {
            for (int i = 0; i < frame.statusTabs.getComponentCount(); i++) {
                TextPaneContainer tab = (TextPaneContainer) frame.statusTabs.getComponent(i);
                if (name.equals(tab.getTitle()))
                    return tab.logArea.getText();
            }
            return "";
        });
    }

    /** Chooses the item of the node popup, named as a right click on the node names it. */
    static void pick(PopupMenu popup, String name, String item) {
        popup.setName(name);
        SwingUtilities.invokeLater(() -> popup.getActionListeners()[0]
                .actionPerformed(new ActionEvent(popup, ActionEvent.ACTION_PERFORMED, item)));
    }

    /** Types the text into the field and presses Enter there. */
    static void enter(JTextField field, String text) throws Exception {
        onEdt(() -> {
            field.setText(text);
            // Only KEY_PRESSED is sent, which is what keyPressed listeners react to. No typed or
            // released event follows.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        });
    }

    /** A field of the object, private ones too. */
    static <T> T get(Object o, String name) throws Exception {
        // Searches from the runtime class upward, so a field hidden by a subclass gives the
        // subclass's field.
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
