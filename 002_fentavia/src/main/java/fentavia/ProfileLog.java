package fentavia;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * Reads and writes map profile files, and keeps the node table and blocked list from the last
 * load.
 */
public class ProfileLog{
    /**
     * Eleven columns, indexed 0 to 10 in the order used by fillNodesDetails.
     */
    private Object[][] nodeDetails=new Object[11][];
    private Vector blockedList;//Contain list of blocked IP address
    /**
     * Returns null if encryption or decryption throws. The literal "null" is passed through as-is
     * when decrypting.
     */
    public String scrambleKey(String value, boolean e){
        String encryptLog=null;
        try{
            PasswordEncryption pw = new PasswordEncryption();
            if (e==true)//Encrypt when true, else decrypt
                encryptLog=pw.encrypt(value);
            else
                if (!value.equals("null"))
                    encryptLog=pw.decrypt(value);
                else
                    encryptLog=new String("null");
        }
        catch(Exception k){
        }
        return encryptLog;
    }
    //save L2 map topology information and layout; false if not successful
    static boolean saveL2MapProfile(String scannerName, String backGround, int portNo,
            StringBuffer s, Vector blockedList, String filename){
        StringBuffer l2SaveLog=new StringBuffer("");//contain nms type,  scanner name and image location
        //Generate log for L2 map layout
        l2SaveLog.append("L2 Map Profile\nScannerName$[L2]"+scannerName+"\nimagePAtH$"+backGround+"\npOrT$"+portNo+"\n");
        l2SaveLog.append("blocklist$");//Generate blocked list of IP for sites
        for(int c=0; c<blockedList.size(); c++)
            l2SaveLog.append(blockedList.get(c)+"=");
        l2SaveLog.append("\n"+s);
        String newFile=null;
        try{
            FileOutputStream out=null;//Output stream
            ObjectOutputStream outputStrm=null;
            // The extension is taken from filename itself and cut off its end; a dot inside a
            // directory name is not an extension.
            int j=filename.lastIndexOf(".");//Get extension location if any
            if(j<=Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')))//No extension
                newFile=filename+".l2map";
            else{
                String type=filename.substring(j);
                int size=type.length();
                // Example: a filename ending ".l2map" is kept as it is; any other extension is
                // replaced by ".l2map".
                if(type.compareTo(".l2map")==0)
                    newFile=filename.substring(0, filename.length()-size)+type;
                else
                    newFile=filename.substring(0, filename.length()-size)+".l2map";
            }
            out=new FileOutputStream(newFile);
            outputStrm=new ObjectOutputStream(out);
            outputStrm.writeObject(l2SaveLog.toString());//put objects
            outputStrm.flush();//clean the cache
            outputStrm.close();//close the stream
            out.close();//close the stream
            return true;
        }
        catch(Exception k){
            return false;
        }
    }
    //save the map topology information and layout; false if not successful
    final boolean saveProfile(String scannerName, String backGround, StringBuffer s,
            Vector blockedList, String scanAddress, String community, String username,
                String password, String passphrase, int version, String filename){
        //Convert log to string, use because object stream allowed char
        StringBuffer saveLog=new StringBuffer("");//contain scanner name and image location
        //Generate log for map layout
        saveLog.append("Profile\nScannerName$"+scannerName+"\nimagePAtH$"+backGround+
                "\nscanIpAddResS$"+scanAddress+"\ncoMMuniTy$"+scrambleKey(community, true)+
                "\nUserNaMe$"+scrambleKey(username, true)+"\npasSWord$"+scrambleKey(password, true)+
                "\nPaSSPhrase$"+scrambleKey(passphrase, true)+"\nverSIon$"+version+"\n");
        saveLog.append("blocklist$");//Generate blocked list of IP for sites
        for(int c=0; c<blockedList.size(); c++)
            saveLog.append(blockedList.get(c)+"=");
        saveLog.append("\n"+s);
        String newFile=null;
         try{
             FileOutputStream out=null;//Output stream
             ObjectOutputStream outputStrm=null;
             int j=filename.lastIndexOf(".");//Get extension location if any
             if(j<=Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')))//No extension
                 newFile=filename+".map";
             else{
                 String type=filename.substring(j);
                 int size=type.length();
                 if(type.compareTo(".map")==0)
                     newFile=filename.substring(0, filename.length()-size)+type;
                 else
                     newFile=filename.substring(0, filename.length()-size)+".map";
             }
             out=new FileOutputStream(newFile);
             outputStrm=new ObjectOutputStream(out);
             outputStrm.writeObject(saveLog.toString());//put objects
             outputStrm.flush();//clean the cache
             outputStrm.close();//close the stream
             out.close();//close the stream
             return true;
         }
         catch(Exception k){
             return false;
         }
     }
   //This function load layout and topology data for L2
    final String[] loadL2Profile(String filename){
        String array[]=new String[3];
        Vector node=new Vector();
        Vector ip=new Vector();
        Vector username=new Vector();
        Vector password=new Vector();
        Vector alias=new Vector();
        Vector status=new Vector();
        Vector version=new Vector();
        Vector community=new Vector();
        Vector icon=new Vector();
        Vector neighbour=new Vector();
        Vector passphrase=new Vector();
        blockedList=new Vector();//Get blocked list
        // Default background used when the file has no imagePAtH$ line.
        array[1]="./img/default.gif";
        try{
            FileReader read=new FileReader(filename);//Topology File
            LineNumberReader line=new LineNumberReader(read);//Line number
            String line2=null;//Temporary holding
            //Run by line, temporary holding the one line
            while ((line2=line.readLine())!=null){
                // Line 1 is the header written by saveL2MapProfile and is skipped.
                if (line.getLineNumber()!=1){
                    if (line2.startsWith("ScannerName$"))//The loaded scanner
                        array[0]=line2.substring(line2.indexOf("$")+1);
                    else
                        //Image Location for background
                        if (line2.startsWith("imagePAtH$"))
                            array[1]=line2.substring(line2.indexOf("$")+1);
                        else
                            //Port used by L2 scanner
                            if (line2.startsWith("pOrT$"))
                                array[2]=line2.substring(line2.indexOf("$")+1);
                            else
                                //blocked IP list
                                if (line2.startsWith("blocklist$")){
                                    line2=line2.substring(line2.indexOf("$")+1);
                                    String blocklist[]=line2.split("=");
                                    for(int position=0; position<blocklist.length; position++){
                                        // An empty piece ends the list, so an empty blocklist$
                                        // line adds nothing.
                                        if( blocklist[position].equals(""))
                                            break;
                                        blockedList.add(blocklist[position]);//Fill the vector
                                    }
                                }
                                else{//Topo Data
                                    try{
                                        // Node fields are separated by "$$". In L2 files, field 0
                                        // is the alias and field 1 is the node, the reverse of
                                        // loadProfile.
                                        String data[]=line2.split("\\$\\$");
                                        if(data.length<10)//Not Topo data, skip the line
                                            continue;
                                        alias.add(data[0]);
                                        node.add(data[1]);
                                        // In L2 files the IP is decrypted along with the
                                        // credentials, while the passphrase is kept as stored.
                                        ip.add(scrambleKey(data[2], false));//Get IP address
                                        community.add(scrambleKey(data[3], false));//get community string
                                        username.add(scrambleKey(data[4], false));//get username
                                        password.add(scrambleKey(data[5], false));//get authentication password
                                        icon.add(data[6]);
                                        status.add(data[7]);
                                        neighbour.add(data[8]);
                                        // A line with fewer than 10 fields is skipped before any
                                        // field is added, so the columns stay in step.
                                        passphrase.add(data[9]);
                                    }
                                    catch(ArrayIndexOutOfBoundsException y){//Not Topo data, skip the line
                                    }//catch
                                }//else
                }//if
            }//while
            // The version Vector is never filled here, so column 9 is empty for L2 profiles.
            fillNodesDetails(node, alias, ip, community, username, password,
                                                            icon, status, neighbour, version, passphrase);
            return array;
        }
        catch(Exception t){
            return null;
        }
    }
    //This function load layout and topology data
    final String[] loadProfile(String filename){
        String array[]=new String[8];
        Vector node=new Vector();
        Vector ip=new Vector();
        Vector username=new Vector();
        Vector password=new Vector();
        Vector alias=new Vector();
        Vector status=new Vector();
        Vector version=new Vector();
        Vector community=new Vector();
        Vector icon=new Vector();
        Vector neighbour=new Vector();
        Vector passphrase=new Vector();
        blockedList=new Vector();//get blocked list
        array[1]="./img/default.gif";
        array[2]="0.0.0.0";
        array[3]=VersionClass.DEFAULT_RO_COMMUNITY;//Get SNMP RO
        array[4]="snmpv3rouser";//Get SNMP Username
        array[5]="snmpv3password";//Get SNMP Password
        array[6]="snmpv3passphrase";//Get SNMP Passphrase
        array[7]="1";//Get SNMP Version
        // Every node gets SNMP version "2", whatever the file's verSIon$ line says; that line only
        // sets array[7].
        String version1="2";//Default SNMP version for each node
        try{
            FileReader read=new FileReader(filename);//Topology File
            LineNumberReader line=new LineNumberReader(read);//Line number
            String line2=null;//Temporary holding
            //Run by line, temporary holding the one line
            while ((line2=line.readLine())!=null){
                if (line.getLineNumber()!=1){//Skip the first line
                    if (line2.startsWith("ScannerName$"))//The loaded scanner
                        array[0]=line2.substring(line2.indexOf("$")+1);
                    else
                        if (line2.startsWith("imagePAtH$"))//Image Location for Background
                            array[1]=line2.substring(line2.indexOf("$")+1);
                        else
                            if (line2.startsWith("scanIpAddResS$"))//IP address of scanner
                                array[2]=line2.substring(line2.indexOf("$")+1);
                            else
                                if (line2.startsWith("coMMuniTy$"))//Community string
                                    array[3]=scrambleKey(line2.substring(line2.indexOf("$")+1), false);
                                else
                                    if (line2.startsWith("UserNaMe$"))//Get SNMP Username
                                        array[4]=scrambleKey(line2.substring(line2.indexOf("$")+1), false);
                                    else
                                        if (line2.startsWith("pasSWord$"))//Get SNMP Password
                                            array[5]=scrambleKey(line2.substring(line2.indexOf("$")+1), false);
                                        else
                                            if (line2.startsWith("PaSSPhrase$"))//Get SNMP Passphrase
                                                array[6]=scrambleKey(line2.substring(line2.indexOf("$")+1), false);
                                            else
                                                if (line2.startsWith("verSIon$"))//Get SNMP Version
                                                    array[7]=line2.substring(line2.indexOf("$")+1);
                                                else//blocklist
                                                    if (line2.startsWith("blocklist$")){
                                                        line2=line2.substring(line2.indexOf("$")+1);
                                                        String blocklist[]=line2.split("=");
                                                        for(int position=0; position<blocklist.length; position++){
                                                            if( blocklist[position].equals(""))
                                                                break;
                                                            blockedList.add(blocklist[position]);//Fill the vector
                                                        }
                                                    }
                                                    else{//Topo Data
                                                        // Unlike the L2 loader, a short line here throws out
                                                        // of the loop and the whole load returns null.
                                                        String data[]=line2.split("\\$\\$");
                                                        node.add(data[0]);
                                                        alias.add(data[1]);
                                                        ip.add(scrambleKey(data[2], false));//Get IP address
                                                        community.add(scrambleKey(data[3], false));//get community string
                                                        username.add(scrambleKey(data[4], false));//get username
                                                        password.add(scrambleKey(data[5], false));//Get password
                                                        icon.add(data[6]);
                                                        status.add(data[7]);
                                                        neighbour.add(data[8]);
                                                        passphrase.add(data[9]);
                                                        version.add(version1);
                                                    }//else
                }//if
            }//while
            fillNodesDetails(node, alias, ip, community, username, password,
                                            icon, status, neighbour, version, passphrase);//Put data into nodeDetails
            return array;
        }
        catch(Exception t){
            return null;
        }
    }
    /**
     * Turns each Vector into one nodeDetails column. All of them are expected to be the same
     * length, indexed per node.
     */
    private void fillNodesDetails(Vector node, Vector alias, Vector ip, Vector community,
                                    Vector username, Vector password, Vector icon,
                                        Vector status, Vector neighbour, Vector version, Vector passphrase){
        nodeDetails[0]=node.toArray();//Set SysName
        nodeDetails[1]=alias.toArray();//Set Alias
        nodeDetails[2]=ip.toArray();//IP address
        nodeDetails[3]=community.toArray();//RO
        nodeDetails[4]=username.toArray();//Username
        nodeDetails[5]=password.toArray();//Authentication
        nodeDetails[6]=icon.toArray();//Icon position
        nodeDetails[7]=status.toArray();//Node Status
        nodeDetails[8]=neighbour.toArray();//Neighbour Set
        nodeDetails[9]=version.toArray();//SNMP Version
        nodeDetails[10]=passphrase.toArray();//encryption passphrase used by SNMPv3
    }
    public Object [][] getNodesDetails(){//Return loaded Data
        return nodeDetails;
    }
    public Vector getBlockedList(){
        // This is null until a load method has run.
        return blockedList;
    }
}
