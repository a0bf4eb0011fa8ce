package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statement that empties one table, chosen by kind: 2 client, 3 estimate, 4 invoice, 5
 * product, any other signature.
 */
public final class ClearDao extends SharedSQLiteStatement {
   public final int kind;

   public ClearDao(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   protected String createQuery() {
      switch (this.kind) {
      case 2:
         return "DELETE FROM client";
      case 3:
         return "DELETE FROM estimate";
      case 4:
         return "DELETE FROM invoice";
      case 5:
         return "DELETE FROM product";
      default:
         return "DELETE FROM signature";
      }
   }
}
