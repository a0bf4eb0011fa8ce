/*
 * Gives coroutine and LiveData access to the invoice table. getAll builds a RowListQuery from the
 * database, the lock field's delegate cast to Gson and a pooled query. The invalidation tracker
 * reruns it on each invoice change. insert, delete and update pass the entity to an
 * ItemWriteCallableB with selector 0, 1 or 2, run as a transaction by CoroutinesRoom.execute.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.invoicing.entity.InvoiceEntity;
import com.google.gson.Gson;

import app.bridge.DelegatingAdapter;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

public final class ItemDaoHolderB {
   public final DelegatingAdapter lock = new DelegatingAdapter(2);
   public final RoomDB_Impl database;
   public final EntityWriteDao templateWriter;
   public final UpdateAdapter updateWriter;
   public final InsertOrReplaceAdapter insertWriter;

   public ItemDaoHolderB(RoomDB_Impl database) {
      this.database = database;
      // this is passed before templateWriter and updateWriter are assigned, so the adapters must
      // not read those fields in their constructors.
      this.insertWriter = new InsertOrReplaceAdapter(this, database, 1);
      this.templateWriter = new EntityWriteDao(database, 7);
      this.updateWriter = new UpdateAdapter(this, database, 1);
      new ClearDao(database, 4);
   }

   public RoomDB_Impl getDb() {
      return database;
   }

   /** Every invoice, read again whenever the invoice table changes. */
   public LiveData<List<InvoiceEntity>> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM invoice", 0);
      // The cast throws ClassCastException at this call if lock.delegate holds anything other than
      // a Gson; a null delegate passes the cast.
      return (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"invoice"}, false, new RowListQuery(database, (Gson) lock.delegate, query, 0));
   }

   /** Inserts the entity, or replaces the row with its id. */
   public Object insert(InvoiceEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ItemWriteCallableB(this, entity, 0), continuation);
   }

   /** Deletes the row with the entity's id. */
   public Object delete(InvoiceEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ItemWriteCallableB(this, entity, 1), continuation);
   }

   /** Updates the row with the entity's id. */
   public Object update(InvoiceEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ItemWriteCallableB(this, entity, 2), continuation);
   }
}
