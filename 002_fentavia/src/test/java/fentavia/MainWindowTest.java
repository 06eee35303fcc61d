/*
 * Exercises jobs of the console's main window that need no access point, from creating and
 * arranging maps to the dialogs and tools reached from its menus. One MeshMainFrame is opened for
 * the whole class and disposed at the end, so each test undoes what it adds. It closes the maps it
 * opened, restores the Data files it rewrote and deletes the files it wrote. The Gui helpers press
 * buttons, wait for windows, answer dialogs and read private fields. click() here sends a mouse
 * click to whatever component is drawn at a point of its target, as a real click would.
 */
package fentavia;

import static fentavia.Gui.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs of the console's main window that need no access point: maps, views, tabs, side sections,
 * the status log, About, Legend, map customization and the performance analysis filter.
 */
public class MainWindowTest {

    private static MeshMainFrame frame;

    @BeforeClass
    public static void openConsole() throws Exception {
        frame = console();
    }

    @AfterClass
    public static void closeConsole() throws Exception {
        onEdt(frame::dispose);
    }

    /** Clicks c as a user does, on its icon at its left end: the click goes to what is shown there. */
    private static void click(Component c) throws Exception {
        // The point lies 8 pixels in from the left, or at the middle when the component is
        // narrower (x = 8 on a 100-pixel label, x = 5 on a 10-pixel one), at half height,
        // converted to root coordinates; getDeepestComponentAt then picks what is actually there.
        onEdt(() -> {
            Component root = SwingUtilities.getRoot(c);
            Point p = SwingUtilities.convertPoint(c, Math.min(c.getWidth() / 2, 8), c.getHeight() / 2, root);
            Component at = SwingUtilities.getDeepestComponentAt(root, p.x, p.y);
            at.dispatchEvent(new MouseEvent(at, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
    }

    private static String eventLog() throws Exception {
        // Status tab 0 holds the console's own event log, and each map adds a tab after it.
        return call(() -> ((TextPaneContainer) frame.statusTabs.getComponent(0)).logArea.getText());
    }

    @Test(timeout = 60000)
    public void createMapCheckingItsNameThenLogToItsStatusTabAndViewTheLogFile() throws Exception {
        String name = "MapOne";
        press(get(frame, "newMapButton"));
        NewMapDialog dialog = window(NewMapDialog.class, null);
        JTextField nameField = get(dialog, "nameField");
        JButton ok = get(dialog, "okButton");
        // The dialog rejects "ab" as too short and a name with a hyphen as containing a special
        // character; each shows an Error box, which dismiss closes and whose message it returns.
        onEdt(() -> nameField.setText("ab"));
        press(ok);
        assertEquals("Name too short.\nPlease try again.", dismiss("Error"));
        onEdt(() -> nameField.setText("bad-name"));
        press(ok);
        assertEquals("No special character allowed!\nPlease try again.", dismiss("Error"));
        onEdt(() -> nameField.setText(name));
        press(ok);
        waitFor(() -> frame.statusTabs.getTabCount() == 2, 10000);
        // With no other map open, the new map is the desktop's only component.
        MapContainer map = (MapContainer) frame.cascadeDesktop.getComponent(0);
        assertEquals(name, map.getName());
        assertEquals(name, frame.statusTabs.getTitleAt(1));
        assertTrue(eventLog().contains("New Map Added: 'MapOne'"));

        // a map's messages go to its status tab and its file in Status_Log
        File log = new File("Status_Log/" + new SimpleDateFormat("yyyyMMMdd").format(new Date()) + "_" + name + "_log.txt");
        log.delete();
        // The message must reach both the map's status tab and its log file.
        onEdt(() -> frame.setStatusMsg(name, "probe message", 2));
        assertTrue(((TextPaneContainer) frame.statusTabs.getComponent(1)).logArea.getText().contains("probe message"));
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("probe message"));
        // View | View Log Files shows it
        press(get(frame, "viewLogItem"));
        ViewLogDialog viewer = window(ViewLogDialog.class, "View Log Files");
        javax.swing.JTextArea text = get(viewer, "logTextArea");
        press(get(viewer, "browseButton"));
        choose("Open", log);
        waitFor(() -> text.getText().contains("probe message"), 5000);
        onEdt(viewer::dispose);
        log.delete();
        onEdt(map::closeMap);
        // The close is awaited so that later tests start with an empty desktop.
        waitFor(() -> frame.cascadeDesktop.getComponentCount() == 0, 10000);
    }

    @Test(timeout = 30000)
    public void tileAndCascadeViewsAndStatusTabsSelectTheirMap() throws Exception {
        onEdt(() -> {
            frame.addMap("TileA");
            frame.addMap("TileB");
        });
        // Tile moves both maps into tileDesktop and makes it desktopPanel's first child; tileItem
        // becomes selected along with it.
        press(get(frame, "tileButton"));
        waitFor(() -> frame.tileDesktop.getComponentCount() == 2, 5000);
        assertSame(frame.tileDesktop, frame.desktopPanel.getComponent(0));
        assertTrue(((AbstractButton) get(frame, "tileItem")).isSelected());
        // Status tab 1 belongs to the first map, so selecting the tab selects that map's frame;
        // likewise tab 2 maps to cascade index 1.
        onEdt(() -> frame.statusTabs.setSelectedIndex(1));
        assertTrue(((MapContainer) frame.tileDesktop.getComponent(0)).isSelected());

        press(get(frame, "cascadeItem"));
        waitFor(() -> frame.cascadeDesktop.getComponentCount() == 2, 5000);
        assertSame(frame.cascadeDesktop, frame.desktopPanel.getComponent(0));
        onEdt(() -> frame.statusTabs.setSelectedIndex(2));
        assertEquals(1, frame.cascadeDesktop.getSelectedIndex());
        onEdt(() -> frame.statusTabs.setSelectedIndex(1));
        assertEquals(0, frame.cascadeDesktop.getSelectedIndex());
        // Index 1 is closed before index 0, so that index 0 still points at a map when it is
        // reached.
        onEdt(() -> {
            ((MapContainer) frame.cascadeDesktop.getComponent(1)).closeMap();
            ((MapContainer) frame.cascadeDesktop.getComponent(0)).closeMap();
        });
    }

    @Test(timeout = 20000)
    public void viewMenuAndTabsSwitchTheRightHandView() throws Exception {
        // The view items and mainTabs stay in step: the MIB view is tab 1, alarms are tab 2 and
        // the map view is tab 0.
        press(frame.mibViewItem);
        waitFor(() -> frame.mibPanel.isShowing(), 5000);
        assertEquals(1, frame.mainTabs.getSelectedIndex());
        press(frame.alarmViewItem);
        waitFor(() -> frame.alarmPanel.isShowing(), 5000);
        assertEquals(2, frame.mainTabs.getSelectedIndex());
        onEdt(() -> frame.mainTabs.setSelectedIndex(1));
        waitFor(() -> frame.mibPanel.isShowing() && frame.mibViewItem.isSelected(), 5000);
        press(frame.mapViewItem);
        waitFor(() -> frame.desktopPanel.isShowing(), 5000);
        assertEquals(0, frame.mainTabs.getSelectedIndex());
    }

    @Test(timeout = 20000)
    public void sideSectionTitlesCollapseAndExpandTheirSection() throws Exception {
        JLabel[] titles = {frame.snmpToggleLabel, frame.severityToggleLabel, frame.liveStatToggleLabel,
                frame.clientPropertiesLabel, frame.clientSignalLabel};
        JComponent[] sections = {frame.trapSettingsPanel, frame.severityCheckPanel, frame.alarmSettingsBody,
                frame.propertiesCards, frame.strengthCards};
        for (int i = 0; i < titles.length; i++) {
            int tab = i < 3 ? 2 : 0; // the trap viewer's sections, then the map view's
            // A section must be showing before its title is clicked, so the tab that holds it is
            // selected first.
            onEdt(() -> frame.mainTabs.setSelectedIndex(tab));
            assertTrue(sections[i].isVisible());
            // Each click on a title toggles its section and swaps the title's icon between
            // expandIcon and collapseIcon.
            click(titles[i]);
            assertFalse(sections[i].isVisible());
            assertSame(frame.expandIcon, titles[i].getIcon());
            click(titles[i]);
            assertTrue(sections[i].isVisible());
            assertSame(frame.collapseIcon, titles[i].getIcon());
        }
        // Tab 0 is selected again for the tests that follow.
        onEdt(() -> frame.mainTabs.setSelectedIndex(0));
    }

    @Test(timeout = 10000)
    public void theBeepLevelSliderSetsTheTrapViewersBeepLevel() throws Exception {
        JSlider beepLevel = get(frame, "beepLevelSlider");
        // The slider's value reaches the alarm panel's private beepLevel field; the slider is set
        // to 2 afterwards.
        onEdt(() -> beepLevel.setValue(4));
        assertEquals(4, (int) get(frame.alarmPanel, "beepLevel"));
        onEdt(() -> beepLevel.setValue(2));
    }

    @Test(timeout = 20000)
    public void aboutBoxAndLegendOpenAndClose() throws Exception {
        press(get(frame, "aboutItem"));
        MeshMainFrame_AboutBox about = window(MeshMainFrame_AboutBox.class, "About");
        // About and Legend close through their own buttons, found by their text.
        press(button(about.getContentPane(), "OK"));
        waitFor(() -> !about.isShowing(), 5000);

        press(get(frame, "legendItem"));
        MapLegend legend = window(MapLegend.class, "Legend");
        assertNotNull(find(legend.getContentPane(), JLabel.class, l -> "Solid Link".equals(l.getText())));
        assertNotNull(find(legend.getContentPane(), JLabel.class, l -> "Relay (Inaccessible)".equals(l.getText())));
        press(button(legend.getContentPane(), "Close"));
        waitFor(() -> !legend.isShowing(), 5000);
    }

    @Test(timeout = 30000)
    public void customizeMapChangesIconsAndLabelAndSavesThem() throws Exception {
        File nodeFile = new File("Data/nodeDetails.DAT"), linkFile = new File("Data/linkDetails.DAT");
        // Both Data files are backed up first, because the tool reads them and saves over them.
        byte[] nodeBackup = Files.readAllBytes(nodeFile.toPath()), linkBackup = Files.readAllBytes(linkFile.toPath());
        File png = File.createTempFile("icon", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // saved settings it can't read: a warning each, then the defaults
        Files.write(nodeFile.toPath(), new byte[] {1});
        Files.write(linkFile.toPath(), new byte[] {1});
        press(get(frame, "customizeMapItem"));
        // The originals are written back right after the warnings, even if a check fails.
        try {
            assertTrue(answer("Warning", JOptionPane.OK_OPTION).startsWith("The node data file cannot be read!"));
            assertTrue(answer("Warning", JOptionPane.OK_OPTION).startsWith("The link data file cannot be read!"));
        } finally {
            Files.write(nodeFile.toPath(), nodeBackup);
            Files.write(linkFile.toPath(), linkBackup);
        }
        MapCustomizationTool unread = window(MapCustomizationTool.class, "Map Customization Tool");
        // With unreadable files, icon 14 keeps its default image and the solid link thickness
        // field shows 1.6.
        assertEquals("img/aprouter.gif", unread.nodeIcons[14].getDescription());
        assertEquals("1.6", ((JTextField) get(unread, "solidThicknessField")).getText());
        press(get(unread, "closeButton"));
        waitFor(() -> !unread.isShowing(), 5000);
        press(get(frame, "customizeMapItem"));
        MapCustomizationTool tool = window(MapCustomizationTool.class, "Map Customization Tool");
        try {
            // modes 0-5 show an accessible and an inaccessible icon, later modes one
            onEdt(() -> tool.modeCombo.setSelectedIndex(8));
            assertSame(tool.nodeIcons[14], tool.okIconLabel.getIcon());
            assertFalse(tool.nokIconLabel.isVisible());
            press(get(tool, "nodeDefaultButton"));
            waitFor(() -> "img/aprouter.gif".equals(tool.nodeIcons[14].getDescription()), 5000);
            onEdt(() -> tool.modeCombo.setSelectedIndex(1));
            assertSame(tool.nodeIcons[3], tool.nokIconLabel.getIcon());
            assertTrue(tool.nokIconLabel.isVisible());

            // Clicking the inaccessible icon selects the icon that the update then replaces with
            // the temporary PNG.
            click(tool.nokIconLabel);
            onEdt(() -> tool.srcField.setText(png.getPath()));
            press(get(tool, "nodeUpdateButton"));
            waitFor(() -> png.getPath().equals(tool.nodeIcons[3].getDescription()), 5000);
            assertSame(tool.nodeIcons[3], tool.nokIconLabel.getIcon());
            onEdt(() -> tool.showLabelBox.setSelected(false));
            press(get(tool, "useDefaultButton"));
            JButton save = get(tool, "saveButton");
            // Save is clicked inside one event-thread task and the files are read back at once, so
            // the save must finish within that click.
            onEdt(save::doClick);
            // The saved node is read back as a single serialized object, and the checks on it
            // expect its state to be false and its relay icon to carry the PNG path.
            ApUnitClass node = (ApUnitClass) readObject(nodeFile);
            assertFalse(node.getState());
            assertEquals(png.getPath(), node.getRelayuIcon().getDescription());
            assertEquals(java.awt.Color.blue, ((LinkClass) readObject(linkFile)).getLinkColor2());
        } finally {
            press(get(tool, "closeButton"));
            waitFor(() -> !tool.isShowing(), 5000);
            // The Data files are restored and the PNG removed, even when a check fails.
            Files.write(nodeFile.toPath(), nodeBackup);
            Files.write(linkFile.toPath(), linkBackup);
            png.delete();
        }
    }

    /**
     * Any read error returns null, so the assertions on the result fail instead of throwing.
     */
    private static Object readObject(File f) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    @Test(timeout = 30000)
    public void performanceAnalysisSettingsFilterLeavesOutTheFilteredItem() throws Exception {
        // Two tab-separated records for NodeA, one for each of its neighbours, nbrA and nbrB.
        File stat = new File("Statistic/NodeA_2009Mar14.stat");
        Files.write(stat.toPath(), ("NodeA\t2009-3-14-8-5\t0\tnbrA\t40\n"
                + "NodeA\t2009-3-14-8-5\t0\tnbrB\t35\n").getBytes());
        try {
            press(get(frame, "perfAnalysisItem"));
            PerformanceAnalysis analysis = window(PerformanceAnalysis.class, "Perfomace Analysis");
            press(get(analysis, "browseButton"));
            choose("Load Statistic File", stat);
            press(get(analysis, "generateButton"));
            // The neighbour chart has one series per neighbour, so the two records give 2.
            waitFor(() -> neighbourSeries(analysis) == 2, 10000);

            press(get(analysis, "settingsButton"));
            PerformanceAnalysisSettings settings = window(PerformanceAnalysisSettings.class, "Settings");
            onEdt(() -> {
                settings.graphTypeComboBox.setSelectedItem("Neighbour");
                settings.itemTextField.setText("nbrA");
                ((JButton) button(settings.getContentPane(), "Add")).doClick();
            });
            // A filter entry reads node -> graph type -> item; once OK is pressed, the nbrA series
            // is left out and 1 series remains.
            assertEquals("NodeA -> Neighbour -> nbrA", settings.filterListModel.get(0));
            press(button(settings.getContentPane(), "OK"));
            waitFor(() -> !settings.isShowing() && neighbourSeries(analysis) == 1, 10000);
            onEdt(analysis::dispose);
        } finally {
            stat.delete();
        }
    }

    /** The number of series in the "Neighbour Node" chart of the analysis, or -1. */
    private static int neighbourSeries(PerformanceAnalysis analysis) {
        // Searches the chart area for the panel whose chart is titled Neighbour Node; -1 means the
        // chart is not drawn yet, so the waits keep polling.
        ChartPanel chart = find(analysis.chartArea, ChartPanel.class,
                c -> c.getChart().getTitle() != null && "Neighbour Node".equals(c.getChart().getTitle().getText()));
        return chart == null ? -1 : ((XYDataset) chart.getChart().getXYPlot().getDataset()).getSeriesCount();
    }
}
