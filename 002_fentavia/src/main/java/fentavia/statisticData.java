/*
 * Holds one agent's name, memory and uptime strings, plus growing lists of status lines, neighbor
 * and client entries, and per-interface in and out data. Each add appends the data and records its
 * destination or interface type once, so the destination and interface lists stay free of
 * duplicates. Getters hand out the live vectors, so changes made by callers show up here.
 */
package fentavia;

import java.util.Vector;

public class statisticData
{
  private String name = "";
  private String memory = "";
  private String uptime = "";
  private Vector statusList = new Vector();
  /**
   * Interface types are shared by the in and out lists, so a type added by either list appears
   * only once.
   */
  private Vector interfaceList = new Vector();
  private Vector dataInList = new Vector();
  private Vector dataOutList = new Vector();
  private Vector nDstList = new Vector();
  private Vector cDstList = new Vector();

  //for neighbors of our agents
  private Vector nnList = new Vector();
  private Vector clientList = new Vector();

  public statisticData()
  {
  }

  public String getName()
  {
    return name;
  }

  public String getMemory()
  {
    return memory;
  }

  public String getUptime()
  {
    return uptime;
  }

  public void setName( String name )
  {
    this.name = name;
  }

  public void setMemory( String memory )
  {
    this.memory = memory;
  }

  public void setUptime( String uptime )
  {
    this.uptime = uptime;
  }

  public Vector getStatusList()
  {
    return statusList;
  }

  public Vector getNNList()
  {
    return nnList;
  }

  public Vector getClientList()
  {
    return clientList;
  }

  public Vector getDataInList()
  {
    return dataInList;
  }

  public Vector getDataOutList()
  {
    return dataOutList;
  }

  /**
   * Writes every neighbor entry, then every client entry, to standard error, each prefixed with
   * the name.
   */
  public void printList()
  {
    for ( int i = 0; i < nnList.size(); i++ )
    {
      System.err.println( name + " -> " + nnList.get( i ) );
    }
    for ( int j = 0; j < clientList.size(); j++ )
    {
      System.err.println( name + " -> " + clientList.get( j ) );
    }
  }

  public void addStatusList( String data )
  {
    statusList.add( data );
  }

  public void addNNList( String data, String dst )
  {
    nnList.add( data );

    // contains compares with equals, so a null destination is recorded only once, like any other
    // value.
    if ( !nDstList.contains( dst ) )
    {
      nDstList.add( dst );
    }
  }

  public void addClientList( String data, String dst )
  {
    clientList.add( data );

    if ( !cDstList.contains( dst ) )
    {
      cDstList.add( dst );
    }
  }

  public void addInterfaceInList( String data, String type )
  {
    dataInList.add( data );
    if ( !interfaceList.contains( type ) )
    {
      interfaceList.add( type );
    }
  }

  public void addInterfaceOutList( String data, String type )
  {
    dataOutList.add( data );
    if ( !interfaceList.contains( type ) )
    {
      interfaceList.add( type );
    }
  }

  /**
   * Only neighbor, client and status entries are cleared; the in and out data, the destination
   * lists and the interface types keep growing across calls.
   */
  public void clearList()
  {
    nnList.clear();
    clientList.clear();
    statusList.clear();
  }

  public Vector getNDstList()
  {
    return nDstList;
  }

  public Vector getCDstList()
  {
    return cDstList;
  }

  public Vector getInterfaceList()
  {
    return interfaceList;
  }
}
