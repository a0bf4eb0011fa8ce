/*
 * Builds and fills the INSERT OR REPLACE statements that the DAO holders use to save entities. The
 * kind given to the constructor picks both the SQL text in createQuery and the branch taken in
 * bind, so the two switches must stay in step: each placeholder in a kind's query is filled by the
 * matching bindX, in the same column order. The caller hands upsert an entity of the class its
 * kind expects. The bindX helpers are static and return the next placeholder index, so a statement
 * that has further parameters after the columns can reuse them.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.invoicing.entity.BankInfoEntity;
import app.invoicing.entity.BusinessEntity;
import app.invoicing.entity.ClientEntity;
import app.invoicing.entity.ProductEntity;
import app.invoicing.entity.SignatureEntity;
import app.invoicing.entity.TemplateEntity;

/**
 * The insert-or-replace adapter of each DAO holder, chosen by kind: 2 client, 3 product, 4
 * signature, 5 business, 6 bank info, 7 template. An id of 0 binds as NULL, so SQLite assigns a new
 * key; any other id replaces that row.
 */
public final class ClientUpsertDao extends EntityInsertionAdapter<Object> {
   /**
    * This is set once at construction, and it selects both the SQL and the binding branch for the
    * life of the adapter.
    */
   public final int kind;

   /**
    * BusinessDaoHolder builds one with kind 5 and BankInfoDaoHolder one with kind 6, each on the
    * holder's own database.
    */
   public ClientUpsertDao(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   /** Inserts the entity, replacing any row with the same id. */
   public final void upsert(Object entity) {
      // EntityInsertionAdapter.insert acquires the shared statement, calls bind with this entity,
      // executes the statement and then releases it.
      insert(entity);
   }

   @Override
   protected String createQuery() {
      // Room calls createQuery lazily, when the statement is first acquired, which is after the
      // constructor has stored kind. After that it reuses the compiled statement.
      switch (this.kind) {
      case 2:
         // The query has eleven columns and eleven placeholders, which match bindClient's first to
         // first + 10. Under nullif, an id of 0 becomes NULL, while an id of 9 stays 9 and
         // replaces row 9 with the new values.
         return "INSERT OR REPLACE INTO `client` (`id`,`clientName`,`clientEmail`,`clientPhoneIso`,`clientPhone`,`clientMobileIso`,`clientMobile`,`clientFax`,`clientAddressOne`,`clientAddressTwo`,`clientAddressThree`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      case 3:
         return "INSERT OR REPLACE INTO `product` (`id`,`productName`,`productPrice`,`unitOfMeasure`,`description`) VALUES (nullif(?, 0),?,?,?,?)";
      case 4:
         return "INSERT OR REPLACE INTO `signature` (`id`,`signatureName`,`signatureImage`) VALUES (nullif(?, 0),?,?)";
      case 5:
         return "INSERT OR REPLACE INTO `business` (`id`,`businessName`,`businessImage`,`businessOwnerName`,`businessRegistrationNumber`,`businessAddressOne`,`businessAddressTwo`,`businessAddressThree`,`businessEmail`,`businessPhoneIso`,`businessPhone`,`businessMobileIso`,`businessMobile`,`businessWebsite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 6:
         return "INSERT OR REPLACE INTO `bank_info` (`id`,`bankName`,`accountName`,`accountNumber`) VALUES (nullif(?, 0),?,?,?)";
      default:
         // Template ids are text and are bound without nullif, so the caller supplies every key.
         // Saving a template whose id already exists overwrites that row.
         return "INSERT OR REPLACE INTO `template` (`id`,`name`,`thumbnail`,`template`,`isSelected`) VALUES (?,?,?,?,?)";
      }
   }

   @Override
   protected void bind(SupportSQLiteStatement statement, Object value) {
      // The cast follows kind, so an entity of another class fails with a ClassCastException
      // before anything is bound.
      switch (this.kind) {
      case 2:
         bindClient(statement, (ClientEntity) value, 1);
         return;
      case 3:
         bindProduct(statement, (ProductEntity) value, 1);
         return;
      case 4:
         bindSignature(statement, (SignatureEntity) value, 1);
         return;
      case 5:
         bindBusiness(statement, (BusinessEntity) value, 1);
         return;
      case 6:
         bindBankInfo(statement, (BankInfoEntity) value, 1);
         return;
      default: {
         TemplateEntity entity = (TemplateEntity) value;
         // The id is bound with bindString rather than bindText, so it has no NULL path.
         statement.bindString(1, entity.getId());
         bindText(statement, 2, entity.getName());
         bindText(statement, 3, entity.getThumbnail());
         bindText(statement, 4, entity.getTemplate());
         // isSelected is stored as the integer 1 for true and 0 for false.
         statement.bindLong(5, entity.isSelected() ? 1L : 0L);
      }
      }
   }

   /** Binds a text column, or NULL for a null value. */
   static void bindText(SupportSQLiteStatement statement, int index, String value) {
      // This lets a null optional field be stored as SQL NULL.
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindString(index, value);
      }
   }

