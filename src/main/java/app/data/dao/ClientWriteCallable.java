package app.data.dao;

import app.invoicing.entity.ClientEntity;
import multiinstance.RoomDatabaseBase;

import java.util.concurrent.Callable;

/**
 * Performs one write of a ClientEntity inside its own transaction: kind 0 goes to clientWriter, 1
 * to signatureWriter, any other value to templateWriter.
 */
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
         RoomDatabaseBase database = this.holder.database;
         // The transaction is marked successful only if the write returns normally. If the write
         // throws, endTransaction rolls it back and the exception propagates.
         database.beginTransaction();
         try {
            this.holder.clientWriter.upsert(this.entity);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
         return m6.A_2.a;
      }
      case 1: {
         RoomDatabaseBase database = this.holder.database;
         database.beginTransaction();
         try {
            this.holder.signatureWriter.write(this.entity);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
         return m6.A_2.a;
      }
      default: {
         RoomDatabaseBase database = this.holder.database;
         database.beginTransaction();
         try {
            this.holder.templateWriter.write(this.entity);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
         return m6.A_2.a;
      }
      }
   }
}
