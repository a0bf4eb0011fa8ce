/*
 * Maps a numeric kind to one delete or update statement on an invoicing table and binds an
 * entity's values into it. Room's adapter calls createQuery to compile the statement and calls
 * bind for each entity, so both switches must agree on kind. The deletes bind only the id at index
 * 1. The updates let a ClientUpsertDao helper fill the SET columns from index 1, then bind the id
 * at the index that helper returns. write is the entry point and returns how many rows changed.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.invoicing.entity.BankInfoEntity;
import app.invoicing.entity.BusinessEntity;
import app.invoicing.entity.ClientEntity;
import app.invoicing.entity.EstimateEntity;
import app.invoicing.entity.InvoiceEntity;
import app.invoicing.entity.ProductEntity;
import app.invoicing.entity.SignatureEntity;

/**
 * The delete and update adapters of the DAO holders, chosen by kind. Even kinds delete the row with
 * the entity's id: 4 client, 6 estimate, 8 product, 10 signature, 12 business, 14 bank info; 7
 * deletes an invoice. Odd kinds 5, 9, 11, 13 and 15 update every column of the client, product,
 * signature, business or bank-info row with that id.
 */
public final class EntityWriteDao extends EntityDeletionOrUpdateAdapter<Object> {
   /**
    * Fixed at construction and read by both switches, so the SQL and its bindings stay paired for
    * the adapter's whole life.
    */
   public final int kind;

   public EntityWriteDao(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   /** Deletes or updates the row of the entity's id, by kind. */
   public final int write(Object entity) {
      // handle is Room's adapter routine: it takes the compiled statement, calls bind with the
      // entity, runs it and returns the changed-row count, which is 0 when no row has that id.
      return handle(entity);
   }

   @Override
   protected String createQuery() {
      switch (this.kind) {
      case 4:
         return "DELETE FROM `client` WHERE `id` = ?";
      case 5:
         // With OR ABORT, if the new values break a constraint, this statement fails and its
         // changes are undone.
         return "UPDATE OR ABORT `client` SET `id` = ?,`clientName` = ?,`clientEmail` = ?,`clientPhoneIso` = ?,`clientPhone` = ?,`clientMobileIso` = ?,`clientMobile` = ?,`clientFax` = ?,`clientAddressOne` = ?,`clientAddressTwo` = ?,`clientAddressThree` = ? WHERE `id` = ?";
      case 6:
         return "DELETE FROM `estimate` WHERE `id` = ?";
      case 7:
         return "DELETE FROM `invoice` WHERE `id` = ?";
      case 8:
         return "DELETE FROM `product` WHERE `id` = ?";
      case 9:
         return "UPDATE OR ABORT `product` SET `id` = ?,`productName` = ?,`productPrice` = ?,`unitOfMeasure` = ?,`description` = ? WHERE `id` = ?";
      case 10:
         return "DELETE FROM `signature` WHERE `id` = ?";
      case 11:
         return "UPDATE OR ABORT `signature` SET `id` = ?,`signatureName` = ?,`signatureImage` = ? WHERE `id` = ?";
      case 12:
         return "DELETE FROM `business` WHERE `id` = ?";
      case 13:
         return "UPDATE OR ABORT `business` SET `id` = ?,`businessName` = ?,`businessImage` = ?,`businessOwnerName` = ?,`businessRegistrationNumber` = ?,`businessAddressOne` = ?,`businessAddressTwo` = ?,`businessAddressThree` = ?,`businessEmail` = ?,`businessPhoneIso` = ?,`businessPhone` = ?,`businessMobileIso` = ?,`businessMobile` = ?,`businessWebsite` = ? WHERE `id` = ?";
      case 14:
         return "DELETE FROM `bank_info` WHERE `id` = ?";
      // Any kind without its own case, 15 included, falls here; bind has the same default, so this
      // bank-info update gets bank-info bindings.
      default:
         return "UPDATE OR ABORT `bank_info` SET `id` = ?,`bankName` = ?,`accountName` = ?,`accountNumber` = ? WHERE `id` = ?";
      }
   }

   @Override
   protected void bind(SupportSQLiteStatement statement, Object value) {
      // Each case casts to its table's entity type, so passing an entity of another type for this
      // kind throws ClassCastException before anything is bound.
      switch (this.kind) {
      case 4:
         statement.bindLong(1, ((ClientEntity) value).getId());
         return;
      case 5: {
         ClientEntity entity = (ClientEntity) value;
         // The client query has 11 SET placeholders, so the WHERE id is the twelfth; bindClient
         // fills from index 1, and the index it returns must be 12 for the id to land on that
         // placeholder.
         statement.bindLong(ClientUpsertDao.bindClient(statement, entity, 1), entity.getId());
         return;
      }
      case 6:
         statement.bindLong(1, ((EstimateEntity) value).getId());
         return;
      case 7:
         statement.bindLong(1, ((InvoiceEntity) value).getId());
         return;
      case 8:
         statement.bindLong(1, ((ProductEntity) value).getId());
         return;
      case 9: {
         ProductEntity entity = (ProductEntity) value;
         // Same pattern with 5 SET placeholders, so the returned index must be 6.
         statement.bindLong(ClientUpsertDao.bindProduct(statement, entity, 1), entity.getId());
         return;
      }
      case 10:
         statement.bindLong(1, ((SignatureEntity) value).getId());
         return;
      case 11: {
         SignatureEntity entity = (SignatureEntity) value;
         statement.bindLong(ClientUpsertDao.bindSignature(statement, entity, 1), entity.getId());
         return;
      }
      case 12:
         statement.bindLong(1, ((BusinessEntity) value).getId());
         return;
      case 13: {
         BusinessEntity entity = (BusinessEntity) value;
         statement.bindLong(ClientUpsertDao.bindBusiness(statement, entity, 1), entity.getId());
         return;
      }
      case 14:
         statement.bindLong(1, ((BankInfoEntity) value).getId());
         return;
      default: {
         BankInfoEntity entity = (BankInfoEntity) value;
         statement.bindLong(ClientUpsertDao.bindBankInfo(statement, entity, 1), entity.getId());
      }
      }
   }
}
