package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Advanced tuning: connection tracking limits and timeouts, radio distances, region and channel
 * options (objects 2.38.1 to 2.38.21).
 */
public class apconfiguratorAdvanceTuning extends JPanel {

	/** Country names offered, and their region codes (ISO 3166 numeric) at the same index. */
	private static final String[] COUNTRY_NAMES = {"Australia", "Austria", "Belgium", "Brazil",
		"Canada", "China", "Denmark", "Finland", "France", "Germany", "Hong Kong", "India", "Ireland",
		"Italy", "Japan", "Korea", "Netherlands", "New Zealand", "Norway", "Singapore", "Spain",
		"Sweden", "Switzerland", "Taiwan", "United Kingdom", "United States"};
	/**
	 * This array must match COUNTRY_NAMES in length and order, because getRegionCode pairs the two
	 * by index.
	 */
	private static final String[] REGION_CODES = {"36", "40", "56", "76", "124", "156", "208", "246",
		"250", "276", "344", "356", "372", "380", "392", "410", "528", "554", "578", "702", "724",
		"752", "756", "158", "826", "840"};

	private JButton saveButton = new JButton();
	private JLabel titleLabel = new JLabel();
	private JScrollPane scrollPane = new JScrollPane();
	private JPanel formPanel = new JPanel();
	private JButton cancelButton = new JButton();
	private JPanel buttonPanel = new JPanel();
	private GridBagLayout formLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();
	SnmpTarget snmpTarget;
	final interfaceStatus status;
	final String oidHeader = apconfiguratorConstant.HEADER;
	JTextField maximumField = new JTextField();
	JTextField genericTimeoutField = new JTextField();
	JTextField icmpTimeoutField = new JTextField();
	JTextField closeField = new JTextField();
	JTextField closeWaitField = new JTextField();
	JTextField establishField = new JTextField();
	JTextField finishWaitField = new JTextField();
	JTextField lastAckField = new JTextField();
	JTextField synReceiveField = new JTextField();
	JTextField synSentField = new JTextField();
	JTextField timeWaitField = new JTextField();
	JTextField udpTimeoutField = new JTextField();
	JTextField udpStreamTimeoutField = new JTextField();
	JTextField radio1DistanceField = new JTextField();
	JTextField radio2DistanceField = new JTextField();
	JComboBox countryCombo = new JComboBox();
	JCheckBox outdoorCheckBox = new JCheckBox();
	JCheckBox extendedChannelCheckBox = new JCheckBox();

