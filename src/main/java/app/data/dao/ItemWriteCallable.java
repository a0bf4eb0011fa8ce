/*
 * Performs one estimate write for ItemDaoHolderA inside a transaction on the holder's database.
 * insert passes 0 to insertWriter.upsert and delete passes 1 to templateWriter. update passes 2,
 * which lands in the default branch and updateWriter. A writer exception skips
 * setTransactionSuccessful, so endTransaction rolls back and the exception propagates. On success
 * the callable returns Unit.INSTANCE for the suspending caller.
 */
package app.data.dao;

import kotlin.Unit;
import app.invoicing.entity.EstimateEntity;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class ItemWriteCallable implements Callable {
   // Selects the write: 0 upserts, 1 and anything else write through the other two writers.
   public final int kind;
   public final ItemDaoHolderA holder;
   public final EstimateEntity entity;

   public ItemWriteCallable(ItemDaoHolderA holder, EstimateEntity entity, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.entity = entity;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         RoomDatabase database = this.holder.database;
         database.beginTransaction();
         try {
            this.holder.insertWriter.upsert(this.entity);
            database.setTransactionSuccessful();
         } finally {
            // This runs whether or not the write succeeded, closing the transaction opened above.
            database.endTransaction();
         }
         return Unit.INSTANCE;
      }
      case 1: {
         RoomDatabase database = this.holder.database;
         database.beginTransaction();
         try {
            this.holder.templateWriter.write(this.entity);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
         return Unit.INSTANCE;
      }
      default: {
         RoomDatabase database = this.holder.database;
         database.beginTransaction();
         try {
            this.holder.updateWriter.write(this.entity);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
         return Unit.INSTANCE;
      }
      }
   }
}
