/*
 * Groups a Room user database with the helpers built on it: an insertion adapter and a query
 * statement, each given this store and the database. It also holds a cache created with 14.
 */
package app.core;

import com.tordevio.larkplayer.module.base.dao.UserDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserDataStore {
   public final PlaylistDialogFactory cache = new PlaylistDialogFactory(14);
   public final androidx.room.RoomDatabase database;
   public final LarkTaskInsertionAdapter dao;
   public final UserQueryStatement workerHelper;

   public UserDataStore(UserDatabase userDatabase) {
      this.database = userDatabase;
      this.dao = new LarkTaskInsertionAdapter(this, userDatabase);
      new AtomicBoolean(false);
      this.workerHelper = new UserQueryStatement(this, userDatabase, 1);
   }
}