	/**
	 * Builds the tuning form. The fields are package-visible so the save, hide and shown listeners
	 * can read and fill them.
	 */
	public apconfiguratorAdvanceTuning (SnmpTarget snmpTarget, interfaceStatus status) {

		this.status = status;
		this.snmpTarget = snmpTarget;

		// Any exception during layout is only printed, so the panel may show partly built.
		try {
			formPanel.setLayout(formLayout);
			titleLabel.setText("Advance");
			titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
			saveButton.setText("Save Changes");
			saveButton.addActionListener(new AdvanceTuningSaveHandler(this));
			this.setLayout(mainLayout);
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new AdvanceTuningHideListener(this));
			this.addComponentListener(new AdvanceTuningShownLoader(this));
			outdoorCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			outdoorCheckBox.setText("Outdoor");
			extendedChannelCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			extendedChannelCheckBox.setText("Extended Channels");
			// Form rows in OID order: one label and its field a row, then the two check boxes.
			addRow(0, "Conntrack Maximum (4096-212368)", maximumField);
			addRow(1, "Generic Timeout (50-1200)", genericTimeoutField);
			addRow(2, "ICMP Timeout (10-60)", icmpTimeoutField);
			addRow(3, "TCP Close (5-30)", closeField);
			addRow(4, "TCP Close Wait (10-120)", closeWaitField);
			addRow(5, "TCP Established (600-864000)", establishField);
			addRow(6, "TCP Finish Wait (10-3600)", finishWaitField);
			addRow(7, "TCP Last ACK (10-60)", lastAckField);
			addRow(8, "TCP SYN Receive (10-120)", synReceiveField);
			addRow(9, "TCP SYN Sent (10-240)", synSentField);
			addRow(10, "TCP Time Wait (10-240)", timeWaitField);
			addRow(11, "UDP Timeout (10-60)", udpTimeoutField);
			addRow(12, "UDP Stream Timeout (10-360)", udpStreamTimeoutField);
			addRow(13, "Radio 1 Distance (100-10000 m)", radio1DistanceField);
			addRow(14, "Radio 2 Distance (100-10000 m)", radio2DistanceField);
			addRow(15, "Country", countryCombo);
			// The two check boxes span both columns (gridwidth 2) on rows 16 and 17, below the
			// country row.
			formPanel.add(outdoorCheckBox, new GridBagConstraints(0, 16, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			formPanel.add(extendedChannelCheckBox, new GridBagConstraints(0, 17, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

			// Rows top to bottom: title (0), scrolled form (1), buttons (2).
			scrollPane.getViewport().add(formPanel);
			this.add(titleLabel,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 324, 15));
			// Only the scroll pane has weighty 1.0, so it takes all extra height and the form
			// scrolls when the window is short.
			this.add(scrollPane,  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 0, 0));
			this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 273, 0));
			buttonPanel.add(saveButton, null);
			buttonPanel.add(cancelButton, null);
		}
		catch (Exception error) { error.printStackTrace (); }
	}

	/** Puts a label in column 0 and its field in column 1 of the given form row. */
	private void addRow(int row, String text, JComponent field) {
		JLabel label = new JLabel(text);
		label.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		// Every field gets the same bevel border, the country combo included.
		field.setBorder(BorderFactory.createLoweredBevelBorder());
		formPanel.add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
		// Weightx 1.0 sends extra width to the field column, and ipadx adds 150 pixels to each
		// field's minimum width.
		formPanel.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 150, 2));
	}

	/** The region code of a country name in the list; "840" (United States) for any other name. */
	static String getRegionCode(String countryName) {
		for (int i = 0; i < COUNTRY_NAMES.length; i++)
			if (COUNTRY_NAMES[i].equals(countryName))
				return REGION_CODES[i];
		// Any name not in the list, null included, falls back to 840.
		return "840";
	}

	/**
	 * Reads the device's read-only data (2.38.18). A device that reports the region code 840 is
	 * bound to the United States, and only that country is offered; any other device, or a failed
	 * read, is offered the whole list.
	 */
	void detectRegion() {
		snmpTarget.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.38.18.0");
		// Calling equals on the literal lets a null from a failed get count as "not US" instead of
		// throwing.
		boolean usOnly = "840".equals(snmpTarget.snmpGet());
		// The combo is cleared and rebuilt on each call, so repeated detection adds no duplicates.
		countryCombo.removeAllItems();
		for (int i = 0; i < COUNTRY_NAMES.length; i++)
			if (!usOnly || REGION_CODES[i].equals("840"))
				countryCombo.addItem(COUNTRY_NAMES[i]);
	}

	/** Selects the country of the region code read from the device; an unknown code leaves the selection. */
	void selectCountry(String regionCode) {
		// The combo holds names, so each item is mapped back to its code before the comparison.
		for (int i = 0; i < countryCombo.getItemCount(); i++)
			if (getRegionCode(countryCombo.getItemAt(i).toString()).equals(regionCode))
				countryCombo.setSelectedIndex(i);
	}

	/**
	 * Writes the 21 values to 2.38.1 to 2.38.21 in order, skipping a slot that holds the
	 * "READONLYDATA" marker. The first failure stops the rest and reports a failed save.
	 */
	void applySettings(String[] values) {
		try {
			for (int i = 0; i < values.length; i++) {
				// No slot may be null, because equals on a null entry throws NullPointerException.
				// values[i] goes to 2.38.(i+1), so values[17] lands on 2.38.18, which detectRegion
				// reads as read-only data.
				if (values[i].equals("READONLYDATA"))
					continue;
				snmpTarget.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.38." + (i + 1) + ".0");
				// A null from snmpSet counts as failure, the same as a DataException. Objects
				// written before the failure keep their new values on the device.
				if (snmpTarget.snmpSet(values[i]) == null) {
					status.setStatusMsg(false, false);
					return;
				}
			}
		}
		catch (DataException e) {
			status.setStatusMsg(false, false);
			return;
		}
		// This line is reached only when every slot that was not skipped was written; an empty
		// array reports success with nothing sent.
		status.setStatusMsg(false, true);
	}
}
