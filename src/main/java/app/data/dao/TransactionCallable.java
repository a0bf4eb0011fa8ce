package app.data.dao;

import multiinstance.RoomDatabaseBase;
import multiinstance.StatementPool;
import sqlite.PooledStatement;

import java.util.concurrent.Callable;

/**
 * Executes one pooled statement inside a transaction. Kind 0 uses pool, and any other kind uses
 * otherPool.
 */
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
         StatementPool pool = this.holder.pool;
         RoomDatabaseBase database = this.holder.database;
         // Acquired outside the try, so a failed acquire leaves nothing to hand back.
         PooledStatement statement = pool.acquire();
         try {
            database.beginTransaction();
            try {
               statement.execute();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         } finally {
            // The transaction has already ended by now, so the statement cannot be handed out
            // again while this write is still open. It is returned even if execute throws.
            pool.release(statement);
         }
         return m6.A_2.a;
      }
      default: {
         StatementPool otherPool = this.holder.otherPool;
         RoomDatabaseBase database = this.holder.database;
         PooledStatement statement = otherPool.acquire();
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
         return m6.A_2.a;
      }
      }
   }
}
