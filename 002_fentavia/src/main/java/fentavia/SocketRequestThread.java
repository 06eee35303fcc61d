/*
 * Handles one accepted socket connection. It waits briefly for an HTTP-style request line, takes
 * the path of a GET request as a node name, and closes the socket. If a name was found, it adds
 * that node to the map container with the peer's address and the current time. A read error prints
 * a stack trace, closes the socket and adds nothing.
 */
package fentavia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

final class SocketRequestThread extends Thread {

    private Socket socket = null;
    private InterfaceL2MapContainer mapContainer = null;
    private String nodeName = null;
    private String remoteAddress = "0.0.0.0";

    public SocketRequestThread(Socket sock, InterfaceL2MapContainer mc) {
        socket = sock;
        mapContainer = mc;
        setPriority(NORM_PRIORITY - 1);
        remoteAddress = socket.getRemoteSocketAddress().toString();
        // This expects the address text to begin with a slash and contain a colon: "/a.b.c.d:port"
        // becomes "a.b.c.d".
        remoteAddress = remoteAddress.substring(1, remoteAddress.indexOf(":"));
    }

    @Override
    public final void run() {
        try {
            InputStream is = socket.getInputStream();
            InputStreamReader isr = new InputStreamReader(is, "8859_1");
            BufferedReader br = new BufferedReader(isr);
            // wait up to ten seconds for the request line
            int p = 0;
            while (!br.ready() && (p < 10)) {
                p++;
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
            // p reaches 10 only when nothing arrived in time; the request is then not read and
            // nodeName stays null.
            if (p != 10) {
                String request = br.readLine();
                String ct, line;
                ct = request;
                String[] ars = ct.split(" ");
                if ((ars.length >= 2) && (ars[0].equals("GET"))) {
                    // the requested path is taken as the node name
                    line = request;
                    // 32 is the space character; for "GET /node1 HTTP/1.0", pp0 and pp1 enclose
                    // "/node1", slash included, while "GET /node1" has no second space and gives
                    // null.
                    int pp0 = line.indexOf(32), pp1 = -1;
                    if (pp0 != -1) {
                        ct = line;
                        pp1 = ct.indexOf(32, pp0 + 1);
                    }
                    nodeName = (pp0 != -1) && (pp1 > pp0) ? line.substring(pp0 + 1, pp1) : null;
                }

                try {
                    br.close();
                } catch (IOException e) {
                }
                try {
                    isr.close();
                } catch (IOException e) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                socket.close();
            } catch (IOException ioexc) {
            }
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
        }
        Calendar calendar = new GregorianCalendar();
        DateFormat tf = new SimpleDateFormat("HH:mm:ss");
        if (nodeName != null) {
            // This runs after the socket is closed; the node gets zero coordinates and an HH:mm:ss
            // timestamp.
            mapContainer.addNode(nodeName, 0.0, 0.0, remoteAddress,
                    tf.format(calendar.getTime()));
        }
    }

}
