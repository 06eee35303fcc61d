/*
 * Runs a TCP listener on its own thread: run binds a ServerSocket with a backlog of 50 and gives
 * every accepted connection, with the shared map container, to a SocketRequestThread. A bind
 * failure is reported through the container's status calls and ends the thread.
 */
package fentavia;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

public class L2TPServer extends Thread{
	private int port = 80;
	private ServerSocket serverSocket;
	private final InterfaceL2MapContainer mapContainer;
	private boolean stopped = false;
	
	public L2TPServer(InterfaceL2MapContainer mapContainer, int port){
		this.mapContainer = mapContainer;
		this.port = port;
	}
	public void run(){
		listening();
	}
	public void interrupt(){
		stopped = true;
		try{
			// Closing the socket makes a blocked accept throw SocketException, which sets stopped
			// and ends the loop.
			serverSocket.close();
		}catch (Exception e){
		}
	}
	public void listening(){
		Socket socket = null;
		serverSocket = null;
		
		try{
			serverSocket = new ServerSocket(port,50);
		}catch (IOException e){
			mapContainer.setStatus("Failed to bind address. The local address already in used");
			mapContainer.setStatusMsg("Failed to bind. Port is closed.",1);
			mapContainer.setReturn();
			return;
		}
		mapContainer.setStatus("Port opened.");
		mapContainer.setStatusMsg("Port opened. Start listening...",0);
		
		while(stopped==false){
			SocketRequestThread socketReq =null;
			try{
				socket = serverSocket.accept();
				socketReq = new SocketRequestThread(socket, mapContainer);//Passing the socket ref
				socketReq.start();
				// Waits up to 10 seconds for the request thread before the next accept, so
				// connections are mostly handled one at a time.
				socketReq.join(10000);
				socketReq = null;
			}catch(SocketException s){
				stopped = true;
			}catch(Exception e){
			}
		}
	}
}