   // Each bindX writes the entity's columns in table order from placeholder first, and returns the
   // next free placeholder, where an update adapter binds its WHERE id.
   static int bindClient(SupportSQLiteStatement statement, ClientEntity entity, int first) {
      // With first = 1, the id goes to placeholder 1 and the three address lines go to 9, 10 and
      // 11. The ISO codes use bindString and so have no NULL path, unlike the phone numbers next
      // to them.
      statement.bindLong(first, entity.getId());
      statement.bindString(first + 1, entity.getClientName());
      bindText(statement, first + 2, entity.getClientEmail());
      statement.bindString(first + 3, entity.getClientPhoneIso());
      bindText(statement, first + 4, entity.getClientPhone());
      statement.bindString(first + 5, entity.getClientMobileIso());
      bindText(statement, first + 6, entity.getClientMobile());
      bindText(statement, first + 7, entity.getClientFax());
      bindText(statement, first + 8, entity.getClientAddressOne());
      bindText(statement, first + 9, entity.getClientAddressTwo());
      bindText(statement, first + 10, entity.getClientAddressThree());
      // For first = 1 this returns 1 + 11 = 12, the placeholder after the eleven columns.
      return first + 11;
   }

   static int bindProduct(SupportSQLiteStatement statement, ProductEntity entity, int first) {
      statement.bindLong(first, entity.getId());
      statement.bindString(first + 1, entity.getProductName());
      // The price is bound as a REAL value through bindDouble.
      statement.bindDouble(first + 2, entity.getProductPrice());
      bindText(statement, first + 3, entity.getUnitOfMeasure());
      bindText(statement, first + 4, entity.getDescription());
      return first + 5;
   }

   static int bindSignature(SupportSQLiteStatement statement, SignatureEntity entity, int first) {
      statement.bindLong(first, entity.getId());
      bindText(statement, first + 1, entity.getSignatureName());
      bindText(statement, first + 2, entity.getSignatureImage());
      return first + 3;
   }

   static int bindBusiness(SupportSQLiteStatement statement, BusinessEntity entity, int first) {
      statement.bindLong(first, entity.getId());
      statement.bindString(first + 1, entity.getBusinessName());
      bindText(statement, first + 2, entity.getBusinessImage());
      bindText(statement, first + 3, entity.getBusinessOwnerName());
      bindText(statement, first + 4, entity.getBusinessRegistrationNumber());
      bindText(statement, first + 5, entity.getBusinessAddressOne());
      bindText(statement, first + 6, entity.getBusinessAddressTwo());
      bindText(statement, first + 7, entity.getBusinessAddressThree());
      bindText(statement, first + 8, entity.getBusinessEmail());
      statement.bindString(first + 9, entity.getBusinessPhoneIso());
      bindText(statement, first + 10, entity.getBusinessPhone());
      statement.bindString(first + 11, entity.getBusinessMobileIso());
      bindText(statement, first + 12, entity.getBusinessMobile());
      bindText(statement, first + 13, entity.getBusinessWebsite());
      // With first = 1, the website goes to placeholder 14 and the method returns 15.
      return first + 14;
   }

   static int bindBankInfo(SupportSQLiteStatement statement, BankInfoEntity entity, int first) {
      // All four columns use bindString, so none of them has the NULL path that bindText provides.
      statement.bindLong(first, entity.getId());
      statement.bindString(first + 1, entity.getBankName());
      statement.bindString(first + 2, entity.getAccountName());
      statement.bindString(first + 3, entity.getAccountNumber());
      return first + 4;
   }
}
