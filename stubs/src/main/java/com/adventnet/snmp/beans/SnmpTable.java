// Replacement for the AdventNet SNMP API: SnmpTable, the members the parts call, handing on to SNMP4J.
// A fetch walks the entry X.1; column c is the c-th column sub-id present, rows are the indices in
// OID order. After each fetch two end-of-table events are fired, one of them of type 3.
package com.adventnet.snmp.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.jsmiparser.smi.SmiVariable;
import org.snmp4j.PDU;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;
import com.adventnet.snmp.mibs.MibRegistry;

public class SnmpTable extends SnmpTarget {
  private OID entry;
  /** Column sub-ids and their value syntax, row index OIDs and cell texts of the last fetch. */
  private volatile int[] columns = new int[0];
  private volatile int[] syntaxes = new int[0];
  private volatile OID[] indices = new OID[0];
  private volatile String[][] cells = new String[0][];
  private volatile int errorCode;
  private int pollInterval = 5;
  private volatile Thread poller;
  private final Object fetchLock = new Object();
  private final List<SnmpTableListener> listeners = new CopyOnWriteArrayList<>();

  public SnmpTable() {}

  /** The table OID, with or without a trailing dot. */
  public void setTableOIDWoStart(String tableOid) {
    String s = tableOid.trim();
    setObjectID(s.endsWith(".") ? s.substring(0, s.length() - 1) : s);
    entry = getObjectID(0) == null ? null : new OID(getObjectID(0).substring(1) + ".1");
  }

  /** One synchronous fetch; DataException if it fails (the rows are then empty). */
  public void run() {
    if (!fetch()) {
      throw new DataException("Fetching table " + entry + " from " + getTargetHost() + " failed");
    }
  }

  public void refreshTable() {
    run();
  }

  /** Fetches now and then every poll interval, in the background, until stopPollingTable. */
  public synchronized void startPollingTable() {
    stopPollingTable();
    poller = new Thread(() -> {
      while (poller == Thread.currentThread()) {
        try {
          fetch();
        } catch (RuntimeException e) {
          e.printStackTrace(); // a listener failed: keep polling
        }
        try {
          Thread.sleep(pollInterval * 1000L);
        } catch (InterruptedException e) {
          return;
        }
      }
    }, "SnmpTable poll " + entry);
    poller.setDaemon(true);
    poller.start();
  }

  public synchronized void stopPollingTable() {
    Thread t = poller;
    poller = null;
    if (t != null) {
      t.interrupt();
    }
  }

  public void setPollInterval(int seconds) {
    pollInterval = Math.max(1, seconds);
  }

  private boolean fetch() {
    Map<OID, Map<Integer, VariableBinding>> rows = new TreeMap<>();
    TreeMap<Integer, Integer> cols = new TreeMap<>();
    boolean ok = entry != null;
    synchronized (fetchLock) {
      OID next = entry;
      while (ok) {
        PDU response = send(getSnmpVersion() == 0 ? PDU.GETNEXT : PDU.GETBULK, new VariableBinding(next));
        ok = response != null && response.size() > 0;
        for (int i = 0; ok && i < response.size(); i++) {
          VariableBinding vb = response.get(i);
          next = vb.getOid();
          if (vb.getVariable().isException() || !next.startsWith(entry) || next.size() <= entry.size() + 1) {
            next = null;
            break;
          }
          int col = next.get(entry.size());
          cols.putIfAbsent(col, vb.getVariable().getSyntax());
          OID index = new OID(next.getValue(), entry.size() + 1, next.size() - entry.size() - 1);
          rows.computeIfAbsent(index, k -> new TreeMap<>()).put(col, vb);
        }
        if (next == null) {
          break;
        }
      }
      if (!ok) {
        rows.clear();
      }
      int[] c = new int[cols.size()];
      int[] syn = new int[cols.size()];
      int k = 0;
      for (Map.Entry<Integer, Integer> e : cols.entrySet()) {
        c[k] = e.getKey();
        syn[k++] = e.getValue();
      }
      String[][] data = new String[rows.size()][c.length];
      OID[] idx = rows.keySet().toArray(new OID[0]);
      for (int r = 0; r < idx.length; r++) {
        for (int j = 0; j < c.length; j++) {
          VariableBinding vb = rows.get(idx[r]).get(c[j]);
          data[r][j] = vb == null ? null : MibRegistry.format(vb.getOid(), vb.getVariable());
        }
      }
      if (ok || c.length > 0) {
        columns = c;
        syntaxes = syn;
      }
      indices = idx;
      cells = data;
      errorCode = ok ? 0 : 22;
    }
    fire(3);
    fire(2);
    return ok;
  }

