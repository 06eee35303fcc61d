/*
 * On its own thread, refreshes the panel's data, then reads one SNMP value and rebuilds the data
 * rate combo from it. The combo always starts with "auto".
 */
package lordafen;

class RateLoaderThread extends java.lang.Thread {

	private apconfiguratorAuthEncry root;

	RateLoaderThread(apconfiguratorAuthEncry root) {
		this.root = root;
	}

	public void run() {

		root.refreshData();
		root.refreshData();

		root.snmpTarget.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1
				+ "." + 4 + "." + 1 + root.oidBase + 2 + "." + 3 + "." + 1
				+ "." + 1 + "." + 8 + "." + 1);

		String pass = root.snmpTarget.snmpGet();
		// A failed read becomes an empty string, which matches none of the cases below and leaves
		// only "auto".
		if (pass == null) {
			pass = "";
		}

		// The combo is emptied before it is refilled, so repeated runs do not stack entries.
		root.dataRateCombo.removeAllItems();
		root.dataRateCombo.addItem("auto");

		// The reply's trailing "(n)" picks the rate set. (1) lists nine rates from 6 to 54 Mbps,
		// (2) lists six rates from 1 to 11 Mbps, and (3) combines them into twelve rates.
		if (pass.endsWith("(1)")) {
			root.dataRateCombo.addItem("6 Mbps");
			root.dataRateCombo.addItem("9 Mbps");
			root.dataRateCombo.addItem("11 Mbps");
			root.dataRateCombo.addItem("12 Mbps");
			root.dataRateCombo.addItem("18 Mbps");
			root.dataRateCombo.addItem("24 Mbps");
			root.dataRateCombo.addItem("36 Mbps");
			root.dataRateCombo.addItem("48 Mbps");
			root.dataRateCombo.addItem("54 Mbps");
		} else if (pass.endsWith("(2)")) {
			root.dataRateCombo.addItem("1 Mbps");
			root.dataRateCombo.addItem("2 Mbps");
			root.dataRateCombo.addItem("5.5 Mbps");
			root.dataRateCombo.addItem("6 Mbps");
			root.dataRateCombo.addItem("9 Mbps");
			root.dataRateCombo.addItem("11 Mbps");
		} else if (pass.endsWith("(3)")) {
			root.dataRateCombo.addItem("1 Mbps");
			root.dataRateCombo.addItem("2 Mbps");
			root.dataRateCombo.addItem("5.5 Mbps");
			root.dataRateCombo.addItem("6 Mbps");
			root.dataRateCombo.addItem("9 Mbps");
			root.dataRateCombo.addItem("11 Mbps");
			root.dataRateCombo.addItem("12 Mbps");
			root.dataRateCombo.addItem("18 Mbps");
			root.dataRateCombo.addItem("24 Mbps");
			root.dataRateCombo.addItem("36 Mbps");
			root.dataRateCombo.addItem("48 Mbps");
			root.dataRateCombo.addItem("54 Mbps");
		}
	}
}
