/*
 * Performs one signature write for SignatureDaoHolder in a transaction. insert passes 0 to
 * signatureWriter.upsert, and delete passes 1, which takes the default branch to signatureDeleter.
 * The change is committed only if the writer returns. A thrown exception lets endTransaction roll
 * back and then propagates. Success returns Unit.INSTANCE for the suspending caller.
 */
package app.data.dao;

import kotlin.Unit;
import app.invoicing.entity.SignatureEntity;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class SignatureWriteCallable implements Callable {
   // Selects the write: 0 upserts, anything else writes through the second writer.
   public final int kind;
   public final SignatureDaoHolder holder;
   public final SignatureEntity entity;

   public SignatureWriteCallable(SignatureDaoHolder holder, SignatureEntity entity, int kind) {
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
            this.holder.signatureWriter.upsert(this.entity);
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
            this.holder.signatureDeleter.write(this.entity);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
         return Unit.INSTANCE;
      }
      }
   }
}
