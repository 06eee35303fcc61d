/*
 * When shown, fills the dialog's NMS address field with a site-local address from a non-loopback
 * interface, leaving the field unchanged if none exists or the lookup throws.
 */
package fentavia;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

final class LocalAddressShownListener extends ComponentAdapter
{
	private NMSAgentDialog dialog;

	LocalAddressShownListener(NMSAgentDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void componentShown(ComponentEvent e)
	{
		try
		{
			NetworkInterface nic = null;
			InetAddress ip = null;
			Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
			while ( interfaces.hasMoreElements() )
			{
				nic = (NetworkInterface) interfaces.nextElement();
				if ( !nic.isLoopback() )
				{
					Enumeration en = nic.getInetAddresses();
					while ( en.hasMoreElements() )
					{
						ip = (InetAddress) en.nextElement();
						if ( ip.isSiteLocalAddress() )
						{
							dialog.nmsIpField.setText( ip.getHostAddress() );
							// The break leaves only the inner address loop, so later interfaces
							// still overwrite the field: the last matching interface wins, with
							// its first site-local address.
							break;
						}
					}
				}
			}
		}
		catch ( Exception e2 )
		{}
	}
}
