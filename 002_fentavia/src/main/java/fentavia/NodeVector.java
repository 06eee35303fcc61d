/*
 * Keeps a raw Vector of link entries whose string form holds fields separated by " | ". The first
 * two fields are the endpoint addresses, and a fourth field may be "solid". apDeleted removes
 * every entry that touches a given address. isBlocked tests an entry string against a block list.
 * isDuplicated finds an entry with the same endpoint pair in either order, and may swap in a
 * "solid" version. Addresses match with or without a leading "*", in both directions.
 */
package fentavia;

import java.util.Vector;

public class NodeVector
    extends Vector
{
    public Vector apDeleted(String ip)
    {
        String nodeArr[];
        int count = size();

        for (int i = 0; i < count; i++)
        {
            nodeArr = get(i)
                          .
                          toString()
                          .split(" \\| ");

            if (ip.equals(nodeArr[1])
                ||
                ip.equals(nodeArr[0])
                ||
                ip.equals("*" +
                          nodeArr[1])
                ||
                ip.equals("*" +
                          nodeArr[0])
                ||
                (("*" +
                  ip)
                     .
                     equals(nodeArr[1]))
                ||
                (("*" +
                  ip)
                     .
                     equals(nodeArr[0])))
            {
                // Lowering count keeps the loop bound in step with the shrinking list.
                remove(i);
                count--;
                i--; // The next element has shifted into this index and still needs checking
            }
        }

        return this;
    }

    /**
     * An empty block list always returns false, even for a malformed entry. Otherwise an entry
     * with fewer than two fields counts as blocked. Only the first two fields are tested, and the
     * star match goes both ways: blocked "*a" matches field "a", and blocked "a" matches field
     * "*a".
     */
    public boolean isBlocked(String nodeStr, Vector blockedIPs)
    {
        if (blockedIPs.size() == 0)
        {
            return false;
        }

        String nodeArr[];
        nodeArr = nodeStr.split(" \\| ");

        if (nodeArr.length < 2)
        {
            return true;
        }

        if (blockedIPs.contains(nodeArr[0])
            ||
            blockedIPs.contains(nodeArr[1]))
        {
            return true;
        }
        else if (blockedIPs.contains("*" +
                                     nodeArr[0])
                 ||
                 blockedIPs.contains("*" +
                                     nodeArr[1]))
        {
            return true;
        }
        else if (nodeArr[0].startsWith("*")
                 &&
                 blockedIPs
                     .
                     contains(nodeArr[0]
                                  .
                                  substring(1)))
        {
            return true;
        }
        else if (nodeArr[1].startsWith("*")
                 &&
                 blockedIPs
                     .
                     contains(nodeArr[1]
                                  .
                                  substring(1)))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns true if nodeStr or any stored entry has fewer than two fields. It also returns true
     * when a stored entry has the same endpoints in the same or reversed order. "a | b | x |
     * solid" matches a stored "b | a | x | dashed" and replaces it at the same index. A stored
     * "solid" entry is never replaced.
     */
    public boolean isDuplicated(String nodeStr)
    {
        String nodeArr[];
        nodeArr = nodeStr.split(" \\| ");

        if (nodeArr.length < 2)
        {
            return true;
        }

        String tempNodeArr[];
        int size = size();

        for (int i = 0; i < size; i++)
        {
            tempNodeArr = get(i)
                              .
                              toString()
                              .split(" \\| ");

            if (tempNodeArr.length < 2)
            {
                return true;
            }

            if (nodeArr[0].equals(tempNodeArr[1])
                &&
                nodeArr[1].equals(tempNodeArr[0]))
            {
                // Replaces only when the new entry has exactly four fields ending in "solid" and
                // the stored one does not. Removing and inserting at i keeps the list order.
                if ((nodeArr.length == 4)
                    && nodeArr[3].equals("solid")
                    && (tempNodeArr.length < 4 || !tempNodeArr[3].equals("solid")))
                {
                    removeElementAt(i);
                    this.insertElementAt(nodeStr,
                                         i);
                }

                return true;
            }
            else if (nodeArr[0].equals(tempNodeArr[0])
                     &&
                     nodeArr[1].equals(tempNodeArr[1]))
            {
                if ((nodeArr.length == 4)
                    && nodeArr[3].equals("solid")
                    && (tempNodeArr.length < 4 || !tempNodeArr[3].equals("solid")))
                {
                    removeElementAt(i);
                    this.insertElementAt(nodeStr,
                                         i);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Prints each entry, one per line, to standard error.
     */
    public void debug()
    {
        for (int i = 0; i < size(); i++)
        {
            System.err.println(get(i));
        }
    }
}
