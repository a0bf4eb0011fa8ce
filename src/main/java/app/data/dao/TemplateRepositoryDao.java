package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.invoicing.entity.TemplateEntity;

import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The invoice-template DAO: pool empties the template table and otherPool clears every selection;
 * templates are inserted or replaced by id.
 */
public final class TemplateRepositoryDao {
   public final RoomDB_Impl database;
   public final SharedSQLiteStatement pool;
   public final SharedSQLiteStatement otherPool;
   public final ClientUpsertDao insertWriter;

   public TemplateRepositoryDao(RoomDB_Impl database) {
      this.database = database;
      this.insertWriter = new ClientUpsertDao(database, 7);
      this.pool = new SharedSQLiteStatement(database) {
         @Override
         protected String createQuery() {
            return "DELETE FROM template";
         }
      };
      this.otherPool = new SharedSQLiteStatement(database) {
         @Override
         protected String createQuery() {
            return "UPDATE template SET isSelected = 0";
         }
      };
   }

   public RoomDB_Impl getDb() {
      return database;
   }

   /** Every stored template, read again whenever the table changes. */
   public LiveData<List<TemplateEntity>> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM template", 0);
      return database.getInvalidationTracker().createLiveData(new String[]{"template"}, false, new TemplateQueryCallable(this, query, 2));
   }

   /** The selected template, or null, read again whenever the table changes. */
   public LiveData<TemplateEntity> getSelected() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM template WHERE isSelected = 1 LIMIT 1", 0);
      return database.getInvalidationTracker().createLiveData(new String[]{"template"}, false, new TemplateQueryCallable(this, query, 1));
   }

   /** The template with this id, or null. */
   public Object getById(String id, Continuation<? super TemplateEntity> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM template WHERE id = ?", 1);
      query.bindString(1, id);
      return CoroutinesRoom.execute(database, false, null, new TemplateQueryCallable(this, query, 0), continuation);
   }

   /** Deletes every template. */
   public Object clear(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new TransactionCallable(this, 0), continuation);
   }

   /** Marks no template selected. */
   public Object clearSelection(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new TransactionCallable(this, 1), continuation);
   }

   /** Inserts the templates, replacing those with the same id, in one transaction. */
   public Object insertAll(List<TemplateEntity> templates, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, () -> {
         RoomDatabase db = database;
         db.beginTransaction();
         try {
            insertWriter.insert(templates);
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
         return Unit.INSTANCE;
      }, continuation);
   }
}
