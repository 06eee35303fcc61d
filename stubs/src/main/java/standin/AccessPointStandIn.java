/*
 * The access point stand-in: a plain stand-in for a mesh access point (a device), not a rebuild of its
 * firmware. It answers SNMP v1/v2c/v3 GET, GETNEXT, GETBULK and SET from a sorted in-memory map that is
 * seeded from the classpath resource standin/seed.txt ("OID TYPE VALUE" a line), on UDP 161 of the
 * address it is given. Run as a program it also answers the Discovery Tool's
 * "MeshAP01: Echo report your location." on UDP 4608.
 *
 *   java -cp <classpath> standin.AccessPointStandIn [address]      (address defaults to 0.0.0.0)
 *
 * Access: communities public (read) and private (read-write); USM users snmpv3rwuser (read-write) and
 * snmpv3rouser (read), MD5 auth "snmpv3password", DES priv "snmpv3passphrase".
 * Tables are X.1.c.idx with no column 1 served; the last column is the row status: a SET that carries
 * new instances X.1.c.N with the status 1 or 4 creates row N, a SET of 6 on the status destroys the row
 * and the following rows move up so the indices stay 0..n-1.
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.CounterSupport;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.AbstractVariable;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class AccessPointStandIn implements CommandResponder {

    static final String RW_USER = "snmpv3rwuser", RO_USER = "snmpv3rouser";
    static final String AUTH_PASSWORD = "snmpv3password", PRIV_PASSWORD = "snmpv3passphrase";
    static final int DISCOVERY_PORT = 4608;
    static final String REQUEST = "MeshAP01: Echo report your location.";
    static final String ENTERPRISE = ".1.3.6.1.4.1.14125.1.";
    static final Pattern LINE = Pattern.compile("(\\S+)\\s+(\\S+)\\s*(.*)");
    static final Pattern TEMPLATE = Pattern.compile("\\{(?:uptime|(\\d+)\\+(\\d+(?:\\.\\d+)?))\\}");
    static final Pattern INTEGER = Pattern.compile("(?:[^(]*\\()?(-?\\d+)\\)?");

    /** A value that follows the clock: base + rate * seconds since start, or a text with {N+R} and {uptime}. */
    static final class Dynamic {
        final int syntax;
        final long base;
        final double rate;
        final String text;

        Dynamic(int syntax, long base, double rate, String text) {
            this.syntax = syntax;
            this.base = base;
            this.rate = rate;
            this.text = text;
        }
    }

    private final TreeMap<OID, Object> values = new TreeMap<>();   // a Variable or a Dynamic
    private final long started = System.currentTimeMillis();
    private final InetAddress address;
    private Snmp snmp;
    private DatagramSocket discovery;

    private AccessPointStandIn(InetAddress address) {
        this.address = address;
    }

    /** Seeds the map and binds UDP 161 on address ("0.0.0.0" = all addresses). */
    public static AccessPointStandIn start(String address) throws IOException {
        AccessPointStandIn ap = new AccessPointStandIn(InetAddress.getByName(address));
        ap.load();
        ap.listen();
        return ap;
    }

    public void stop() {
        try {
            if (snmp != null)
                snmp.close();
        } catch (IOException e) {
            // already closed
        }
        if (discovery != null)
            discovery.close();
    }

    /** The current value text of an instance OID (leading dot), or null when there is none. */
    public synchronized String value(String oid) {
        Variable v = read(oid(oid));
        return v == null ? null : text(v);
    }

    public static void main(String[] args) throws Exception {
        AccessPointStandIn ap = start(args.length > 0 ? args[0] : "0.0.0.0");
        Runtime.getRuntime().addShutdownHook(new Thread(ap::stop));
        System.out.println("Access point stand-in: SNMP on " + ap.address.getHostAddress() + ":161");
        try {
            ap.answerDiscovery();
        } catch (IOException e) {
            System.out.println("Access point stand-in: no discovery answers (" + e.getMessage() + ")");
        }
        Thread.currentThread().join();   // SNMP is served until the program is killed
    }

    private void load() throws IOException {
        InputStream in = AccessPointStandIn.class.getResourceAsStream("/standin/seed.txt");
        if (in == null)
            throw new IOException("standin/seed.txt is not on the classpath");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            for (int n = 1; (line = reader.readLine()) != null; n++) {
                line = line.replace("\r", "");
                Matcher m = LINE.matcher(line.trim().isEmpty() || line.startsWith("#") ? "" : line.trim());
                if (!m.matches())
                    continue;
                try {
                    values.put(oid(m.group(1)), parse(m.group(2), m.group(3)));
                } catch (RuntimeException e) {
                    throw new IOException("standin/seed.txt line " + n + ": " + line, e);
                }
            }
        }
    }

    static Object parse(String type, String v) {
        String[] rate = v.split("\\+");
        switch (type) {
            case "INTEGER": return new Integer32(Integer.parseInt(v));
            case "STRING": return TEMPLATE.matcher(v).find() ? new Dynamic(SMIConstants.SYNTAX_OCTET_STRING, 0, 0, v) : new OctetString(v);
            case "HEX": return v.isEmpty() ? new OctetString() : OctetString.fromHexString(v.replaceAll("\\s+", ":"));
            case "IPADDRESS": return new IpAddress(v);
            case "OID": return oid(v);
            case "TIMETICKS":
                if (v.startsWith("uptime"))
                    return new Dynamic(SMIConstants.SYNTAX_TIMETICKS, v.length() > 6 ? Long.parseLong(v.substring(7)) : 0, 100, null);
                return number(SMIConstants.SYNTAX_TIMETICKS, Long.parseLong(v));
            case "COUNTER32": case "COUNTER64": case "GAUGE32":
                int syntax = type.equals("GAUGE32") ? SMIConstants.SYNTAX_GAUGE32
                        : type.equals("COUNTER32") ? SMIConstants.SYNTAX_COUNTER32 : SMIConstants.SYNTAX_COUNTER64;
                if (rate.length == 2)
                    return new Dynamic(syntax, Long.parseLong(rate[0]), Double.parseDouble(rate[1]), null);
                return number(syntax, Long.parseLong(v));
            default: throw new IllegalArgumentException("unknown type " + type);
        }
    }

    private void listen() throws IOException {
        SecurityProtocols protocols = new SecurityProtocols(SecurityProtocols.SecurityProtocolSet.none);
        protocols.addAuthenticationProtocol(new AuthMD5());
        protocols.addPrivacyProtocol(new PrivDES());
        OctetString engineId = new OctetString(MPv3.createLocalEngineID(new OctetString("MeshAPStandIn")));
        // engine boots grow with every start, so a manager that cached an earlier start's engine time resynchronises
        USM usm = new USM(protocols, engineId, (int) (System.currentTimeMillis() / 1000 - 1577836800L));
        for (String user : new String[] {RW_USER, RO_USER})
            usm.addUser(new UsmUser(new OctetString(user), AuthMD5.ID, new OctetString(AUTH_PASSWORD),
                    PrivDES.ID, new OctetString(PRIV_PASSWORD)));
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv1());
        dispatcher.addMessageProcessingModel(new MPv2c());
        dispatcher.addMessageProcessingModel(new MPv3(engineId.getValue(), null, protocols,
                SecurityModels.getCollection(new SecurityModel[] {usm}), new CounterSupport()));
        snmp = new Snmp(dispatcher, new DefaultUdpTransportMapping(new UdpAddress(address, 161)));
        snmp.addCommandResponder(this);
        snmp.listen();
    }

    public synchronized <A extends Address> void processPdu(CommandResponderEvent<A> e) {
        PDU request = e.getPDU();
        int model = e.getMessageProcessingModel();
        String who = new String(e.getSecurityName(), StandardCharsets.UTF_8);
        boolean v3 = model == MessageProcessingModel.MPv3, v1 = model == MessageProcessingModel.MPv1;
        boolean write = who.equals(v3 ? RW_USER : "private");
        if (request == null || !write && !who.equals(v3 ? RO_USER : "public"))
            return;
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        response.setErrorStatus(0);
        response.setErrorIndex(0);
        List<VariableBinding> out = new ArrayList<>();
        List<? extends VariableBinding> in = request.getVariableBindings();
        int[] error = null;
        switch (request.getType()) {
            case PDU.GET:
            case PDU.GETNEXT:
                for (int i = 0; i < in.size() && error == null; i++) {
                    OID o = in.get(i).getOid();
                    Variable v = read(o);
                    VariableBinding vb = request.getType() == PDU.GETNEXT ? next(o)
                            : new VariableBinding(o, v != null ? v : known(o) ? Null.noSuchInstance : Null.noSuchObject);
                    if (v1 && vb.getVariable().isException())
                        error = new int[] {PDU.noSuchName, i + 1};
                    out.add(vb);
                }
                break;
            case PDU.GETBULK:
                int nonRepeaters = Math.min(Math.max(0, request.getNonRepeaters()), in.size());
                for (int i = 0; i < nonRepeaters; i++)
                    out.add(next(in.get(i).getOid()));
                List<OID> columns = new ArrayList<>();
                for (int i = nonRepeaters; i < in.size(); i++)
                    columns.add(in.get(i).getOid());
                boolean more = true;
                for (int r = 0; r < request.getMaxRepetitions() && more && out.size() < 1000; r++) {
                    more = false;
                    for (int i = 0; i < columns.size(); i++) {
                        VariableBinding vb = next(columns.get(i));
                        out.add(vb);
                        columns.set(i, vb.getOid());
                        more |= !vb.getVariable().isException();
                    }
                }
                break;
            case PDU.SET:
                error = write ? set(in) : new int[] {v1 ? PDU.noSuchName : PDU.notWritable, 1};
                if (error != null && v1)
                    error[0] = error[0] == PDU.wrongType ? PDU.badValue : PDU.noSuchName;
                out.addAll(in);
                break;
            default:
                return;
        }
        if (error != null) {
            out = new ArrayList<>(in);
            response.setErrorStatus(error[0]);
            response.setErrorIndex(error[1]);
        }
        response.setVariableBindings(out);
        while (response.getBERLength() > e.getMaxSizeResponsePDU() && response.size() > 0) {
            if (request.getType() != PDU.GETBULK) {
                response.setVariableBindings(new ArrayList<>());
                response.setErrorStatus(PDU.tooBig);
            } else
                response.trim();
        }
        e.setProcessed(true);
        try {
            e.getMessageDispatcher().returnResponsePdu(model, e.getSecurityModel(), e.getSecurityName(),
                    e.getSecurityLevel(), response, e.getMaxSizeResponsePDU(), e.getStateReference(), new StatusInformation());
        } catch (MessageException x) {
            System.err.println("stand-in: response not sent: " + x.getMessage());
        }
    }

    /** SET: checks every binding first, then stores all of them; returns {status, index} on failure. */
    private int[] set(List<? extends VariableBinding> in) {
        Map<OID, Variable> puts = new LinkedHashMap<>();
        Map<OID, List<VariableBinding>> newRows = new LinkedHashMap<>();
        TreeSet<OID> deletes = new TreeSet<>();
        for (int i = 0; i < in.size(); i++) {
            VariableBinding vb = in.get(i);
            OID o = vb.getOid(), table = tableOf(o);
            Variable old = read(o);
            if (old != null) {
                Variable v = convert(vb.getVariable(), old);
                if (v == null)
                    return new int[] {PDU.wrongType, i + 1};
                if (table != null && o.get(o.size() - 2) == columns(table).last() && v instanceof Integer32 && v.toInt() == 6)
                    deletes.add(o);
                else
                    puts.put(o, v);
            } else if (table == null)
                return new int[] {PDU.noCreation, i + 1};
            else
                newRows.computeIfAbsent(new OID(table).append(o.last()), k -> new ArrayList<>()).add(vb);
        }
        for (Map.Entry<OID, List<VariableBinding>> row : newRows.entrySet()) {
            OID table = new OID(row.getKey().getValue(), 0, row.getKey().size() - 1);
            int index = row.getKey().last(), bad = in.indexOf(row.getValue().get(0)) + 1;
            TreeSet<Integer> columns = columns(table);
            Map<Integer, Variable> given = new TreeMap<>();
            for (VariableBinding vb : row.getValue())
                given.put(vb.getOid().get(vb.getOid().size() - 2), vb.getVariable());
            columns.addAll(given.keySet());
            Variable status = given.containsKey(columns.last()) ? convert(given.get(columns.last()), new Integer32()) : null;
            if (status == null || status.toInt() != 1 && status.toInt() != 4)
                return new int[] {PDU.noCreation, bad};
            for (int c : columns) {
                OID cell = new OID(table).append(1).append(c).append(index);
                OID first = values.ceilingKey(new OID(table).append(1).append(c));
                Variable like = first != null && first.size() == cell.size() && first.startsWith(new OID(table).append(1).append(c))
                        ? read(first) : null;
                Variable v = c == columns.last() ? new Integer32(1) : given.containsKey(c) ? convert(given.get(c), like)
                        : AbstractVariable.createFromSyntax(like.getSyntax());
                if (v == null)
                    return new int[] {PDU.wrongType, bad};
                puts.put(cell, v);
            }
        }
        values.putAll(puts);
        for (OID o : deletes.descendingSet())
            deleteRow(new OID(o.getValue(), 0, o.size() - 3).append(1), o.last());
        return null;
    }

    /** Removes row index of the table entry X.1 and moves the following rows up by one. */
    private void deleteRow(OID entry, int index) {
        for (OID k : new ArrayList<>(values.tailMap(entry).keySet())) {
            if (!k.startsWith(entry))
                break;
            if (k.size() != entry.size() + 2 || k.last() < index)
                continue;
            Object v = values.remove(k);
            if (k.last() > index)
                values.put(new OID(k.getValue(), 0, k.size() - 1).append(k.last() - 1), v);
        }
    }

    /** X when o is a table cell X.1.c.idx (c >= 2) of a table that serves no column 1, else null. */
    private OID tableOf(OID o) {
        if (o.size() < 4 || o.get(o.size() - 3) != 1 || o.get(o.size() - 2) < 2)
            return null;
        OID table = new OID(o.getValue(), 0, o.size() - 3);
        return columns(table).contains(1) ? null : table;
    }

    /** The column sub-ids that table X holds instances X.1.c.idx of. */
    private TreeSet<Integer> columns(OID table) {
        OID entry = new OID(table).append(1);
        TreeSet<Integer> columns = new TreeSet<>();
        for (OID k : values.tailMap(entry).keySet()) {
            if (!k.startsWith(entry))
                break;
            if (k.size() == entry.size() + 2)
                columns.add(k.get(entry.size()));
        }
        return columns;
    }

    /** The value the SET asks for, in the type of the object it replaces (an OCTET STRING is accepted for a number or address that it spells). */
    static Variable convert(Variable v, Variable like) {
        if (like == null || v.getSyntax() == like.getSyntax())
            return v;
        String s = v.toString().trim();
        try {
            switch (like.getSyntax()) {
                case SMIConstants.SYNTAX_INTEGER:
                    Matcher m = INTEGER.matcher(s);
                    return m.matches() ? new Integer32(Integer.parseInt(m.group(1))) : null;
                case SMIConstants.SYNTAX_IPADDRESS:
                    return s.matches("\\d{1,3}(\\.\\d{1,3}){3}") ? new IpAddress(s) : null;
                case SMIConstants.SYNTAX_OCTET_STRING:
                    return new OctetString(v.toString());
                case SMIConstants.SYNTAX_OBJECT_IDENTIFIER:
                    return oid(s);
                default:
                    return number(like.getSyntax(), Long.parseLong(s));
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Variable read(OID o) {
        Object v = values.get(o);
        if (!(v instanceof Dynamic))
            return (Variable) v;
        Dynamic d = (Dynamic) v;
        double seconds = (System.currentTimeMillis() - started) / 1000.0;
        if (d.text == null)
            return number(d.syntax, d.base + (long) (d.rate * seconds));
        Matcher m = TEMPLATE.matcher(d.text);
        StringBuffer text = new StringBuffer();
        while (m.find())
            m.appendReplacement(text, m.group(1) == null ? uptimeText((long) seconds)
                    : String.valueOf(Long.parseLong(m.group(1)) + (long) (Double.parseDouble(m.group(2)) * seconds)));
        return new OctetString(m.appendTail(text).toString());
    }

    private VariableBinding next(OID o) {
        OID k = values.higherKey(o);
        return k == null ? new VariableBinding(o, Null.endOfMibView) : new VariableBinding(k, read(k));
    }

    /** Whether the object of instance o (o without its last sub-id) has any instance. */
    private boolean known(OID o) {
        OID object = new OID(o.getValue(), 0, Math.max(0, o.size() - 1));
        OID k = values.ceilingKey(object);
        return k != null && k.startsWith(object);
    }

    static Variable number(int syntax, long n) {
        switch (syntax) {
            case SMIConstants.SYNTAX_COUNTER64: return new Counter64(n);
            case SMIConstants.SYNTAX_GAUGE32: return new Gauge32(Math.min(Math.max(n, 0), 0xffffffffL));
            case SMIConstants.SYNTAX_TIMETICKS: return new TimeTicks(n & 0xffffffffL);
            case SMIConstants.SYNTAX_COUNTER32: return new Counter32(n & 0xffffffffL);
            default: return new Integer32((int) n);
        }
    }

    static OID oid(String s) {
        return new OID(s.trim().startsWith(".") ? s.trim().substring(1) : s.trim());
    }

    /** "D days, H hours, M minutes, S seconds" from the largest unit that is not zero. */
    static String uptimeText(long seconds) {
        String text = seconds % 60 + " seconds";
        if (seconds >= 60)
            text = seconds / 60 % 60 + " minutes, " + text;
        if (seconds >= 3600)
            text = seconds / 3600 % 24 + " hours, " + text;
        if (seconds >= 86400)
            text = seconds / 86400 + " days, " + text;
        return text;
    }

    static String text(Variable v) {
        if (v instanceof TimeTicks)
            return uptimeText(((TimeTicks) v).getValue() / 100);
        if (v instanceof OctetString) {
            for (byte b : ((OctetString) v).getValue())
                if (b < 32 || b == 127)
                    return ((OctetString) v).toHexString(' ');
            return new String(((OctetString) v).getValue(), StandardCharsets.US_ASCII);
        }
        return v.toString();
    }

    /** Answers discovery requests on UDP 4608 until stopped, each with a reply to the requester's port 4608. */
    private void answerDiscovery() throws IOException {
        discovery = new DatagramSocket(new InetSocketAddress(address, DISCOVERY_PORT));
        discovery.setBroadcast(true);
        System.out.println("Access point stand-in: discovery on " + address.getHostAddress() + ":" + DISCOVERY_PORT);
        byte[] buffer = new byte[512];
        while (!discovery.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                discovery.receive(packet);
            } catch (IOException e) {
                break;
            }
            if (!new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII).startsWith(REQUEST))
                continue;
            byte[] reply = reply(packet.getAddress()).getBytes(StandardCharsets.UTF_8);
            discovery.send(new DatagramPacket(reply, reply.length, packet.getAddress(), DISCOVERY_PORT));
        }
    }

    /** "MeshAP01: Echo location at name$$mac$$mode&&subnet!!ip", as ixledor.DiscoveryCode reads it. */
    private String reply(InetAddress requester) throws IOException {
        String ip = address.getHostAddress();
        if (address.isAnyLocalAddress())
            try (DatagramSocket probe = new DatagramSocket()) {
                probe.connect(requester, DISCOVERY_PORT);   // the address the requester reaches us at
                ip = probe.getLocalAddress().getHostAddress();
            }
        String name = value(ENTERPRISE + "2.1.1.0"), mode = value(ENTERPRISE + "2.1.8.0");
        String mac = value(ENTERPRISE + "2.3.1.1.11.0"), mask = value(ENTERPRISE + "2.6.1.1.5.0");
        return "MeshAP01: Echo location at " + URLEncoder.encode(name == null ? "" : name, "UTF-8")
                + "$$" + (mac == null ? "00:00:00:00:00:00" : mac.replace(' ', ':'))
                + "$$" + (mode == null ? "0" : mode) + "&&" + (mask == null ? "255.255.255.0" : mask) + "!!" + ip;
    }
}
