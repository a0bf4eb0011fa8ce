/*
 * Gives coroutine and LiveData access to the product table, using the same writer types as
 * ClientDaoHolder. getAll hands a pooled query, with no Gson, to a RowListQuery that the
 * invalidation tracker reruns whenever the product table changes. insert, delete and update pass
 * the entity to an ItemWriteCallableC with selector 0, 1 or 2. That callable runs clientWriter,
 * signatureWriter or templateWriter in a transaction.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.invoicing.entity.ProductEntity;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

public final class ItemDaoHolderC {
   public final RoomDB_Impl database;
   public final ClientUpsertDao clientWriter;
   public final EntityWriteDao templateWriter;
   public final EntityWriteDao signatureWriter;

   public ItemDaoHolderC(RoomDB_Impl database) {
      this.database = database;
      this.clientWriter = new ClientUpsertDao(database, 3);
      this.signatureWriter = new EntityWriteDao(database, 8);
      this.templateWriter = new EntityWriteDao(database, 9);
      new ClearDao(database, 5);
   }

   public RoomDB_Impl getDb() {
      return database;
   }

   /** Every product, read again whenever the product table changes. */
   public LiveData<List<ProductEntity>> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product", 0);
      // RowListQuery receives null here instead of a Gson, and selector 1 rather than the 0 used
      // by ItemDaoHolderB.
      return (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"product"}, false, new RowListQuery(database, null, query, 1));
   }

   /** Inserts the entity, or replaces the row with its id. */
   public Object insert(ProductEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ItemWriteCallableC(this, entity, 0), continuation);
   }

   /** Deletes the row with the entity's id. */
   public Object delete(ProductEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ItemWriteCallableC(this, entity, 1), continuation);
   }

   /** Updates the row with the entity's id. */
   public Object update(ProductEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ItemWriteCallableC(this, entity, 2), continuation);
   }
}
