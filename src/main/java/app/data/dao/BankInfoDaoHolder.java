package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.invoicing.entity.BankInfoEntity;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

import database.BankInfoWriteCallable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The bank-info DAO: its writers share the one database, so BankInfoWriteCallable's transaction
 * covers each write.
 */
public final class BankInfoDaoHolder {
   public final RoomDB_Impl database;
   public final ClientUpsertDao insertWriter;
   public final EntityWriteDao deleteWriter;
   public final EntityWriteDao updateWriter;

   public BankInfoDaoHolder(RoomDB_Impl database) {
      this.database = database;
      this.insertWriter = new ClientUpsertDao(database, 6);
      this.deleteWriter = new EntityWriteDao(database, 14);
      this.updateWriter = new EntityWriteDao(database, 15);
   }

   public RoomDB_Impl getDb() {
      return database;
   }

   /** Every bank detail, read again whenever the bank_info table changes. */
   public LiveData<List<BankInfoEntity>> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bank_info", 0);
      return (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"bank_info"}, false, new RowListQuery(database, null, query, 3));
   }

   /** Inserts the entity, or replaces the row with its id. */
   public Object insert(BankInfoEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new BankInfoWriteCallable(this, entity, 0), continuation);
   }

   /** Deletes the row with the entity's id. */
   public Object delete(BankInfoEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new BankInfoWriteCallable(this, entity, 1), continuation);
   }

   /** Updates the row with the entity's id. */
   public Object update(BankInfoEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new BankInfoWriteCallable(this, entity, 2), continuation);
   }
}
