package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 *
 * <p>Title: DatabaseShownListener</p>
 * <p>Description: Listener for when the panel is shown.
 * </p>
 */
final class DatabaseShownListener extends ComponentAdapter {
 private apconfiguratorDatabase database;

 DatabaseShownListener(apconfiguratorDatabase database) {
  this.database=database;
 }

 @Override
 public final void componentShown(ComponentEvent ce) {
  database.loadGroups(database.target);
  database.loadUsers();
 }
}
// end of class
