/*
 * Runs one pooled Room query against the holder's database and maps the cursor to a result chosen
 * by kind. It yields either a boolean from the first column of the first row or a list of
 * ClientEntity rows. A boolean read releases its query as soon as it finishes. The list read keeps
 * its query so the invalidation tracker can run the same callable again, and finalize releases it
 * later. Every branch closes its cursor in a finally block, even when reading throws.
 */
package app.data.dao;

import android.database.Cursor;

import app.invoicing.entity.ClientEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ClientQueryCallable implements Callable {
   // Selects which query is run: 0-2 read a single boolean, anything else lists the clients.
   public final int kind;
   public final ClientDaoHolder holder;
   public final RoomSQLiteQuery query;

   public ClientQueryCallable(ClientDaoHolder holder, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         Cursor cursor = DBUtil.query(this.holder.database, this.query, false, null);
         try {
            // An empty result gives FALSE; otherwise the int in column 0 decides, e.g. 0 gives
            // false and 1 or 7 give true.
            return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
         } finally {
            cursor.close();
            // Releasing here returns the query to Room's pool, so these selectors suit a single
            // run of the callable.
            this.query.release();
         }
      }
      case 1: {
         Cursor cursor = DBUtil.query(this.holder.database, this.query, false, null);
         try {
            return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
         } finally {
            cursor.close();
            this.query.release();
         }
      }
      case 2: {
         Cursor cursor = DBUtil.query(this.holder.database, this.query, false, null);
         try {
            return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
         } finally {
            cursor.close();
            this.query.release();
         }
      }
      default: {
         Cursor cursor = DBUtil.query(this.holder.database, this.query, false, null);
         ArrayList<ClientEntity> clients;
         try {
            // Columns are looked up by name once, before the loop. A missing column throws
            // IllegalArgumentException rather than reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientName");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientEmail");
            int phoneIsoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientPhoneIso");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientPhone");
            int mobileIsoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientMobileIso");
            int mobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientMobile");
            int faxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientFax");
            int addressOneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientAddressOne");
            int addressTwoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientAddressTwo");
            int addressThreeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientAddressThree");
            // getCount presizes the list. With no rows the result is an empty list, not null.
            clients = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
               int id = cursor.getInt(idIndex);
               // name, phoneIso and mobileIso are read without an isNull check. The optional
               // contact and address columns instead map SQL NULL to Java null.
               String name = cursor.getString(nameIndex);
               String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
               String phoneIso = cursor.getString(phoneIsoIndex);
               String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
               String mobileIso = cursor.getString(mobileIsoIndex);
               String mobile = cursor.isNull(mobileIndex) ? null : cursor.getString(mobileIndex);
               String fax = cursor.isNull(faxIndex) ? null : cursor.getString(faxIndex);
               String addressOne = cursor.isNull(addressOneIndex) ? null : cursor.getString(addressOneIndex);
               String addressTwo = cursor.isNull(addressTwoIndex) ? null : cursor.getString(addressTwoIndex);
               String addressThree = cursor.isNull(addressThreeIndex) ? null : cursor.getString(addressThreeIndex);
               clients.add(new ClientEntity(id, name, email, phoneIso, phone, mobileIso, mobile, fax, addressOne, addressTwo, addressThree));
            }
         } finally {
            // Only the cursor is closed here; the query stays acquired for later runs.
            cursor.close();
         }
         return clients;
      }
      }
   }

   // The list query may be run repeatedly, so its query is only released once this callable is collected.
   @Override
   public void finalize() throws Throwable {
      if(this.kind == 3) {
         this.query.release();
      } else {
         super.finalize();
      }
   }
}
