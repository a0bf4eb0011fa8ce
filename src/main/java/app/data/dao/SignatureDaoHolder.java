/*
 * Gives coroutine and LiveData access to the signature table. getAll hands a pooled query to a
 * SignatureQueryCallable with selector 0, its list branch, and the invalidation tracker reruns it
 * on each signature change. insert and delete pass the entity to a SignatureWriteCallable with
 * selector 0 or 1. CoroutinesRoom.execute runs that callable as a transaction.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.invoicing.entity.SignatureEntity;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

public final class SignatureDaoHolder {
   public final RoomDB_Impl database;
   public final EntityWriteDao signatureDeleter;
   public final ClientUpsertDao signatureWriter;

   public SignatureDaoHolder(RoomDB_Impl database) {
      this.database = database;
      this.signatureWriter = new ClientUpsertDao(database, 4);
      this.signatureDeleter = new EntityWriteDao(database, 10);
      new EntityWriteDao(database, 11);
      new ClearDao(database, 6);
   }

   public RoomDB_Impl getDb() {
      return database;
   }

   /** Every signature, read again whenever the signature table changes. */
   public LiveData<List<SignatureEntity>> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM signature", 0);
      // Selector 0 is also the one whose finalize releases this query, since the list branch never
      // releases it itself.
      return database.getInvalidationTracker().createLiveData(new String[]{"signature"}, false, new SignatureQueryCallable(this, query, 0));
   }

   /** Inserts the entity, or replaces the row with its id. */
   public Object insert(SignatureEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new SignatureWriteCallable(this, entity, 0), continuation);
   }

   /** Deletes the row with the entity's id. */
   public Object delete(SignatureEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new SignatureWriteCallable(this, entity, 1), continuation);
   }
}
