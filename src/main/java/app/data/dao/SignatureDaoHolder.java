package app.data.dao;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

public final class SignatureDaoHolder {
   public final RoomDB_Impl database;
   public final EntityWriteDao signatureDeleter;
   public final ClientUpsertDao signatureWriter;

   public SignatureDaoHolder(RoomDB_Impl database) {
      this.database = database;
      // Both kept writers share this database, so SignatureWriteCallable's transaction covers
      // either write.
      this.signatureWriter = new ClientUpsertDao(database, 4);
      this.signatureDeleter = new EntityWriteDao(database, 10);
      new EntityWriteDao(database, 11);
      new ClearDao(database, 6);
   }
}
