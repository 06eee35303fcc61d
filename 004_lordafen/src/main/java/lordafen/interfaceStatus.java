/*
 * Status callbacks; in the code here, setStatusMsg gets loading=true after reads and false after
 * writes.
 */
package lordafen;

import javax.swing.JFrame;

public interface interfaceStatus {

    public void setStatusMsg(boolean loading, boolean success);

    public void loadPage(String page);

    public void shutDown();

    public JFrame getOwnParent();
}
