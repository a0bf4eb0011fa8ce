/*
 * Runs a pooled Room query for the template table and maps the cursor to one TemplateEntity or a
 * list of them, chosen by kind. Selector 0 reads the first row and releases the query straight
 * away. Selector 1 reads the first row but keeps the query, and every other selector collects all
 * rows and also keeps the query. finalize releases the kept query for selectors 1 and 2. Each
 * branch closes its cursor in a finally block, even when a read throws.
 */
package app.data.dao;

import android.database.Cursor;

import app.invoicing.entity.TemplateEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TemplateQueryCallable implements Callable {
   // Selects which query is run: 0 and 1 read a single template, anything else lists them.
   public final int kind;
   /**
    * Only this object's database field is used here.
    */
   public final TemplateRepositoryDao holder;
   public final RoomSQLiteQuery query;

   public TemplateQueryCallable(TemplateRepositoryDao holder, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         Cursor cursor = DBUtil.query(this.holder.database, this.query, false, null);
         TemplateEntity result;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int templateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "template");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // result stays null when the query returns no row, so callers get null rather than an
            // exception.
            result = null;
            if(cursor.moveToFirst()) {
               // id is read as a String without an isNull check. name, thumbnail and template map
               // SQL NULL to Java null.
               String id = cursor.getString(idIndex);
               String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
               String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
               String template = cursor.isNull(templateIndex) ? null : cursor.getString(templateIndex);
               // isSelected is stored as an integer: 0 gives false, and 1 or any other nonzero
               // value gives true.
               boolean isSelected = cursor.getInt(isSelectedIndex) != 0;
               result = new TemplateEntity(id, name, thumbnail, template, isSelected);
            }
         } finally {
            cursor.close();
            // Releasing the query here suits a single run; finalize skips selector 0 for that
            // reason.
            this.query.release();
         }
         return result;
      }
      case 1: {
         Cursor cursor = DBUtil.query(this.holder.database, this.query, false, null);
         TemplateEntity result;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int templateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "template");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            result = null;
            if(cursor.moveToFirst()) {
               String id = cursor.getString(idIndex);
               String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
               String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
               String template = cursor.isNull(templateIndex) ? null : cursor.getString(templateIndex);
               boolean isSelected = cursor.getInt(isSelectedIndex) != 0;
               result = new TemplateEntity(id, name, thumbnail, template, isSelected);
            }
         } finally {
            // Only the cursor is closed; the query is left acquired for another run.
            cursor.close();
         }
         return result;
      }
      default: {
         Cursor cursor = DBUtil.query(this.holder.database, this.query, false, null);
         ArrayList<TemplateEntity> templates;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int templateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "template");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // The list is presized from getCount; no rows gives an empty list, not null.
            templates = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
               String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
               String template = cursor.isNull(templateIndex) ? null : cursor.getString(templateIndex);
               boolean isSelected = cursor.getInt(isSelectedIndex) != 0;
               // Rows are added in cursor order, so the list follows whatever order the query
               // returns.
               templates.add(new TemplateEntity(id, name, thumbnail, template, isSelected));
            }
         } finally {
            cursor.close();
         }
         return templates;
      }
      }
   }

   // Queries that may be run repeatedly are only released once this callable is collected.
   @Override
   public void finalize() throws Throwable {
      switch(this.kind) {
      // Selector 0 is left out here because call already released its query.
      case 1:
         this.query.release();
         break;
      case 2:
         this.query.release();
         break;
      default:
         super.finalize();
      }
   }
}
