/*
 * Runs as a background thread that fetches client tables for each node the main interface lists
 * and hands them back for display, reporting progress after each node. After runOnce(true), run
 * does one pass that asks units to check their profile. Otherwise it repeats passes without that
 * check every refreshIntervalSeconds until stopThread or an interrupt. Names containing @ are
 * looked up as L2ApUnit, and all others as ApUnit.
 */
package fentavia;

import java.util.Vector;

public class DownloadClientInfo extends Thread {

	/**
	 * Inverted by runOnce: true selects the repeating loop, and false a single pass.
	 */
	private boolean singleRun = true;
	private boolean running = true;
	private int refreshIntervalSeconds = 60;
	private Object[] nodeList;
	private InterfaceMain mainInterface;

	public DownloadClientInfo(InterfaceMain main) {

		this.mainInterface = main;
	}

	public void run() {

		// Because running is set here, a stopThread call made before the thread starts has no
		// effect.
		this.running = true;

		if(!this.singleRun) {

			Object[] currentNodes = this.mainInterface.getNodeList();

			if(currentNodes == null) {

				return;
			}

			int nodeListSize = currentNodes.length;
			this.mainInterface.switchview(nodeListSize);
      if(nodeListSize == 0) {
        this.mainInterface.setloadstatus(0);
      }
      else {
			 for(int i = 0; i < currentNodes.length; i++) {

				this.addClientTable(currentNodes[i].toString(), true);
				this.mainInterface.setloadstatus(i+1);
			 }
		}

			// Restores the default, so the flag selects loop mode again after the single pass.
			this.singleRun = true;

			return;
		}

		while(this.running) {

			if(this.singleRun) {

				nodeList = this.mainInterface.getNodeList();
			
				if(nodeList == null) {

					break;
				}
	
				int nodeListSize = nodeList.length;
        this.mainInterface.switchview(nodeListSize);
        if( nodeListSize == 0) {
          this.mainInterface.setloadstatus(0);
        }
        else {
          for(int i = 0; i < nodeList.length; i++) {

            this.addClientTable(nodeList[i].toString(), false);
            this.mainInterface.setloadstatus(i+1);
          }
        }

				try {

					// Example: 60 seconds sleeps 60000 ms. The product is an int, so the interval
					// must stay at or below 2147483 seconds. stopThread takes effect only once
					// this sleep ends.
					sleep(this.refreshIntervalSeconds * 1000);
				}
				catch(InterruptedException e) {

					return;
				}
			}
			else
			{
				try {
					sleep(20000);
				}
				catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	private void addClientTable(String insertTo, boolean checkProfile) {

		String nodeName = insertTo;

		Vector clientTables = null;

		if(nodeName.indexOf("@") == -1) { // plain node name

			ApUnit nodeExistsCheck = mainInterface.getApUnit(nodeName);

			if(nodeExistsCheck == null) {

				return;
			}

			clientTables = nodeExistsCheck.getClientTable(checkProfile);

      mainInterface.addClientInfo(nodeName, clientTables);

		}
		else { // name@suffix form

			// Splits at the first @. For example, ap1@Guest gives node ap1 and label ap1 (Guest).
			// For ap1@ the SSID is empty, so null is reported for ap1 even though its table was
			// fetched.
			nodeName = insertTo.substring(0, insertTo.indexOf("@"));

			L2ApUnit nodeExistsCheck = mainInterface.getL2ApUnit(nodeName);

			if(nodeExistsCheck == null) {

				return;
			}

			clientTables = nodeExistsCheck.getClientTable(checkProfile);
	
			String lanSsid = insertTo.substring(insertTo.indexOf("@")+1);

      if(lanSsid.equals("")) {

        mainInterface.addClientInfo(nodeName, null);
        return;
      }

			mainInterface.addClientInfo(nodeName + " (" + lanSsid + ")", clientTables);
		}
	}

	public void runOnce(boolean runOnce) {

		this.singleRun = !runOnce;
	}

	public void setRefreshInterval(int seconds) {

		this.refreshIntervalSeconds = seconds;
	}

	public void stopThread() {

		this.running = false;
	}
}
