/*
 * Gives coroutine and LiveData access to the client table of one shared Room database. getAll
 * wraps a pooled query in a ClientQueryCallable, and the invalidation tracker reruns that callable
 * whenever the client table changes. insert, delete and update each wrap the entity in a
 * ClientWriteCallable with selector 0, 1 or 2. Each hands that callable to CoroutinesRoom.execute,
 * which runs it inside a transaction as a suspending call.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.invoicing.entity.ClientEntity;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

public final class ClientDaoHolder {
   public final RoomDB_Impl database;
   /**
    * ClientWriteCallable uses this writer for selector 0, the insert path. Selector 1 uses
    * signatureWriter and every other selector uses templateWriter.
    */
   public final ClientUpsertDao clientWriter;
   public final EntityWriteDao templateWriter;
   public final EntityWriteDao signatureWriter;

   public ClientDaoHolder(RoomDB_Impl database) {
      this.database = database;
      this.clientWriter = new ClientUpsertDao(database, 2);
      this.signatureWriter = new EntityWriteDao(database, 4);
      this.templateWriter = new EntityWriteDao(database, 5);
      new ClearDao(database, 2);
   }

   public RoomDB_Impl getDb() {
      return database;
   }

   /** Every client, read again whenever the client table changes. */
   public LiveData<List<ClientEntity>> getAll() {
      // Selector 3 falls into the callable's list branch, and that callable's finalize releases
      // this query only for that selector.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM client", 0);
      return database.getInvalidationTracker().createLiveData(new String[]{"client"}, false, new ClientQueryCallable(this, query, 3));
   }

   /** Inserts the entity, or replaces the row with its id. */
   public Object insert(ClientEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ClientWriteCallable(this, entity, 0), continuation);
   }

   /** Deletes the row with the entity's id. */
   public Object delete(ClientEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ClientWriteCallable(this, entity, 1), continuation);
   }

   /** Updates the row with the entity's id. */
   public Object update(ClientEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ClientWriteCallable(this, entity, 2), continuation);
   }
}
