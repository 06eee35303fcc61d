/*
 * Finds mesh access points on the local network over UDP. startScan stores the target address and
 * port in static fields, sets the scanning flag and starts two daemon threads, each given this
 * object. sendRequests broadcasts a fixed request string four times, and its finally block clears
 * scanning. receiveReplies listens on the same port until that flag drops, then collects a few
 * late replies. Each reply is parsed into a result and passed to the listener while holding the
 * lock.
 */
package ixledor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.swing.JOptionPane;

public class DiscoveryCode {

    public DiscoveryCode(InterfaceDiscovery l) {
    	listener = l;
    }
    
    final InterfaceDiscovery listener;

    /**
     * Set by startScan and cleared only in sendRequests' finally block; it both ends the receive
     * loop and allows a new scan to start.
     */
    boolean scanning = false;
    /**
     * Used only as a monitor, so foundAP callbacks are made one at a time.
     */
    final HashSet lock = new HashSet();
    /**
     * Static, so these two values are shared by every instance, and each startScan call overwrites
     * them.
     */
    static int port;
    static String targetAddress;
    
    public void startScan(String address, int scan_port) {
        // A scan that is already running is not restarted, and its address and port are not
        // changed.
        if ( scanning )
            return;

        targetAddress = address;
        port = scan_port;
        scanning = true;

        Thread receiver = new ScanLoopThread(this);
        receiver.setDaemon(true);
        receiver.start();

        Thread sender = new CodeRunnerThread(this);
        sender.setDaemon(true);
        sender.start();
    }

    private void receivePacket(DatagramSocket ds) throws IOException {
        // Any reply longer than 512 bytes is cut to the buffer size.
        byte[] buffer = new byte[512];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        try {
            ds.receive(packet);
        }
        catch (SocketTimeoutException e) {
            // Timeout. Don't report to user.
            return;
        }

        InterfaceDiscovery.Result result = parseReply(packet);
        synchronized( lock ) {
            if ( result != null )
                listener.foundAP(result);
        }
    }

    // parse ap response and look for encoded custom data
    private static InterfaceDiscovery.Result parseReply(DatagramPacket packet) {
        byte[] buffer = packet.getData();
        int offset = packet.getOffset();
        // text ends at the first zero byte or at the end of the packet
        int length;
        // For example, bytes "AP1" followed by a zero byte and then "xyz" give a length of 3.
        for(length = 0; length < offset + packet.getLength() && buffer[offset + length] != 0; length++) {}

        String s = new String(buffer, offset, length);
        String name = null;
        String ip = null;
        String mac = null;
        String conn_mode = "0";
        String conn_mode_bssid = "Unknown";
        boolean support_https = true;
        boolean support_apconfig = true;

        if(s.indexOf("MeshAP01: Echo location at ") == 0) {
            int first = s.indexOf("$$");
            int last = s.lastIndexOf("$$");
            int third = s.indexOf("&&");
            int fourth = s.indexOf("!!");
            int fifth = s.indexOf("{{");
            int sixth = s.indexOf("}}");
            int seventh = s.indexOf("**");

            // Both feature flags stay true unless the text right after the marker opts out.
            if(fifth != -1)
                support_https = !s.substring(fifth + 2).startsWith("nohttps");
            
            if(sixth != -1)
                support_apconfig = !s.substring(sixth + 2).startsWith("noapcfg");

            try {
                if(fourth != -1) {
                    name = s.substring("MeshAP01: Echo location at ".length(), first);
                    mac = s.substring(first + 2, last);
                    conn_mode = s.substring(last + 2, third);
                    conn_mode_bssid = s.substring(third + 2, fourth);
                    ip = s.substring(fourth + 2);
                }
                else if(first == -1) {
                    name = s.substring("MeshAP01: Echo location at ".length());
                    mac = "00:00:00:00:00:00";
                }
                else if(first == last) {
                    name = s.substring("MeshAP01: Echo location at ".length(), first);
                    mac = s.substring(first + 2);
                }
                else if(third == -1) {
                    name = s.substring("MeshAP01: Echo location at ".length(), first);
                    mac = s.substring(first + 2, last);
                    conn_mode = s.substring(last + 2);
                }
                else {
                    name = s.substring("MeshAP01: Echo location at ".length(), first);
                    mac = s.substring(first + 2, last);
                    conn_mode = s.substring(last + 2, third);
                    if(seventh == -1)
                        conn_mode_bssid = s.substring(third + 2);
                    else
                        conn_mode_bssid = s.substring(third + 2, seventh);
                }
            }
            catch(IndexOutOfBoundsException e) {
                // markers out of order: not a usable reply
                return null;
            }

            try {
                // If decoding fails, the raw undecoded name is kept.
                name = URLDecoder.decode(name, "UTF-8");
            }
            catch(UnsupportedEncodingException e) {}
            catch(IllegalArgumentException e) {}

            InetAddress newsAddr = null;
            if (ip != null) {
                try {
                    newsAddr = InetAddress.getByName(ip);
                } catch (UnknownHostException e) {}
            }
            // When there is no usable ip field, the sender's address from the packet is used.
            return new InterfaceDiscovery.Result(name, newsAddr == null ? packet.getAddress() : newsAddr, conn_mode_bssid, mac, conn_mode, support_https, support_apconfig);
        }
        return null;
    }

