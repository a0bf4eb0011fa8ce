package app.data.dao;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

/**
 * Builds the writers used by ClientWriteCallable, all on the same database, so that callable's
 * transaction covers each write.
 */
public final class ClientDaoHolder {
   public final RoomDB_Impl database;
   public final ClientUpsertDao clientWriter;
   public final EntityWriteDao templateWriter;
   public final EntityWriteDao signatureWriter;

   public ClientDaoHolder(RoomDB_Impl database) {
      this.database = database;
      this.clientWriter = new ClientUpsertDao(database, 2);
      this.signatureWriter = new EntityWriteDao(database, 4);
      this.templateWriter = new EntityWriteDao(database, 5);
      new ClearDao(database, 2);
   }
}
