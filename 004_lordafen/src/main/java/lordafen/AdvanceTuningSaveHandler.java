/*
 * Turns the advanced tuning form into a 21-slot string array and fills blank numeric fields with
 * default values. It then range-checks slots 0 to 16 in order and passes the array to
 * applySettings only when every check passes. All reads and writes go through the advanceTuning
 * page given at construction, and the handler keeps no state of its own between clicks.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class AdvanceTuningSaveHandler implements ActionListener {
	private apconfiguratorAdvanceTuning advanceTuning;

	AdvanceTuningSaveHandler(apconfiguratorAdvanceTuning advanceTuning) {
		this.advanceTuning = advanceTuning;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Slot positions are what applySettings receives. Slots 0 to 12 are the timeout and limit
		// fields, 13 and 14 are the two radio distances, 15 to 17 are fixed values, 18 is the
		// region code, and 19 and 20 are the two check box flags.
		String[] temp = new String[21];
		temp[0] = this.advanceTuning.maximumField.getText();
		temp[1] = this.advanceTuning.genericTimeoutField.getText();
		temp[2] = this.advanceTuning.icmpTimeoutField.getText();
		temp[3] = this.advanceTuning.closeField.getText();
		temp[4] = this.advanceTuning.closeWaitField.getText();
		temp[5] = this.advanceTuning.establishField.getText();
		temp[6] = this.advanceTuning.finishWaitField.getText();
		temp[7] = this.advanceTuning.lastAckField.getText();
		temp[8] = this.advanceTuning.synReceiveField.getText();
		temp[9] = this.advanceTuning.synSentField.getText();
		temp[10] = this.advanceTuning.timeWaitField.getText();
		temp[11] = this.advanceTuning.udpTimeoutField.getText();
		temp[12] = this.advanceTuning.udpStreamTimeoutField.getText();
		temp[13] = this.advanceTuning.radio1DistanceField.getText();
		temp[14] = this.advanceTuning.radio2DistanceField.getText();
		// Slots 15 to 17 are fixed here rather than read from the form.
		temp[15] = "400";
		temp[16] = "400";
		temp[17] = "READONLYDATA";

		// With only one country entry the region code is fixed. Otherwise the selected item's text
		// is mapped by getRegionCode, so getSelectedItem must not be null.
		if (this.advanceTuning.countryCombo.getItemCount() == 1) {
			temp[18] = "840";
		}
		else {
			temp[18] = apconfiguratorAdvanceTuning.getRegionCode(this.advanceTuning.countryCombo.getSelectedItem()
					.toString());
		}

		// Each check box is encoded as "1" when selected and "2" when not.
		temp[19] = this.advanceTuning.outdoorCheckBox.isSelected() ? "1" : "2";
		temp[20] = this.advanceTuning.extendedChannelCheckBox.isSelected() ? "1" : "2";

		// Defaults fill blanks before validation, so an empty field is checked as its default. For
		// example, a blank generic timeout becomes "600", which lies inside 50 to 1200 and passes.
		if (temp[0].equals("")) {
			temp[0] = "212368";
		}
		if (temp[1].equals("")) {
			temp[1] = "600";
		}
		if (temp[2].equals("")) {
			temp[2] = "30";
		}
		if (temp[3].equals("")) {
			temp[3] = "10";
		}
		if (temp[4].equals("")) {
			temp[4] = "60";
		}
		if (temp[5].equals("")) {
			temp[5] = "3600";
		}
		if (temp[6].equals("")) {
			temp[6] = "120";
		}
		if (temp[7].equals("")) {
			temp[7] = "30";
		}
		if (temp[8].equals("")) {
			temp[8] = "60";
		}
		if (temp[9].equals("")) {
			temp[9] = "120";
		}
		if (temp[10].equals("")) {
			temp[10] = "120";
		}
		if (temp[11].equals("")) {
			temp[11] = "30";
		}
		if (temp[12].equals("")) {
			temp[12] = "180";
		}
		if (temp[13].equals("")) {
			temp[13] = "0";
		}
		if (temp[14].equals("")) {
			temp[14] = "0";
		}
		if (temp[15].equals("")) {
			temp[15] = "0";
		}
		if (temp[16].equals("")) {
			temp[16] = "0";
		}

		// Each slot has its own range. The first failing slot makes the method return without
		// applying anything, and slots 17 to 20 are not range-checked.
		if (!new checkType().checkIntRange(temp[0], 4096, 212368)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[1], 50, 1200)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[2], 10, 60)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[3], 5, 30)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[4], 10, 120)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[5], 600, 864000)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[6], 10, 3600)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[7], 10, 60)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[8], 10, 120)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[9], 10, 240)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[10], 10, 240)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[11], 10, 60)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[12], 10, 360)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[13], 100, 10000)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[14], 100, 10000)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[15], 100, 10000)) {
			return;
		}
		if (!new checkType().checkIntRange(temp[16], 100, 10000)) {
			return;
		}

		this.advanceTuning.applySettings(temp);
	}
}
