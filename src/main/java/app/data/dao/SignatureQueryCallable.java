/*
 * Runs a pooled Room query for the signature table and maps the cursor by kind. Selector 0 builds
 * a list of SignatureEntity rows and keeps the query for later reruns. Any other selector reads
 * one integer and releases the query at once. Both branches close the cursor in a finally block.
 */
package app.data.dao;

import android.database.Cursor;

import app.invoicing.entity.SignatureEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SignatureQueryCallable implements Callable {
   // Selects which query is run: 0 lists the signatures, anything else reads a single count.
   public final int kind;
   public final SignatureDaoHolder holder;
   public final RoomSQLiteQuery query;

   public SignatureQueryCallable(SignatureDaoHolder holder, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.query = query;
   }

   /** The count query: SignatureRepository asks only how many rows match. */
   public SignatureQueryCallable(SignatureDaoHolder holder, RoomSQLiteQuery query) {
      this(holder, query, 1);
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         Cursor cursor = DBUtil.query(this.holder.database, this.query, false, null);
         ArrayList<SignatureEntity> signatures;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signatureName");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signatureImage");
            // With no rows the list is empty, not null. name and image map SQL NULL to Java null,
            // while id is read as an int.
            signatures = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
               int id = cursor.getInt(idIndex);
               String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
               String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
               signatures.add(new SignatureEntity(id, name, image));
            }
         } finally {
            cursor.close();
         }
         return signatures;
      }
      default: {
         Cursor cursor = DBUtil.query(this.holder.database, this.query, false, null);
         try {
            // No row gives 0; otherwise the int in column 0 is returned, e.g. a first row holding
            // 4 gives 4.
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
         } finally {
            cursor.close();
            // The query is released after one run, which is why finalize leaves this selector to
            // super.finalize.
            this.query.release();
         }
      }
      }
   }

   // The list query may be run repeatedly, so its query is only released once this callable is collected.
   @Override
   public void finalize() throws Throwable {
      if(this.kind == 0) {
         this.query.release();
      } else {
         super.finalize();
      }
   }
}
