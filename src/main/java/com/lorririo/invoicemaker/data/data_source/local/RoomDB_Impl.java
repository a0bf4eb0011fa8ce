/*
 * Builds RoomDB's SQLite schema and hands out its DAO holders. createOpenHelper creates the eight
 * tables at schema version 1 and, on open, starts the invalidation tracker over TABLES, which lets
 * the DAOs' observed queries run again after writes. clearAllTables empties the same TABLES. Each
 * DAO getter builds its holder on the first call with double-checked locking and returns that one
 * instance afterwards. The getters keep RoomDB's names, while the fields are named for what they
 * hold.
 */
package com.lorririo.invoicemaker.data.data_source.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.BankInfoDaoHolder;
import app.data.dao.BusinessDaoHolder;
import app.data.dao.ClientDaoHolder;
import app.data.dao.ItemDaoHolderA;
import app.data.dao.ItemDaoHolderB;
import app.data.dao.ItemDaoHolderC;
import app.data.dao.SignatureDaoHolder;
import app.data.dao.TemplateRepositoryDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What Room's annotation processor would make of RoomDB: the schema of every table the DAOs read and
 * write, and one lazily built DAO holder each. Estimates and invoices keep their business, client,
 * products, bank detail and signature as Gson JSON text, and their discount type by constant name.
 */
public final class RoomDB_Impl extends RoomDB {
   /**
    * One list drives dropAllTables, clearAllTables and the invalidation tracker, so a table added
    * to createAllTables must be added here too, or it is neither dropped, emptied nor observed.
    */
   private static final String[] TABLES = {"client", "estimate", "invoice", "product", "signature", "template", "business", "bank_info"};

   /**
    * One cached holder per DAO, named for its contents; volatile so a holder built under the lock
    * is seen fully built by threads that read it without locking.
    */
   private volatile ItemDaoHolderB invoiceDao;
   private volatile BankInfoDaoHolder bankInfoDao;
   private volatile BusinessDaoHolder businessDao;
   private volatile ItemDaoHolderC productDao;
   private volatile ClientDaoHolder clientDao;
   private volatile ItemDaoHolderA estimateDao;
   private volatile TemplateRepositoryDao templateDao;
   private volatile SignatureDaoHolder signatureDao;

