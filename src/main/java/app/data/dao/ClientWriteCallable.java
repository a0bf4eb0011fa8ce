/*
 * Carries out one client write for ClientDaoHolder inside a database transaction. insert passes 0,
 * delete passes 1 and update passes 2, which falls into the default branch. Each branch marks the
 * transaction successful only after its writer returns. If the writer throws, endTransaction rolls
 * the change back and the exception reaches the caller. Unit.INSTANCE is returned so the callable
 * fits a Kotlin suspend call that returns Unit.
 */
package app.data.dao;

import kotlin.Unit;
import app.invoicing.entity.ClientEntity;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class ClientWriteCallable implements Callable {
   // Selects the write: 0 upserts, 1 and anything else write through the other two writers.
   public final int kind;
   public final ClientDaoHolder holder;
   public final ClientEntity entity;

   public ClientWriteCallable(ClientDaoHolder holder, ClientEntity entity, int kind) {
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
            // This must come after the write and before endTransaction, or the write is discarded.
            database.setTransactionSuccessful();
         } finally {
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
