package fentavia;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

/**
 * Reads node entries from ./Data/<prefix>link.txt, skipping the header line, duplicates and
 * blocked entries.
 */
public class ReadTopology{
    private BufferedReader br=null;//buffered reader
    private String line;//each line from that file
    private NodeVector list=new NodeVector();
    private Vector blockedNodes=new Vector();//Contain blocked IP
    /**
     * The prefix keeps each map's link file separate when names are the same.
     */
    private String dataPrefix="";//each map is one dataPrefix, just in case same name

    public ReadTopology(Vector blockedNodes, String prefix){
        line=new String("");//set it
        this.blockedNodes=blockedNodes;
        dataPrefix=prefix;//record the default
    }
    public Vector getList(){
        String topofile=null;//Topology File
        try{
            FileReader inputstream = null;//Input stream
            // The first line of link.txt is a header and is never added.
            boolean skip=true;//check if skip or not
            //Use new Path to store data inside the directory
            topofile="./Data/"+dataPrefix+"link.txt";
            //Read the link.txt, and then extract the IP and put them in the NodeVector
            inputstream = new FileReader(topofile);
            br=new BufferedReader(inputstream);
            while ((line=br.readLine())!=null){
                if (skip){
                    skip=false;//skip one
                    continue;
                }
                //Insert only if not at blocked list and duplicated
                if (!list.isDuplicated(line)&&!list.isBlocked(line, blockedNodes))
                    list.add(line);//Insert to the vector
            }
            // These closes are skipped if reading throws, and an error only prints a stack trace;
            // the list read so far is still returned.
            inputstream.close();
            br.close();
        }
        catch(Exception i){
            i.printStackTrace();
        }
        // Returns the same NodeVector each time, so a second call adds to the earlier results.
        return list;
    }
}
