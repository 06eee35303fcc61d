package fentavia;

import com.adventnet.snmp.beans.SnmpTarget;

import javax.swing.JOptionPane;

/**
 * Verifies the entered SNMP settings on a background thread; args and prompt must be set before
 * run, as the constructor leaves them null.
 */
final class SnmpCheckTask implements Runnable
{
	String args[];
	SnmpPrompt prompt;
	private SnmpTarget target = new SnmpTarget();
	
	//constructor
	SnmpCheckTask()
	{

	}
	
	//this method act as a thread for verify connection
	public final void run()
	{
		// On success the verified target is handed to a new advFeatureRunner thread; on failure
		// the prompt is told instead.
		if(verifyConnection(args)==true)
		{
			advFeatureRunner advRunner = new advFeatureRunner(target, prompt);
			Thread advThread = new Thread(advRunner);
			advThread.start();
		}
		else
		{
			prompt.onConfigurationFailed();
		}
	}
	
	private boolean verifyConnection(String[] args)
	{
		// The previous target's resources are released before a fresh target replaces it, so
		// repeated checks start from clean settings.
		target.releaseResources();
		target = new SnmpTarget();
		
		//set community string and ip address
		//for testing here, to make sure that they are correct
		target.setObjectID(".1.3.6.1.4.1.14125.1.2.1.8.0");
		// args[5] must hold an integer version string, otherwise parseInt throws and the thread
		// ends without calling the prompt.
		target.setSnmpVersion(Integer.parseInt(args[5]));
		target.setTargetHost(args[0]);
		target.setCommunity(args[1]);
		target.setPrincipal(args[2]);
		target.setAuthPassword(args[3]);
		target.setAuthProtocol(21);
		target.setPrivPassword(args[4]);
		target.setSecurityModel(3);
		
		// The v3 tables are only set up when the version string is exactly "3".
		if(args[5].equals("3"))
		{
			target.manage_v3_tables();
		}
		
		//load MIB
		try
		{
			target.loadMibs("./mib/ENGENIUS-MESH-MIB.txt");
		}
		catch(Exception ex_mib)
		{
			ex_mib.printStackTrace();
		}
		
		//check the reply
		String check_result = target.snmpGet();
		// The reply counts as valid only when it is non-null and contains "(", so an empty or null
		// reply fails the check.
		if(check_result!=null && check_result.indexOf("(")!=-1)
		{
			return true;
		}
		else
		{
			// The error dialog is shown from this worker thread, not from the Swing event thread.
			JOptionPane.showMessageDialog(null, "Error while reading from Access Point.\nPlease re-enter your community/password.", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}
}
