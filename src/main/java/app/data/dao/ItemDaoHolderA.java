package app.data.dao;

import app.bridge.DelegatingAdapter;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

public final class ItemDaoHolderA {
   public final DelegatingAdapter lock = new DelegatingAdapter(2);
   public final RoomDB_Impl database;
   public final EntityWriteDao templateWriter;
   public final UpdateAdapter updateWriter;
   public final InsertOrReplaceAdapter insertWriter;

   public ItemDaoHolderA(RoomDB_Impl database) {
      this.database = database;
      // The adapters get this holder before templateWriter and updateWriter are assigned, so only
      // database is set while they are being built.
      this.insertWriter = new InsertOrReplaceAdapter(this, database, 0);
      this.templateWriter = new EntityWriteDao(database, 6);
      this.updateWriter = new UpdateAdapter(this, database, 0);
      new ClearDao(database, 3);
   }
}
