/*
 * Executes one pooled statement held by TemplateRepositoryDao inside a transaction and returns
 * Unit.INSTANCE. It picks pool for selector 0 and otherPool for any other selector. The statement
 * is acquired before the transaction opens. It goes back to its pool in an outer finally, only
 * after endTransaction, so it is returned even when execute throws and the rollback has run.
 */
package app.data.dao;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
   // Selects which shared statement is executed: 0 uses the first pool, anything else the second.
   public final int kind;
   public final TemplateRepositoryDao holder;

   public TransactionCallable(TemplateRepositoryDao holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         SharedSQLiteStatement pool = this.holder.pool;
         RoomDatabase database = this.holder.database;
         // acquire may hand back the pool's shared statement, so each acquire needs the matching
         // release below on the same pool.
         SupportSQLiteStatement statement = pool.acquire();
         try {
            database.beginTransaction();
            try {
               statement.execute();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         } finally {
            pool.release(statement);
         }
         return Unit.INSTANCE;
      }
      default: {
         SharedSQLiteStatement otherPool = this.holder.otherPool;
         RoomDatabase database = this.holder.database;
         SupportSQLiteStatement statement = otherPool.acquire();
         try {
            database.beginTransaction();
            try {
               statement.execute();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         } finally {
            otherPool.release(statement);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
