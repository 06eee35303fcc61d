/*
 * Receives the key number and key value chosen in the static key dialog.
 */
package lordafen;

public interface wirelessInternalInterface {

	public abstract void setKeyNo(int no);

	public abstract void setEncryptionKey(String key);
}
