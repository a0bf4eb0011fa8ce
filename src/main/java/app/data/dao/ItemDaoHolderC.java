package app.data.dao;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

/**
 * Same shape as ClientDaoHolder, built with different selectors. Every writer shares the one
 * database, so callers' transactions cover them.
 */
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
}
