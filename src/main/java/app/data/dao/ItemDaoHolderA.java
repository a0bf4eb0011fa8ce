/*
 * Gives coroutine and LiveData access to the estimate table of a shared Room database. getAll and
 * count hand pooled queries to EstimateQuery objects. The invalidation tracker watches the first
 * for estimate changes, and the second runs once through CoroutinesRoom.execute. insert, delete
 * and update wrap the entity in an ItemWriteCallable with selector 0, 1 or 2, which runs the
 * matching writer in a transaction.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.invoicing.entity.EstimateEntity;

import app.bridge.DelegatingAdapter;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

public final class ItemDaoHolderA {
   public final DelegatingAdapter lock = new DelegatingAdapter(2);
   public final RoomDB_Impl database;
   public final EntityWriteDao templateWriter;
   public final UpdateAdapter updateWriter;
   public final InsertOrReplaceAdapter insertWriter;

   public ItemDaoHolderA(RoomDB_Impl database) {
      this.database = database;
      // Both adapters receive this holder as well as the database, whereas the EntityWriteDao gets
      // only the database.
      this.insertWriter = new InsertOrReplaceAdapter(this, database, 0);
      this.templateWriter = new EntityWriteDao(database, 6);
      this.updateWriter = new UpdateAdapter(this, database, 0);
      new ClearDao(database, 3);
   }

   public RoomDB_Impl getDb() {
      return database;
   }

   /** Every estimate, read again whenever the estimate table changes. */
   public LiveData<List<EstimateEntity>> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM estimate", 0);
      return (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"estimate"}, false, new EstimateQuery(this, query, 1));
   }

   /** How many estimates are stored. */
   public Object count(Continuation<? super Integer> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM estimate", 0);
      // false runs the read without a surrounding transaction, and null passes no cancellation
      // signal.
      return CoroutinesRoom.execute(database, false, null, (java.util.concurrent.Callable) new EstimateQuery(this, query, 0), continuation);
   }

   /** Inserts the entity, or replaces the row with its id. */
   public Object insert(EstimateEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ItemWriteCallable(this, entity, 0), continuation);
   }

   /** Deletes the row with the entity's id. */
   public Object delete(EstimateEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ItemWriteCallable(this, entity, 1), continuation);
   }

   /** Updates the row with the entity's id. */
   public Object update(EstimateEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ItemWriteCallable(this, entity, 2), continuation);
   }
}