  private void fire(int type) {
    SnmpTableEvent event = new SnmpTableEvent(this, type, true);
    for (SnmpTableListener l : listeners) {
      l.tableChanged(event);
    }
  }

  public int getRowCount() {
    return cells.length;
  }

  public int getColumnCount() {
    return columns.length;
  }

  /** The cell's text, or null for a missing row or cell. */
  public Object getValueAt(int row, int col) {
    String[][] data = cells;
    return row < 0 || row >= data.length || col < 0 || col >= data[row].length ? null : data[row][col];
  }

  /** SET of one cell (DataException on failure), then the cell shows the value set. */
  public void setValueAt(String value, int row, int col) {
    OID[] idx = indices;
    OID oid = new OID(entry).append(column(col)).append(row < idx.length ? idx[row] : new OID(new int[] {row}));
    VariableBinding vb = request(PDU.SET, oid, encode(oid, value, col < syntaxes.length ? syntaxes[col] : -1));
    if (vb == null) {
      throw new DataException("Setting " + oid + " failed");
    }
    String[][] data = cells;
    if (row < data.length && col < data[row].length) {
      data[row][col] = MibRegistry.format(oid, vb.getVariable());
    }
  }

  /** The sub-id of column col: from the last fetch, else the col-th readable column of the loaded MIB. */
  private int column(int col) {
    int[] c = columns;
    if (col < c.length) {
      return c[col];
    }
    SmiVariable table = MibRegistry.variable(new OID(entry).append(1));
    List<Integer> readable = new ArrayList<>();
    if (table != null && table.getRow() != null) {
      for (SmiVariable v : table.getRow().getColumns()) {
        if (v.getAccessAll() != null && v.getAccessAll().isReadable()) {
          readable.add(v.getOid()[v.getOid().length - 1]);
        }
      }
    }
    if (col >= readable.size()) {
      throw new DataException("No column " + col + " in " + entry);
    }
    return readable.get(col);
  }

  /** One SET with all the column instances given (the flag is not used); DataException on failure. */
  public void addRow(boolean ignored, String[] oids, String[] values) {
    VariableBinding[] vbs = new VariableBinding[oids.length];
    for (int i = 0; i < oids.length; i++) {
      OID oid = new OID(oids[i].startsWith(".") ? oids[i].substring(1) : oids[i]);
      int col = oid.startsWith(entry) && oid.size() > entry.size() ? oid.get(entry.size()) : -1;
      int syntax = -1;
      for (int j = 0; j < columns.length; j++) {
        syntax = columns[j] == col ? syntaxes[j] : syntax;
      }
      vbs[i] = new VariableBinding(oid, encode(oid, values[i], syntax));
    }
    if (send(PDU.SET, vbs) == null) {
      throw new DataException("Adding a row to " + entry + " failed");
    }
  }

  /** Sets the row-status instance given to destroy (6); DataException on failure. */
  public void deleteRow(String rowStatusOid) {
    OID oid = new OID(rowStatusOid.startsWith(".") ? rowStatusOid.substring(1) : rowStatusOid);
    if (request(PDU.SET, oid, new Integer32(6)) == null) {
      throw new DataException("Deleting row " + oid + " failed");
    }
  }

  public void addSnmpTableListener(SnmpTableListener l) {
    listeners.add(l);
  }

  public void removeSnmpTableListener(SnmpTableListener l) {
    listeners.remove(l);
  }

  /** 22 after a failed fetch, else 0. */
  public int getErrorCode() {
    return errorCode;
  }

  @Override
  public void releaseResources() {
    stopPollingTable();
  }
}
