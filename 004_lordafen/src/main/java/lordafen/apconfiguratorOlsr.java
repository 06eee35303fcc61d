/*
 * Builds a scrollable Swing form for OLSR options: an enable box, a TOS combo, willingness,
 * hysteresis, link-quality, poll-rate, TC-type and MPR inputs, and a shared key entered twice. All
 * the work happens in the constructor. It stores the SnmpTarget and interfaceStatus it is handed,
 * registers three listener objects that each receive this panel, and lays the widgets out in
 * nested GridBagLayouts. The input widgets are package-private and last as long as the panel, so
 * the listener classes in the same package can reach them directly.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class apconfiguratorOlsr extends JPanel
{
	private JLabel titleLabel = new JLabel();
	private JPanel buttonPanel = new JPanel();
	private JPanel settingsPanel = new JPanel();
	private JButton cancelButton = new JButton();
	private JButton saveButton = new JButton();
	private JLabel mprLabel = new JLabel();
	private JLabel sharedKeyLabel = new JLabel();
	private JLabel tosValueLabel = new JLabel();
	private JLabel willingnessLabel = new JLabel();
	private JLabel hysteresisHighLabel = new JLabel();
	private JLabel hysteresisLowLabel = new JLabel();
	private JLabel linkQualityTypeLabel = new JLabel();
	private JLabel linkQualitySizeLabel = new JLabel();
	private JLabel pollRateLabel = new JLabel();
	private JLabel tcTypeLabel = new JLabel();
	private JLabel hysteresisScalingLabel = new JLabel();
	private JScrollPane scrollPane = new JScrollPane();
	private JPanel scrollContent = new JPanel();
	/**
	 * Input widgets from here on are package-private, unlike the labels and containers above, so
	 * any class in this package that holds this panel can read or set them.
	 */
	JCheckBox willingnessCheck = new JCheckBox();
	JCheckBox olsrCheck = new JCheckBox();
	JCheckBox hysteresisCheck = new JCheckBox();
	JTextField hysteresisHighField = new JTextField();
	JComboBox tosValueCombo = new JComboBox();
	JTextField willingnessField = new JTextField();
	JTextField hysteresisScalingField = new JTextField();
	JComboBox linkQualityTypeCombo = new JComboBox();
	JTextField linkQualitySizeField = new JTextField();
	JTextField hysteresisLowField = new JTextField();
	JTextField mprField = new JTextField();
	JTextField pollRateField = new JTextField();
	JComboBox tcTypeCombo = new JComboBox();
	JPasswordField sharedKeyField = new JPasswordField();
	private GridBagLayout settingsLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();
	/**
	 * SNMP target handed in by the constructor. It is not final, so package code can reassign it
	 * after construction.
	 */
	SnmpTarget snmpTarget;
	private JLabel confirmLabel = new JLabel();
	JPasswordField confirmField = new JPasswordField();
	/**
	 * Status object supplied by the creator. It is final, so it stays fixed for the panel's life.
	 */
	final interfaceStatus status;
	/**
	 * Same header constant that apconfiguratorPppoe inserts after the enterprise prefix when it
	 * builds object IDs.
	 */
	final String header = apconfiguratorConstant.HEADER;

	/**
	 * Both references are stored before the try block, so they are set even if building the
	 * widgets throws. Neither is checked for null.
	 */
	public apconfiguratorOlsr(SnmpTarget snmpTarget, interfaceStatus status)
	{
		this.status = status;
		this.snmpTarget = snmpTarget;
		try
		{
			this.titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
			this.titleLabel.setText("OLSR");
			this.setLayout(this.mainLayout);
			this.cancelButton.setText("Cancel");
			this.cancelButton.addActionListener(new OlsrCloseListener(this));
			this.saveButton.setText("Save Changes");
			this.saveButton.addActionListener(new OlsrApplyListener(this));
			this.settingsPanel.setLayout(this.settingsLayout);
			this.mprLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.mprLabel.setText("MPR");
			this.sharedKeyLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.sharedKeyLabel.setText("Shared Key");
			this.tosValueLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.tosValueLabel.setToolTipText("");
			this.tosValueLabel.setText("TOS Value");
			this.willingnessLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.willingnessLabel.setToolTipText("");
			this.willingnessLabel.setText("Willingness Level");
			this.hysteresisHighLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.hysteresisHighLabel.setText("Hysteresis THR High");
			this.hysteresisLowLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.hysteresisLowLabel.setText("Hysteresis THR Low");
			this.linkQualityTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.linkQualityTypeLabel.setText("Link Quality Type");
			this.linkQualitySizeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.linkQualitySizeLabel.setText("Link Quality Size");
			this.pollRateLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.pollRateLabel.setText("Poll Rate");
			this.tcTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.tcTypeLabel.setText("TC Type");
			this.hysteresisScalingLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.hysteresisScalingLabel.setText("Hysteresis Scaling");
			this.willingnessCheck.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.willingnessCheck.setText("Enable Willingness");
			this.olsrCheck.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.olsrCheck.setText("Enable OLSR");
			this.hysteresisCheck.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.hysteresisCheck.setText("Enable Hysteresis");
			this.tosValueCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			// Items are added in order, so this sequence fixes their indexes: 'Normal service' is
			// index 0 and 'Minimize delay' is index 4. Reordering these lines changes the index
			// that any reader of the selection sees.
			this.tosValueCombo.addItem("Normal service");
			this.tosValueCombo.addItem("Minimize monetary cost");
			this.tosValueCombo.addItem("Maximize reliability");
			this.tosValueCombo.addItem("Maximize throughput");
			this.tosValueCombo.addItem("Minimize delay");
			this.willingnessField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.willingnessField.setText("");
			this.mprField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.mprField.setText("");
			this.hysteresisHighField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.hysteresisHighField.setText("");
			this.hysteresisLowField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.hysteresisLowField.setText("");
			this.linkQualityTypeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			// Three entries, indexes 0 to 2 in the order added. 'Disable' is added first, so a
			// fresh JComboBox selects it by default.
			this.linkQualityTypeCombo.addItem("Disable");
			this.linkQualityTypeCombo.addItem("Use for MPR");
			this.linkQualityTypeCombo.addItem("Use for MPR and Routing");
			this.linkQualitySizeField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.linkQualitySizeField.setText("");
			this.pollRateField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.pollRateField.setText("");
			this.hysteresisScalingField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.hysteresisScalingField.setText("");
			this.tcTypeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			// Same index rule as the other combos: 'Send only MPR Selectors' is index 0 and the
			// default selection, and 'Send all Neighbours' is index 2.
			this.tcTypeCombo.addItem("Send only MPR Selectors");
			this.tcTypeCombo.addItem("Send only MPR Selectors and MPRs");
			this.tcTypeCombo.addItem("Send all Neighbours");
			this.sharedKeyField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.sharedKeyField.setText("");
			// scrollLayout is declared at the bottom of the class, but field initializers run
			// before the constructor body, so it is already non-null here.
			this.scrollContent.setLayout(this.scrollLayout);
			// Fixing both minimum and preferred size at 283 by 327 makes the scrolled view exactly
			// that size. When the viewport is shorter than 327 pixels, a vertical scroll bar
			// appears. Adding rows without raising 327 would leave the extra rows outside the
			// view.
			this.scrollContent.setMinimumSize(new Dimension(283, 327));
			this.scrollContent.setOpaque(true);
			this.scrollContent.setPreferredSize(new Dimension(283, 327));
			// 31 is JScrollPane's HORIZONTAL_SCROLLBAR_NEVER, so content wider than the viewport
			// is clipped instead of scrolled sideways.
			this.scrollPane.setHorizontalScrollBarPolicy(31);
			// Adding to the viewport makes scrollContent the scrolled view. A viewport holds one
			// view, so a second add would replace it.
			this.scrollPane.getViewport().add(this.scrollContent);
			// Settings go in row 0 with weighty 0, so they keep their natural height. The button
			// panel in row 1 has weighty 1 and takes any leftover height inside the scrolled area.
			this.scrollContent.add(this.settingsPanel, new GridBagConstraints(0, 0, 1, 1, 1D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
				0, 0, 0, 0), 0, 0));
			// This listener receives the panel's component events: shown, hidden, moved and
			// resized.
			this.addComponentListener(new OlsrShownListener(this));
			this.confirmField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.confirmLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.confirmLabel.setText("Confirm");
			// The title is row 0 of the outer grid with weighty 0. ipadx 345 adds 345 pixels to
			// its minimum and preferred width, which sets a floor on the whole panel's width.
			this.add(this.titleLabel, new GridBagConstraints(0, 0, 1, 1, 1D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 345,
				15));
			this.buttonPanel.add(this.saveButton, null);
			this.buttonPanel.add(this.cancelButton, null);
			// The scroll pane is row 1 with weighty 1, so it takes all extra vertical space of the
			// outer panel while the title row stays fixed.
			this.add(this.scrollPane, new GridBagConstraints(0, 1, 1, 1, 1D, 1D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 74, 0));
			// Checkbox rows span all four columns (gridwidth 4). ipady -8 trims 8 pixels from each
			// checkbox's height to tighten the row.
			this.settingsPanel.add(this.olsrCheck, new GridBagConstraints(0, 0, 4, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
				0, 0), 99, -8));
			this.settingsPanel.add(this.tosValueLabel, new GridBagConstraints(0, 1, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
				0, 0, 5, 0), 10, 1));
			// The settings grid uses columns 0 to 3. Labels sit in column 0, combos span columns 1
			// to 3 and text fields span columns 1 to 2, which leaves column 3 for the confirm
			// field in row 13.
			this.settingsPanel.add(this.tosValueCombo, new GridBagConstraints(1, 1, 3, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
				0, 0, 5, 0), 196, 0));
			this.settingsPanel.add(this.willingnessCheck, new GridBagConstraints(0, 2, 4, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
				0, 0, 0, 0), 67, -8));
			this.settingsPanel.add(this.willingnessLabel, new GridBagConstraints(0, 3, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 10, 1));
			this.settingsPanel.add(this.willingnessField, new GridBagConstraints(1, 3, 2, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 5, 0), 196, 0));
			this.settingsPanel.add(this.hysteresisCheck, new GridBagConstraints(0, 4, 4, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
				0, 0, 0, 0), 73, -8));
			this.settingsPanel.add(this.hysteresisScalingLabel, new GridBagConstraints(0, 5, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 10, 1));
			this.settingsPanel.add(this.hysteresisScalingField, new GridBagConstraints(1, 5, 2, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 196, 0));
			this.settingsPanel.add(this.hysteresisHighLabel, new GridBagConstraints(0, 6, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 10, 1));
			this.settingsPanel.add(this.hysteresisHighField, new GridBagConstraints(1, 6, 2, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 196, 0));
			this.settingsPanel.add(this.hysteresisLowLabel, new GridBagConstraints(0, 7, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 10, 1));
			this.settingsPanel.add(this.hysteresisLowField, new GridBagConstraints(1, 7, 2, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 5, 0), 196, 0));
			this.settingsPanel.add(this.linkQualityTypeLabel, new GridBagConstraints(0, 8, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 10, 1));
			this.settingsPanel.add(this.linkQualityTypeCombo, new GridBagConstraints(1, 8, 3, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 196, 0));
			this.settingsPanel.add(this.linkQualitySizeLabel, new GridBagConstraints(0, 9, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 10, 1));
			this.settingsPanel.add(this.linkQualitySizeField, new GridBagConstraints(1, 9, 2, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 5, 0), 196, 0));
			this.settingsPanel.add(this.pollRateLabel, new GridBagConstraints(0, 10, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
				0, 0, 0), 10, 1));
			this.settingsPanel.add(this.pollRateField, new GridBagConstraints(1, 10, 2, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
				0, 0, 0, 0), 196, 0));
			this.settingsPanel.add(this.tcTypeLabel, new GridBagConstraints(0, 11, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 10, 1));
			this.settingsPanel.add(this.tcTypeCombo, new GridBagConstraints(1, 11, 3, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
				0, 0, 0), 196, 0));
			this.settingsPanel.add(this.mprLabel, new GridBagConstraints(0, 12, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
				5, 0), 10, 1));
			this.settingsPanel.add(this.mprField, new GridBagConstraints(1, 12, 2, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
				5, 0), 196, 0));
			this.settingsPanel.add(this.sharedKeyLabel, new GridBagConstraints(0, 13, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
				0, 0, 3, 0), 10, 1));
			// Row 13 is the only row that fills all four columns separately: key field in column
			// 1, the 'Confirm' label in 2 and its field in 3. Both fields have weightx 1, so they
			// share spare width equally.
			this.settingsPanel.add(this.sharedKeyField, new GridBagConstraints(1, 13, 1, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
				0, 0, 3, 0), 196, 0));
			this.settingsPanel.add(this.confirmLabel, new GridBagConstraints(2, 13, 1, 1, 0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
				3, 3, 0), 10, 1));
			this.settingsPanel.add(this.confirmField, new GridBagConstraints(3, 13, 1, 1, 1D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
				0, 3, 0), 196, 0));
			// The save and cancel buttons live inside the scrolled content, so they scroll with
			// the form instead of staying pinned below it.
			this.scrollContent.add(this.buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1D, 1D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0,
				0, 0), 0, 0));
		}
		catch (Exception exception)
		{
			// Any exception while building is only printed. Construction still completes, but
			// every step after the failing one is skipped, which leaves a partly laid-out panel.
			exception.printStackTrace();
		}
	}

	/**
	 * Layout for scrollContent, the two-row panel shown inside the scroll pane.
	 */
	private GridBagLayout scrollLayout = new GridBagLayout();
}
