/*
 * Performs one product write for ItemDaoHolderC inside a transaction. Selector 0 from insert
 * reaches clientWriter.upsert, and 1 from delete reaches signatureWriter. Selector 2 from update
 * falls to the default branch and templateWriter. setTransactionSuccessful is called only after
 * the writer returns, so a thrown exception makes endTransaction roll the change back before
 * propagating. The callable returns Unit.INSTANCE so it suits a Kotlin suspend function returning
 * Unit.
 */
package app.data.dao;

import kotlin.Unit;
import app.invoicing.entity.ProductEntity;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class ItemWriteCallableC implements Callable {
   // Selects the write: 0 upserts, 1 and anything else write through the other two writers.
   public final int kind;
   public final ItemDaoHolderC holder;
   public final ProductEntity entity;

   public ItemWriteCallableC(ItemDaoHolderC holder, ProductEntity entity, int kind) {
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
            this.holder.clientWriter.upsert(this.entity);
            database.setTransactionSuccessful();
         } finally {
            // This closes the transaction in every case; without a prior setTransactionSuccessful
            // it ends as a rollback.
            database.endTransaction();
         }
         return Unit.INSTANCE;
      }
      case 1: {
         RoomDatabase database = this.holder.database;
         database.beginTransaction();
         try {
            this.holder.signatureWriter.write(this.entity);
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
            this.holder.templateWriter.write(this.entity);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
         return Unit.INSTANCE;
      }
      }
   }
}
