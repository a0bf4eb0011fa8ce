package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.invoicing.entity.BusinessEntity;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

import database.BusinessWriteCallable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The business DAO: its writers share the one database, so BusinessWriteCallable's transaction
 * covers each write.
 */
public final class BusinessDaoHolder {
   public final RoomDB_Impl database;
   public final ClientUpsertDao insertWriter;
   public final EntityWriteDao deleteWriter;
   public final EntityWriteDao updateWriter;

   public BusinessDaoHolder(RoomDB_Impl database) {
      this.database = database;
      this.insertWriter = new ClientUpsertDao(database, 5);
      this.deleteWriter = new EntityWriteDao(database, 12);
      this.updateWriter = new EntityWriteDao(database, 13);
   }

   public RoomDB_Impl getDb() {
      return database;
   }

   /** Every business, read again whenever the business table changes. */
   public LiveData<List<BusinessEntity>> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM business", 0);
      return (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"business"}, false, new RowListQuery(database, null, query, 2));
   }

   /** Inserts the entity, or replaces the row with its id. */
   public Object insert(BusinessEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new BusinessWriteCallable(this, entity, 0), continuation);
   }

   /** Deletes the row with the entity's id. */
   public Object delete(BusinessEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new BusinessWriteCallable(this, entity, 1), continuation);
   }

   /** Updates the row with the entity's id. */
   public Object update(BusinessEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new BusinessWriteCallable(this, entity, 2), continuation);
   }
}