    // convert a hex string of up to four digits to its int value
    public int convertDtoH(String percent) {
        // For example "1F" gives n = {1, 15} and nth = 1, so the result is 1·16 + 15 = 31. An
        // empty string returns 0. More than four characters overruns the arrays, and a non-hex
        // character makes parseInt throw NumberFormatException.
        char hex[] = new char[4];
        int n[] = new int[4];
        double result = 0;
        int nth = percent.length() - 1;

        for(int i = 0; i < percent.length(); i++) {
            hex[i] = percent.charAt(i);

            switch(hex[i]) {
                case 'A': case 'a':
                    n[i] = 10;
                    break;
                case 'B': case 'b':
                    n[i] = 11;
                    break;
                case 'C': case 'c':
                    n[i] = 12;
                    break;
                case 'D': case 'd':
                    n[i] = 13;
                    break;
                case 'E': case 'e':
                    n[i] = 14;
                    break;
                case 'F': case 'f':
                    n[i] = 15;
                    break;
                default:
                    n[i] = Integer.parseInt(String.valueOf(hex[i]));
                    break;
            }
        }

        for(int i = 0; i < percent.length(); i++) {
            result += n[i] * Math.pow(16, nth);
            nth--;
        }

        return (int) result;
    }

    // receive replies while scanning, then collect late ones
    void receiveReplies() {
        try {
            // Binds to the same port the requests go to. The one-second timeout makes
            // receivePacket return regularly.
            DatagramSocket ds = new DatagramSocket(port);
            ds.setSoTimeout(1000);
            while ( scanning ) {
                receivePacket(ds);
                Thread.yield();
            }
            try {
                // Gives late replies time to arrive. Each of the two extra receives below can wait
                // up to one more second.
                Thread.sleep(300);
            }
            catch (InterruptedException e) {}
            receivePacket(ds);
            receivePacket(ds);
            ds.close();
        }
        catch (BindException e) {
            // port already in use
        }
        catch (IOException e) {
            // Errors after the scan has ended are not reported.
            if ( scanning )
                e.printStackTrace();
        }
    }

    // broadcast the discovery request four times, one second apart
    void sendRequests() {
        try {
            byte[] request = "MeshAP01: Echo report your location.".getBytes();
            MulticastSocket ms = new MulticastSocket();
            ms.setBroadcast(true);
            // The target can be a broadcast address, and the setBroadcast call above is what lets
            // it be sent to one.
            DatagramPacket packet = new DatagramPacket(request, request.length, InetAddress.getByName(targetAddress), port);
            ms.send(packet);
            Thread.sleep(1000);
            ms.send(packet);
            Thread.sleep(1000);
            ms.send(packet);
            Thread.sleep(1000);
            ms.send(packet);
            ms.close();
        }
        catch (IOException e) {
            // Only the failure path calls scanFinished here; a normal completion does not.
            JOptionPane.showMessageDialog(null, e.getMessage() + "\nThe scan will be terminated!", "Error", JOptionPane.ERROR_MESSAGE);
            listener.scanFinished();
        }
        catch (InterruptedException e) {}
        finally {
            // Runs on success, failure and interruption alike, so the receive loop always ends and
            // a later startScan is accepted.
            scanning = false;
        }
    }

}