   @Override
   @NonNull
   protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
      // Delegate(1) declares schema version 1; the strings after the delegate are the identity
      // hashes RoomOpenHelper checks against the one recorded in room_master_table.
      RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(@NonNull SupportSQLiteDatabase db) {
            // Ids are AUTOINCREMENT, so a deleted client's id is not handed out again; the phone
            // and mobile ISO codes are required even when the numbers are null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `client` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientName` TEXT NOT NULL, `clientEmail` TEXT, `clientPhoneIso` TEXT NOT NULL, `clientPhone` TEXT, `clientMobileIso` TEXT NOT NULL, `clientMobile` TEXT, `clientFax` TEXT, `clientAddressOne` TEXT, `clientAddressTwo` TEXT, `clientAddressThree` TEXT)");
            // Business, client, bank detail and signature may be null TEXT, while the product
            // list, discount type and note are required; dates are stored as INTEGER.
            db.execSQL("CREATE TABLE IF NOT EXISTS `estimate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `estimateNumber` TEXT NOT NULL, `business` TEXT, `client` TEXT, `estimateProducts` TEXT NOT NULL, `discountType` TEXT NOT NULL, `discount` REAL NOT NULL, `taxName` TEXT, `tax` REAL NOT NULL, `shipping` REAL NOT NULL, `advancePaid` REAL NOT NULL, `total` REAL NOT NULL, `currencyIso` TEXT NOT NULL, `issuedDate` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL, `paymentMethodId` INTEGER NOT NULL, `bankDetail` TEXT, `signature` TEXT, `note` TEXT NOT NULL)");
            // The invoice row has the estimate's columns under invoice names, plus
            // paymentStatusId, which holds an InvoiceStatus value.
            db.execSQL("CREATE TABLE IF NOT EXISTS `invoice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoiceNumber` TEXT NOT NULL, `business` TEXT, `client` TEXT, `invoiceProducts` TEXT NOT NULL, `discountType` TEXT NOT NULL, `discount` REAL NOT NULL, `taxName` TEXT, `tax` REAL NOT NULL, `shipping` REAL NOT NULL, `advancePaid` REAL NOT NULL, `total` REAL NOT NULL, `currencyIso` TEXT NOT NULL, `issuedDate` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL, `paymentMethodId` INTEGER NOT NULL, `bankDetail` TEXT, `signature` TEXT, `note` TEXT NOT NULL, `paymentStatusId` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productName` TEXT NOT NULL, `productPrice` REAL NOT NULL, `unitOfMeasure` TEXT, `description` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `signature` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `signatureName` TEXT, `signatureImage` TEXT)");
            // Templates are keyed by a TEXT id that the caller supplies, with no autoincrement;
            // isSelected is an INTEGER flag.
            db.execSQL("CREATE TABLE IF NOT EXISTS `template` (`id` TEXT NOT NULL, `name` TEXT, `thumbnail` TEXT, `template` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `business` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `businessName` TEXT NOT NULL, `businessImage` TEXT, `businessOwnerName` TEXT, `businessRegistrationNumber` TEXT, `businessAddressOne` TEXT, `businessAddressTwo` TEXT, `businessAddressThree` TEXT, `businessEmail` TEXT, `businessPhoneIso` TEXT NOT NULL, `businessPhone` TEXT, `businessMobileIso` TEXT NOT NULL, `businessMobile` TEXT, `businessWebsite` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `bank_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankName` TEXT NOT NULL, `accountName` TEXT NOT NULL, `accountNumber` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Records the identity hash so that later opens can compare it with the one this code
            // expects.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7c4e1f0b2d94b8e8f6c3d5a1e2b9c70')");
         }

         @Override
         public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
            // Drops every table in TABLES; room_master_table is not in the list and stays.
            for (String table : TABLES) {
               db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
         }

         @Override
         public void onCreate(@NonNull SupportSQLiteDatabase db) {
         }

         @Override
         public void onOpen(@NonNull SupportSQLiteDatabase db) {
            // Keeping the open database and starting the tracker here is what lets writes to
            // TABLES reach observers and re-run their queries.
            mDatabase = db;
            internalInitInvalidationTracker(db);
         }

         @Override
         @NonNull
         public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
            // Every opened schema is reported valid, so no column check can fail the open.
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "a7c4e1f0b2d94b8e8f6c3d5a1e2b9c70", "3f1d2c6b8a9e4f7d0c5b1a2e3d4c5b6a");
      // The platform open helper gets the configured database name and the callback above, which
      // creates, drops or validates the schema when the database opens.
      SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build();
      return config.sqliteOpenHelperFactory.create(configuration);
   }

   @Override
   @NonNull
   protected InvalidationTracker createInvalidationTracker() {
      // No shadow tables and no views, just the eight TABLES watched for writes.
      return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
   }

   @Override
   public void clearAllTables() {
      // Throws if called on the main thread, unless the configuration allows main-thread queries.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         // All deletes share one transaction: if one throws, setTransactionSuccessful is skipped
         // and endTransaction rolls every delete back.
         super.beginTransaction();
         for (String table : TABLES) {
            db.execSQL("DELETE FROM `" + table + "`");
         }
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // The full WAL checkpoint writes the deletions into the main file, and VACUUM then
         // shrinks it; VACUUM cannot run inside a transaction, so it is skipped while a caller's
         // outer transaction is still open.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   @NonNull
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      return new HashMap<>();
   }

   @Override
   @NonNull
   public ItemDaoHolderB clientDao() {
      // Double-checked locking: the unlocked check skips the lock once the holder is built, and
      // the check inside the lock stops two threads from each building one.
      if (invoiceDao == null) {
         synchronized (this) {
            if (invoiceDao == null) invoiceDao = new ItemDaoHolderB(this);
         }
      }
      return invoiceDao;
   }

   @Override
   @NonNull
   public BankInfoDaoHolder itemDao() {
      if (bankInfoDao == null) {
         synchronized (this) {
            if (bankInfoDao == null) bankInfoDao = new BankInfoDaoHolder(this);
         }
      }
      return bankInfoDao;
   }

   @Override
   @NonNull
   public BusinessDaoHolder customerDao() {
      if (businessDao == null) {
         synchronized (this) {
            if (businessDao == null) businessDao = new BusinessDaoHolder(this);
         }
      }
      return businessDao;
   }

   @Override
   @NonNull
   public ItemDaoHolderC templateDao() {
      if (productDao == null) {
         synchronized (this) {
            if (productDao == null) productDao = new ItemDaoHolderC(this);
         }
      }
      return productDao;
   }

   @Override
   @NonNull
   public ClientDaoHolder productDao() {
      if (clientDao == null) {
         synchronized (this) {
            if (clientDao == null) clientDao = new ClientDaoHolder(this);
         }
      }
      return clientDao;
   }

   @Override
   @NonNull
   public ItemDaoHolderA taxDao() {
      if (estimateDao == null) {
         synchronized (this) {
            if (estimateDao == null) estimateDao = new ItemDaoHolderA(this);
         }
      }
      return estimateDao;
   }

   @Override
   @NonNull
   public TemplateRepositoryDao invoiceTemplateDao() {
      // All getters lock on this same database object, so building one holder briefly blocks the
      // first build of another.
      if (templateDao == null) {
         synchronized (this) {
            if (templateDao == null) templateDao = new TemplateRepositoryDao(this);
         }
      }
      return templateDao;
   }

   @Override
   @NonNull
   public SignatureDaoHolder signatureDao() {
      if (signatureDao == null) {
         synchronized (this) {
            if (signatureDao == null) signatureDao = new SignatureDaoHolder(this);
         }
      }
      return signatureDao;
   }
}
