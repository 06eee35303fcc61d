/*
 * Builds a nested menu tree for one device model. loadTree fills one Vector per menu, converts
 * each with toArray and nests the arrays, so every menu is an Object[] whose first element is its
 * heading string and whose later elements are leaf labels or nested submenu arrays. Which leaves
 * appear depends on brandModel and, for family 4, on whether swVersion equals "SRGW". The root and
 * configuration arrays are kept in static fields, replaced on every call, and the root is
 * returned.
 */
package lordafen;

import java.util.Vector;

public class apConfiguratorHierachy {
	/**
	 * Shared by all callers; each loadTree call overwrites it, so a later call for another model
	 * replaces the earlier tree.
	 */
	private static Object[] rootMenu;
	private static Object[] configurationMenu;
	
	public apConfiguratorHierachy(){
	}
	
	/**
	 * The order of the addElement calls is the menu order. swVersion is dereferenced only when the
	 * integer part of brandModel is 4, because the || and && tests short-circuit before equals for
	 * other families, so a null swVersion fails only for family 4.
	 */
	public static Object[] loadTree(double brandModel, String swVersion){
				
		Vector servicVec = new Vector();
		Vector qosVec = new Vector();
		Vector securityVec = new Vector();
		Vector loginVec = new Vector();
		Vector managementVec = new Vector();
		Vector sysVec = new Vector();
		Vector wlanVec = new Vector();
		Vector vpnVec = new Vector();
		Vector routingVec = new Vector();
		Vector wanVec = new Vector();
		Vector networkVec = new Vector();
		
		// the integer part of the model selects the product family, the fraction its radio variant
		servicVec.addElement("Service");
		if ((int) brandModel == 1)
			servicVec.addElement("PPTP Server");
		if ((int) brandModel == 1 || (int) brandModel == 2)
			servicVec.addElement("Mobile IP");
		if ((int) brandModel == 1 || (int) brandModel == 2 || ((int) brandModel == 4 && !swVersion.equals("SRGW")) || (int) brandModel == 9)
			servicVec.addElement("Traffic Shaping");
		if ((int) brandModel == 1 || (int) brandModel == 2 || (int) brandModel == 4)
			servicVec.addElement("Route Watch Dog");
		servicVec.addElement("System Watch Dog");
		servicVec.addElement("SSHD");
		
		qosVec.addElement("QoS");
		// The first "QoS" is this menu's heading; the second, added only for these families, is a
		// leaf with the same name.
		if ((int) brandModel == 1 || (int) brandModel == 2 || ((int) brandModel == 4 && !swVersion.equals("SRGW")) || (int) brandModel == 9){
			qosVec.addElement("QoS");
		}
		qosVec.addElement("WMM");
		
		loginVec.addElement("Login Setup");
		if ((int) brandModel == 1 || (int) brandModel == 2 || ((int) brandModel == 4 && !swVersion.equals("SRGW")))
			loginVec.addElement("Login Parameters");
		loginVec.addElement("RADIUS");
		if ((int) brandModel == 1 || (int) brandModel == 2 || (int) brandModel == 4){
			loginVec.addElement("User Group");
			loginVec.addElement("Local User Database");
		}
		
		securityVec.addElement("Security");
		// These are exact double comparisons. 4.3 matches, but a value such as 4.35 has family 4
		// and matches none of them, so it gets no MSSID entry; 3.0 is the only family 3 value
		// listed.
		if ((int) brandModel == 1 
				|| (int) brandModel == 2 
				|| brandModel == 3.0
				|| brandModel == 4.1
				|| brandModel == 4.2
				|| brandModel == 4.3
				|| brandModel == 5.1
				|| brandModel == 5.2
				|| brandModel == 5.3
				|| brandModel == 6.1
				|| brandModel == 6.2
				|| brandModel == 6.3
				|| brandModel == 7.1
				|| brandModel == 7.2
				|| brandModel == 7.3
				|| brandModel == 8.1
				|| brandModel == 8.2
				|| brandModel == 8.3
				|| brandModel == 9.1
				|| brandModel == 9.2
				|| brandModel == 9.3
				|| brandModel == 10.1
				|| brandModel == 10.2
				|| brandModel == 10.3)
		{
			securityVec.addElement("MSSID");
		}
		securityVec.addElement("MAC Access");
		securityVec.addElement("VLAN");
		securityVec.addElement("Ebtables");
		

		managementVec.addElement("Management");
		managementVec.addElement("HTTPD");
		managementVec.addElement("SNMP");
		managementVec.addElement("Syslog Server");
		managementVec.addElement("Trap");
		managementVec.addElement("NMS Address");
		
		sysVec.addElement("System");
		// The first entry is the heading, followed by a leaf that is also named System.
		sysVec.addElement("System");
		if ((int) brandModel == 1 || (int) brandModel == 2)
			sysVec.addElement("Auto IP - WLAN1 & VLAN");
		if ((int) brandModel == 1 
				|| (int) brandModel == 2 
				|| ((int) brandModel == 4 && !swVersion.equals("SRGW"))){
			sysVec.addElement("Zero Config");
		}
		sysVec.addElement("Advance");
		
		wlanVec.addElement("WLAN");
		
		// Example brandModel 4.3: it is family 4, so there is no WLAN1. 4.3 is absent from the
		// WLAN2 list and present in the WLAN3 list, and DHCPD is added, which gives WLAN, WLAN3,
		// DHCPD.
		if ((int) brandModel == 1 || (int) brandModel == 2 || (int) brandModel == 3){
			wlanVec.addElement("WLAN1");
		}
		if ((int) brandModel == 1 || (int) brandModel == 2 ||
				brandModel == 3.0 || brandModel == 4.1 ||
				brandModel == 4.2 || brandModel == 5.1 ||
				brandModel == 5.2 || brandModel == 6.1 ||
				brandModel == 6.2 || brandModel == 7.1 ||
				brandModel == 7.2 || brandModel == 8.1 ||
				brandModel == 8.2 || brandModel == 9.1 ||
				brandModel == 9.2 || brandModel == 10.1 ||
				brandModel == 10.2){
				wlanVec.addElement("WLAN2");
		}
		if( brandModel == 4.1 || brandModel == 4.3 ||
				brandModel == 5.1 || brandModel == 5.3 ||
				brandModel == 6.1 || brandModel == 6.3 ||
				brandModel == 7.1 || brandModel == 7.3 ||
				brandModel == 8.1 || brandModel == 8.3 ||
				brandModel == 9.1 || brandModel == 9.3 ||
				brandModel == 10.1 || brandModel == 10.3){ 
			wlanVec.addElement("WLAN3");
		}
		if ((int) brandModel == 1 || (int) brandModel == 2 || ((int) brandModel == 4 || (int) brandModel == 9) || (int) brandModel == 10)
			wlanVec.addElement("DHCPD");
		// DHCP Relay goes into the Service menu, not WLAN, and it lands after SSHD because it is
		// appended after that menu's other entries.
		if ((int) brandModel == 3 || (int) brandModel == 5 || (int) brandModel == 6 || (int) brandModel == 7 || (int) brandModel == 8)
			servicVec.addElement("DHCP Relay");
				
		vpnVec.addElement("VPN");
		vpnVec.addElement("IP Sec");
		vpnVec.addElement("L2TP Client");
		
		routingVec.addElement("Routing");
		routingVec.addElement("Static Route");
		if((int) brandModel == 1 || (int) brandModel == 2)
			routingVec.addElement("OLSR");
		routingVec.addElement("Multicast");
		routingVec.addElement("OSPFD");
		
		wanVec.addElement("WAN");
		if((int) brandModel == 1 || (int) brandModel == 4 || (int) brandModel == 9 || (int) brandModel == 10){
			wanVec.addElement("WAN Type");
		}else{
			wanVec.addElement("Network");
			wanVec.addElement("DDNS");
		}
		if((int) brandModel == 1 || (int) brandModel == 2 || (int) brandModel == 4 || (int) brandModel == 9 || (int) brandModel == 10)
			wanVec.addElement("NAT");
		if((int) brandModel == 1 || (int) brandModel == 2 || (int) brandModel == 4 || (int) brandModel == 9)
			wanVec.addElement("Firewall");
		wanVec.addElement("NTP");
			
		// Nests the VPN submenu inside WAN. This must run before wanVec.toArray below, because
		// that array is a copy taken at that point and later additions would not appear in it.
		if((int) brandModel == 1 || ((int) brandModel == 4 && !swVersion.equals("SRGW"))){
			wanVec.addElement(vpnVec.toArray());
		}
		// Network holds the WLAN, WAN and Routing submenus, plus the Mesh leaf for families 1 and
		// 2.
		networkVec.addElement("Network");
		networkVec.addElement(wlanVec.toArray());
		networkVec.addElement(wanVec.toArray());
		if((int) brandModel == 1 || (int) brandModel == 2)
			networkVec.addElement("Mesh");
		networkVec.addElement(routingVec.toArray());
		
		// Configuration lists its submenus in this fixed order: System, Network, Security,
		// Service, QoS, Management, Login Setup.
		configurationMenu = new Object[]{"Configuration", sysVec.toArray(),networkVec.toArray(),securityVec.toArray(), servicVec.toArray(),qosVec.toArray(),managementVec.toArray(),loginVec.toArray()};
		
		// The root is Index, with the Home leaf, the Configuration submenu and a Command submenu
		// of three actions.
		rootMenu = new Object[]{"Index","Home",configurationMenu,new Object[]{"Command","Reboot","Reset","Upload / Download"}};
		return rootMenu;
	}
}
