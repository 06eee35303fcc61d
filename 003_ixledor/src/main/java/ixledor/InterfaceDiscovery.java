/*
 * Defines how scan results reach a listener: foundAP is called for each device found, and
 * scanFinished once the scan is over. Result is an immutable value that carries one device's name,
 * address, subnet, MAC, mode and two capability flags. Its constructor turns the numeric mode code
 * into a display name.
 */
package ixledor;

//This is a Interface/Contract for the processing class.

public interface InterfaceDiscovery {

    /**
     * This is the primary result provider, which produces all needed 
     * information about each AP
     */
    public static class Result {
        private final String name;
        private final java.net.InetAddress ipAddress;
        private final String macAddress;
        private final String mode;
        private final String subnet;
		private final boolean httpsSupported;
		private final boolean apConfigSupported;
        
        public String getName() {
            return name;
        }

        public java.net.InetAddress getIPAddress() {
            return ipAddress;
        }

        public String getMACAddress() {
            return macAddress;
        }
        
        public String getMode() {
            return mode;
        }

        public String getSubnet() {
            return subnet;
        }

		public boolean hasHttps() {
			return httpsSupported;
		}

		public boolean hasApConfig() {
			return apConfigSupported;
		}
        
        /**
         * Arguments come as name, ip, subnet, mac, mode, which is not field order; mode must be a
         * non-null string, with "1" to "18" mapped to names, e.g. "7" gives "AP-Router", and
         * anything else, such as "0" or "19", gives "Unknown".
         */
        public Result(String name, java.net.InetAddress ipAddress, String subnet, String macAddress, String mode, boolean httpsSupported, boolean apConfigSupported) {   
			this.name = name;
            this.ipAddress = ipAddress;
            this.macAddress = macAddress;
            this.subnet = subnet;
			this.httpsSupported = httpsSupported;
			this.apConfigSupported = apConfigSupported;

            if(mode.equals("1")) {
                this.mode="Gateway";
            } else if(mode.equals("2")) {
                this.mode="Relay";
            } else if(mode.equals("3")) {
                this.mode="Client-Relay";
            } else if(mode.equals("4")) {
                this.mode="Layer2 Gateway";
            } else if(mode.equals("5")) {
                this.mode="Layer2 Relay";
            } else if(mode.equals("6")) {
                this.mode="AP-Bridge";
            } else if(mode.equals("7")) {
                this.mode="AP-Router";
            } else if(mode.equals("8")) {
                this.mode="Dual Radio Gateway";
            } else if(mode.equals("9")) {
                this.mode="Dual Radio Relay";
            } else if(mode.equals("10")) {
                this.mode="Dual Radio Client-Relay";
            } else if(mode.equals("11")) {
                this.mode="MLRD";
            } else if(mode.equals("12")) {
                this.mode="Slave Bridge";
            } else if(mode.equals("13")) {
                this.mode="Master Bridge";
            } else if(mode.equals("14")) {
                this.mode="WDS Bridge";
            } else if(mode.equals("15")) {
                this.mode="Repeater";
            } else if(mode.equals("16")) {
                this.mode="Client Bridge";
            } else if(mode.equals("17")) {
                this.mode="Client Router";
            } else if(mode.equals("18")) {
                this.mode="WDS Router";
            } else {
                this.mode="Unknown";
            }
        }
        
        public final String toString() {
            return getName() + " (" + getIPAddress().toString().substring(1) + ")";
        }
 
        /**
         * A non-Result argument fails the cast and gives false; subnet and the two flags are not
         * compared, so results that differ only in those are equal.
         */
        public final boolean equals(Object o) {
            Result other;
            try {
                other = (Result)o;
            } catch(ClassCastException cce) {
                return false;
            }
            
            if(this.name.equals(other.name) == true && this.ipAddress.equals(other.ipAddress)
                    && this.macAddress.equals(other.macAddress)
                    && this.mode.equals(other.mode)) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    /**
     * Called for each AP found during a scan.
     * @param packedResult Packed Result data . 
     */
    public void foundAP(Result packedResult);

    /**
     * Called when the Scan is over.
     * This is NOT called on the GUI Event Thread. 
     */
    public void scanFinished();
}
