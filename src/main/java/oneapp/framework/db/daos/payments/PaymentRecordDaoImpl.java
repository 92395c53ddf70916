/*
 * Stores and changes Record rows in the `Record` table through Room. It offers insert,
 * insert-or-replace, insert-or-update, delete and update for one row or a list, and upsert for one
 * row. The constructor builds five statement adapters over one RoomDatabase. Each adapter binds a
 * Record's fields to SQL parameters in the same 38-column order, and the update forms add the id
 * once more for their WHERE clause. Most public methods pass a Callable to CoroutinesRoom.execute,
 * which wraps one adapter call in begin, mark-successful and end, so a thrown error rolls back
 * every row of that call. The two insertOrUpdate methods instead run the base class's logic inside
 * RoomDatabaseKt.withTransaction, reached through private bridge methods.
 */
package oneapp.framework.db.daos.payments;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.entities.payments.PaymentMethodsEntity.Record;

/**
 * The unchecked suppression covers the raw List and Continuation parameters of the two bridge
 * methods below, which are passed straight to the typed base-class methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentRecordDaoImpl extends PaymentRecordDAO {
  // One database handle is shared by every adapter below. Each write method also uses it to begin
  // and end its transaction, so all statements of one call run inside the same SQLite transaction.
  private final RoomDatabase database;

  // Adapter behind both insert methods. A row that hits a uniqueness conflict is skipped instead
  // of failing, and the row already stored stays untouched.
  private final EntityInsertionAdapter<Record> insertAdapter;

  // Adapter behind both insertOrReplace methods. On a uniqueness conflict SQLite deletes the
  // conflicting row and writes the new one, so the stored row ends up with the incoming values
  // only, nulls included.
  private final EntityInsertionAdapter<Record> insertOrReplaceAdapter;

  // Adapter behind both delete methods. It binds only the id, so rows are matched by id alone and
  // every other field of the passed Record is ignored.
  private final EntityDeletionOrUpdateAdapter<Record> deleteAdapter;

  // Adapter behind both update methods. It rewrites all 38 columns of the row whose id matches,
  // and a Record whose id matches no row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Record> updateAdapter;

  // Pairs an insert that fails on conflict with an update keyed by id; it is used only by
  // upsert(Record).
  private final EntityUpsertionAdapter<Record> upsertAdapter;

  // All five adapters are built once here and held in final fields. Each bind method must number
  // its parameters in exactly the column order of its own createQuery text, because SQLite matches
  // placeholders by position, not by name.
  public PaymentRecordDaoImpl(@NonNull final RoomDatabase db) {
    this.database = db;
    // Binds one Record to the 38 placeholders of the INSERT OR IGNORE below, where index n fills
    // the n-th listed column. Nullable fields bind SQL NULL instead of a value.
    this.insertAdapter = new EntityInsertionAdapter<Record>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Record entity) {
        // A null id binds NULL. Whether the insert then succeeds depends on the table's
        // constraints, which this code does not check.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // paymentId has no null branch: it is always written as an integer value, never NULL.
        statement.bindLong(2, entity.getPaymentId());
        if (entity.getAccountId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountId());
        }
        if (entity.getAchAbaCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAchAbaCode());
        }
        if (entity.getAchAccountName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAchAccountName());
        }
        if (entity.getAchAccountNumberMask() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAchAccountNumberMask());
        }
        if (entity.getAchAccountType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAchAccountType());
        }
        if (entity.getAchAddress1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAchAddress1());
        }
        if (entity.getAchBankName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAchBankName());
        }
        // Nullable booleans become INTEGER 1 or 0, and null stays NULL. For example, true binds 1
        // at index 10, false binds 0, and a missing value binds NULL, so the column keeps all
        // three states apart.
        final Integer _tmp;
        if (entity.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getBankIdentificationNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBankIdentificationNumber());
        }
        if (entity.getCreatedById() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCreatedById());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCreatedDate());
        }
        if (entity.getCreditCardAddress1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreditCardAddress1());
        }
        if (entity.getCreditCardCity() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreditCardCity());
        }
        if (entity.getCreditCardCountry() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCreditCardCountry());
        }
        if (entity.getCreditCardExpirationMonth() == null) {
          statement.bindNull(17);
        } else {
          // Expiration month and year are numeric and bound with bindLong, so they are stored as
          // integers rather than text; null still binds NULL.
          statement.bindLong(17, entity.getCreditCardExpirationMonth());
        }
        if (entity.getCreditCardExpirationYear() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreditCardExpirationYear());
        }
        if (entity.getCreditCardHolderName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCreditCardHolderName());
        }
        if (entity.getCreditCardMaskNumber() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreditCardMaskNumber());
        }
        if (entity.getCreditCardPostalCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCreditCardPostalCode());
        }
        if (entity.getCreditCardState() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCreditCardState());
        }
        if (entity.getCreditCardType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCreditCardType());
        }
        // defaultPaymentMethod uses the same three-state mapping as active: 1, 0 or NULL at index
        // 24.
        final Integer _tmp_1;
        if (entity.getDefaultPaymentMethod() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getDefaultPaymentMethod() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_1);
        }
        if (entity.getEmail() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getEmail());
        }
        if (entity.getLastTransactionDateTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getLastTransactionDateTime());
        }
        if (entity.getLastTransactionStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getLastTransactionStatus());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getNickname());
        }
        // The counters at indexes 29, 32 and 33 are numeric and bound as longs, or as NULL when
        // absent.
        if (entity.getNumConsecutiveFailures() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getNumConsecutiveFailures());
        }
        if (entity.getPaymentMethodStatus() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getPaymentMethodStatus());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPhone());
        }
        if (entity.getTotalNumberOfErrorPayments() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getTotalNumberOfErrorPayments());
        }
        if (entity.getTotalNumberOfProcessedPayments() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getTotalNumberOfProcessedPayments());
        }
        if (entity.getType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getType());
        }
        if (entity.getUpdatedById() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getUpdatedById());
        }
        if (entity.getUpdatedDate() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getUpdatedDate());
        }
        // useDefaultRetryRule follows the same 1/0/NULL mapping at index 37.
        final Integer _tmp_2;
        if (entity.getUseDefaultRetryRule() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getUseDefaultRetryRule() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_2);
        }
        // expireStatus is the last column, index 38, matching the 38th placeholder. Adding a
        // column means extending the query text and this binding sequence together, in the same
        // position.
        if (entity.getExpireStatus() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getExpireStatus());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The OR IGNORE clause makes a conflicting row a silent no-op. If a conflicting row
        // already exists, the call leaves it as stored, and insertAndReturnId reports -1 instead
        // of a row id.
        return "INSERT OR IGNORE INTO `Record` (`id`,`paymentId`,`accountId`,`achAbaCode`,`achAccountName`,`achAccountNumberMask`,`achAccountType`,`achAddress1`,`achBankName`,`active`,`bankIdentificationNumber`,`createdById`,`createdDate`,`creditCardAddress1`,`creditCardCity`,`creditCardCountry`,`creditCardExpirationMonth`,`creditCardExpirationYear`,`creditCardHolderName`,`creditCardMaskNumber`,`creditCardPostalCode`,`creditCardState`,`creditCardType`,`defaultPaymentMethod`,`email`,`lastTransactionDateTime`,`lastTransactionStatus`,`nickname`,`numConsecutiveFailures`,`paymentMethodStatus`,`phone`,`totalNumberOfErrorPayments`,`totalNumberOfProcessedPayments`,`type`,`updatedById`,`updatedDate`,`useDefaultRetryRule`,`expireStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Uses the same 38-parameter binding as the insert adapter and differs only in the conflict
    // clause of its query. Any change to one full-row binding sequence has to be mirrored in the
    // others.
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<Record>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Record entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // paymentId again binds unconditionally at index 2.
        statement.bindLong(2, entity.getPaymentId());
        if (entity.getAccountId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountId());
        }
        if (entity.getAchAbaCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAchAbaCode());
        }
        if (entity.getAchAccountName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAchAccountName());
        }
        if (entity.getAchAccountNumberMask() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAchAccountNumberMask());
        }
        if (entity.getAchAccountType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAchAccountType());
        }
        if (entity.getAchAddress1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAchAddress1());
        }
        if (entity.getAchBankName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAchBankName());
        }
        // active maps to 1, 0 or NULL at index 10, as in the insert adapter.
        final Integer _tmp;
        if (entity.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getBankIdentificationNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBankIdentificationNumber());
        }
        if (entity.getCreatedById() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCreatedById());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCreatedDate());
        }
        if (entity.getCreditCardAddress1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreditCardAddress1());
        }
        if (entity.getCreditCardCity() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreditCardCity());
        }
        if (entity.getCreditCardCountry() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCreditCardCountry());
        }
        if (entity.getCreditCardExpirationMonth() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCreditCardExpirationMonth());
        }
        if (entity.getCreditCardExpirationYear() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreditCardExpirationYear());
        }
        if (entity.getCreditCardHolderName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCreditCardHolderName());
        }
        if (entity.getCreditCardMaskNumber() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreditCardMaskNumber());
        }
        if (entity.getCreditCardPostalCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCreditCardPostalCode());
        }
        if (entity.getCreditCardState() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCreditCardState());
        }
        if (entity.getCreditCardType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCreditCardType());
        }
        // Index 24 takes defaultPaymentMethod as 1, 0 or NULL.
        final Integer _tmp_1;
        if (entity.getDefaultPaymentMethod() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getDefaultPaymentMethod() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_1);
        }
        if (entity.getEmail() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getEmail());
        }
        if (entity.getLastTransactionDateTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getLastTransactionDateTime());
        }
        if (entity.getLastTransactionStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getLastTransactionStatus());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getNickname());
        }
        if (entity.getNumConsecutiveFailures() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getNumConsecutiveFailures());
        }
        if (entity.getPaymentMethodStatus() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getPaymentMethodStatus());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPhone());
        }
        if (entity.getTotalNumberOfErrorPayments() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getTotalNumberOfErrorPayments());
        }
        if (entity.getTotalNumberOfProcessedPayments() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getTotalNumberOfProcessedPayments());
        }
        if (entity.getType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getType());
        }
        if (entity.getUpdatedById() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getUpdatedById());
        }
        if (entity.getUpdatedDate() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getUpdatedDate());
        }
        // Index 37 takes useDefaultRetryRule as 1, 0 or NULL.
        final Integer _tmp_2;
        if (entity.getUseDefaultRetryRule() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getUseDefaultRetryRule() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_2);
        }
        // Index 38 closes the list, matching the exactly 38 placeholders of the query below.
        if (entity.getExpireStatus() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getExpireStatus());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE resolves a uniqueness conflict by deleting the old row and then inserting
        // this one. The result is a new row holding only the incoming values, and the returned row
        // id belongs to that new row.
        return "INSERT OR REPLACE INTO `Record` (`id`,`paymentId`,`accountId`,`achAbaCode`,`achAccountName`,`achAccountNumberMask`,`achAccountType`,`achAddress1`,`achBankName`,`active`,`bankIdentificationNumber`,`createdById`,`createdDate`,`creditCardAddress1`,`creditCardCity`,`creditCardCountry`,`creditCardExpirationMonth`,`creditCardExpirationYear`,`creditCardHolderName`,`creditCardMaskNumber`,`creditCardPostalCode`,`creditCardState`,`creditCardType`,`defaultPaymentMethod`,`email`,`lastTransactionDateTime`,`lastTransactionStatus`,`nickname`,`numConsecutiveFailures`,`paymentMethodStatus`,`phone`,`totalNumberOfErrorPayments`,`totalNumberOfProcessedPayments`,`type`,`updatedById`,`updatedDate`,`useDefaultRetryRule`,`expireStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The delete statement has one parameter, the id.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Record>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Record entity) {
        // With a null id the statement runs WHERE id = NULL, which in SQL matches no row, so
        // nothing is deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // handle returns how many rows this statement removed; the delete methods below discard
        // that count.
        return "DELETE FROM `Record` WHERE `id` = ?";
      }
    };
    // Binds the full 38-column set in the same order as the insert adapters, then binds the id a
    // second time as parameter 39 for the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Record>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Record entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // paymentId binds unconditionally at index 2, as in every full-row binding here.
        statement.bindLong(2, entity.getPaymentId());
        if (entity.getAccountId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountId());
        }
        if (entity.getAchAbaCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAchAbaCode());
        }
        if (entity.getAchAccountName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAchAccountName());
        }
        if (entity.getAchAccountNumberMask() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAchAccountNumberMask());
        }
        if (entity.getAchAccountType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAchAccountType());
        }
        if (entity.getAchAddress1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAchAddress1());
        }
        if (entity.getAchBankName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAchBankName());
        }
        // active becomes 1, 0 or NULL at index 10.
        final Integer _tmp;
        if (entity.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getBankIdentificationNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBankIdentificationNumber());
        }
        if (entity.getCreatedById() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCreatedById());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCreatedDate());
        }
        if (entity.getCreditCardAddress1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreditCardAddress1());
        }
        if (entity.getCreditCardCity() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreditCardCity());
        }
        if (entity.getCreditCardCountry() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCreditCardCountry());
        }
        if (entity.getCreditCardExpirationMonth() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCreditCardExpirationMonth());
        }
        if (entity.getCreditCardExpirationYear() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreditCardExpirationYear());
        }
        if (entity.getCreditCardHolderName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCreditCardHolderName());
        }
        if (entity.getCreditCardMaskNumber() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreditCardMaskNumber());
        }
        if (entity.getCreditCardPostalCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCreditCardPostalCode());
        }
        if (entity.getCreditCardState() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCreditCardState());
        }
        if (entity.getCreditCardType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCreditCardType());
        }
        final Integer _tmp_1;
        if (entity.getDefaultPaymentMethod() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getDefaultPaymentMethod() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_1);
        }
        if (entity.getEmail() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getEmail());
        }
        if (entity.getLastTransactionDateTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getLastTransactionDateTime());
        }
        if (entity.getLastTransactionStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getLastTransactionStatus());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getNickname());
        }
        if (entity.getNumConsecutiveFailures() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getNumConsecutiveFailures());
        }
        if (entity.getPaymentMethodStatus() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getPaymentMethodStatus());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPhone());
        }
        if (entity.getTotalNumberOfErrorPayments() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getTotalNumberOfErrorPayments());
        }
        if (entity.getTotalNumberOfProcessedPayments() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getTotalNumberOfProcessedPayments());
        }
        if (entity.getType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getType());
        }
        if (entity.getUpdatedById() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getUpdatedById());
        }
        if (entity.getUpdatedDate() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getUpdatedDate());
        }
        final Integer _tmp_2;
        if (entity.getUseDefaultRetryRule() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getUseDefaultRetryRule() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_2);
        }
        if (entity.getExpireStatus() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getExpireStatus());
        }
        // Parameter 39 is the WHERE key. The id fills both SET index 1 and WHERE index 39, so the
        // matched row's id is written back with the value it already had, and a null id matches no
        // row.
        if (entity.getId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT cancels this statement and throws on a constraint violation. The calling
        // method then never reaches setTransactionSuccessful, so every row changed in that call is
        // rolled back.
        return "UPDATE OR ABORT `Record` SET `id` = ?,`paymentId` = ?,`accountId` = ?,`achAbaCode` = ?,`achAccountName` = ?,`achAccountNumberMask` = ?,`achAccountType` = ?,`achAddress1` = ?,`achBankName` = ?,`active` = ?,`bankIdentificationNumber` = ?,`createdById` = ?,`createdDate` = ?,`creditCardAddress1` = ?,`creditCardCity` = ?,`creditCardCountry` = ?,`creditCardExpirationMonth` = ?,`creditCardExpirationYear` = ?,`creditCardHolderName` = ?,`creditCardMaskNumber` = ?,`creditCardPostalCode` = ?,`creditCardState` = ?,`creditCardType` = ?,`defaultPaymentMethod` = ?,`email` = ?,`lastTransactionDateTime` = ?,`lastTransactionStatus` = ?,`nickname` = ?,`numConsecutiveFailures` = ?,`paymentMethodStatus` = ?,`phone` = ?,`totalNumberOfErrorPayments` = ?,`totalNumberOfProcessedPayments` = ?,`type` = ?,`updatedById` = ?,`updatedDate` = ?,`useDefaultRetryRule` = ?,`expireStatus` = ? WHERE `id` = ?";
      }
    };
    // The upsert adapter is built from two inline adapters: an INSERT with no conflict clause and
    // an UPDATE keyed by id. Room's EntityUpsertionAdapter tries the insert first. When the insert
    // fails on a unique or primary-key constraint, it runs the update with the same Record.
    this.upsertAdapter = new EntityUpsertionAdapter<Record>(new EntityInsertionAdapter<Record>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Record entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // Same 38-column binding as the other inserts; paymentId binds unconditionally at index 2.
        statement.bindLong(2, entity.getPaymentId());
        if (entity.getAccountId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountId());
        }
        if (entity.getAchAbaCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAchAbaCode());
        }
        if (entity.getAchAccountName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAchAccountName());
        }
        if (entity.getAchAccountNumberMask() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAchAccountNumberMask());
        }
        if (entity.getAchAccountType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAchAccountType());
        }
        if (entity.getAchAddress1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAchAddress1());
        }
        if (entity.getAchBankName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAchBankName());
        }
        // active becomes 1, 0 or NULL at index 10 in the insert half of the upsert.
        final Integer _tmp;
        if (entity.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getBankIdentificationNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBankIdentificationNumber());
        }
        if (entity.getCreatedById() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCreatedById());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCreatedDate());
        }
        if (entity.getCreditCardAddress1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreditCardAddress1());
        }
        if (entity.getCreditCardCity() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreditCardCity());
        }
        if (entity.getCreditCardCountry() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCreditCardCountry());
        }
        if (entity.getCreditCardExpirationMonth() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCreditCardExpirationMonth());
        }
        if (entity.getCreditCardExpirationYear() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreditCardExpirationYear());
        }
        if (entity.getCreditCardHolderName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCreditCardHolderName());
        }
        if (entity.getCreditCardMaskNumber() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreditCardMaskNumber());
        }
        if (entity.getCreditCardPostalCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCreditCardPostalCode());
        }
        if (entity.getCreditCardState() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCreditCardState());
        }
        if (entity.getCreditCardType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCreditCardType());
        }
        final Integer _tmp_1;
        if (entity.getDefaultPaymentMethod() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getDefaultPaymentMethod() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_1);
        }
        if (entity.getEmail() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getEmail());
        }
        if (entity.getLastTransactionDateTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getLastTransactionDateTime());
        }
        if (entity.getLastTransactionStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getLastTransactionStatus());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getNickname());
        }
        if (entity.getNumConsecutiveFailures() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getNumConsecutiveFailures());
        }
        if (entity.getPaymentMethodStatus() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getPaymentMethodStatus());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPhone());
        }
        if (entity.getTotalNumberOfErrorPayments() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getTotalNumberOfErrorPayments());
        }
        if (entity.getTotalNumberOfProcessedPayments() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getTotalNumberOfProcessedPayments());
        }
        if (entity.getType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getType());
        }
        if (entity.getUpdatedById() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getUpdatedById());
        }
        if (entity.getUpdatedDate() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getUpdatedDate());
        }
        final Integer _tmp_2;
        if (entity.getUseDefaultRetryRule() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getUseDefaultRetryRule() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_2);
        }
        // Index 38, the last of the insert parameters.
        if (entity.getExpireStatus() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getExpireStatus());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With no conflict clause, a uniqueness conflict throws, and that exception is what makes
        // the upsert adapter switch to the update below. Adding OR IGNORE or OR REPLACE here would
        // keep the update path from ever running.
        return "INSERT INTO `Record` (`id`,`paymentId`,`accountId`,`achAbaCode`,`achAccountName`,`achAccountNumberMask`,`achAccountType`,`achAddress1`,`achBankName`,`active`,`bankIdentificationNumber`,`createdById`,`createdDate`,`creditCardAddress1`,`creditCardCity`,`creditCardCountry`,`creditCardExpirationMonth`,`creditCardExpirationYear`,`creditCardHolderName`,`creditCardMaskNumber`,`creditCardPostalCode`,`creditCardState`,`creditCardType`,`defaultPaymentMethod`,`email`,`lastTransactionDateTime`,`lastTransactionStatus`,`nickname`,`numConsecutiveFailures`,`paymentMethodStatus`,`phone`,`totalNumberOfErrorPayments`,`totalNumberOfProcessedPayments`,`type`,`updatedById`,`updatedDate`,`useDefaultRetryRule`,`expireStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<Record>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Record entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getPaymentId());
        if (entity.getAccountId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountId());
        }
        if (entity.getAchAbaCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAchAbaCode());
        }
        if (entity.getAchAccountName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAchAccountName());
        }
        if (entity.getAchAccountNumberMask() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAchAccountNumberMask());
        }
        if (entity.getAchAccountType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAchAccountType());
        }
        if (entity.getAchAddress1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAchAddress1());
        }
        if (entity.getAchBankName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAchBankName());
        }
        // active becomes 1, 0 or NULL at index 10 in the update half of the upsert.
        final Integer _tmp;
        if (entity.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getBankIdentificationNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBankIdentificationNumber());
        }
        if (entity.getCreatedById() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCreatedById());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCreatedDate());
        }
        if (entity.getCreditCardAddress1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreditCardAddress1());
        }
        if (entity.getCreditCardCity() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreditCardCity());
        }
        if (entity.getCreditCardCountry() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCreditCardCountry());
        }
        if (entity.getCreditCardExpirationMonth() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCreditCardExpirationMonth());
        }
        if (entity.getCreditCardExpirationYear() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreditCardExpirationYear());
        }
        if (entity.getCreditCardHolderName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCreditCardHolderName());
        }
        if (entity.getCreditCardMaskNumber() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreditCardMaskNumber());
        }
        if (entity.getCreditCardPostalCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCreditCardPostalCode());
        }
        if (entity.getCreditCardState() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCreditCardState());
        }
        if (entity.getCreditCardType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCreditCardType());
        }
        final Integer _tmp_1;
        if (entity.getDefaultPaymentMethod() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getDefaultPaymentMethod() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_1);
        }
        if (entity.getEmail() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getEmail());
        }
        if (entity.getLastTransactionDateTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getLastTransactionDateTime());
        }
        if (entity.getLastTransactionStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getLastTransactionStatus());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getNickname());
        }
        if (entity.getNumConsecutiveFailures() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getNumConsecutiveFailures());
        }
        if (entity.getPaymentMethodStatus() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getPaymentMethodStatus());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPhone());
        }
        if (entity.getTotalNumberOfErrorPayments() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getTotalNumberOfErrorPayments());
        }
        if (entity.getTotalNumberOfProcessedPayments() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getTotalNumberOfProcessedPayments());
        }
        if (entity.getType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getType());
        }
        if (entity.getUpdatedById() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getUpdatedById());
        }
        if (entity.getUpdatedDate() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getUpdatedDate());
        }
        final Integer _tmp_2;
        if (entity.getUseDefaultRetryRule() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getUseDefaultRetryRule() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_2);
        }
        if (entity.getExpireStatus() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getExpireStatus());
        }
        // Index 39 carries the id for the WHERE clause. The fallback update therefore targets the
        // row with this Record's id; if the conflict came from another unique column, it matches
        // only a row with that id, possibly none.
        if (entity.getId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A plain UPDATE uses SQLite's default conflict handling, which aborts the statement on a
        // constraint violation.
        return "UPDATE `Record` SET `id` = ?,`paymentId` = ?,`accountId` = ?,`achAbaCode` = ?,`achAccountName` = ?,`achAccountNumberMask` = ?,`achAccountType` = ?,`achAddress1` = ?,`achBankName` = ?,`active` = ?,`bankIdentificationNumber` = ?,`createdById` = ?,`createdDate` = ?,`creditCardAddress1` = ?,`creditCardCity` = ?,`creditCardCountry` = ?,`creditCardExpirationMonth` = ?,`creditCardExpirationYear` = ?,`creditCardHolderName` = ?,`creditCardMaskNumber` = ?,`creditCardPostalCode` = ?,`creditCardState` = ?,`creditCardType` = ?,`defaultPaymentMethod` = ?,`email` = ?,`lastTransactionDateTime` = ?,`lastTransactionStatus` = ?,`nickname` = ?,`numConsecutiveFailures` = ?,`paymentMethodStatus` = ?,`phone` = ?,`totalNumberOfErrorPayments` = ?,`totalNumberOfProcessedPayments` = ?,`type` = ?,`updatedById` = ?,`updatedDate` = ?,`useDefaultRetryRule` = ?,`expireStatus` = ? WHERE `id` = ?";
      }
    });
  }

  // Reports no dependency classes for Room to supply to this DAO, so nothing else has to be
  // registered for it.
  @NonNull
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  // Delegates to the base class implementation; used from inside the transaction block.
  private Object superInsertOrUpdateRecord(Record record, Continuation continuation) {
    // Calling insertOrUpdate unqualified from the transaction lambda would re-enter this class's
    // override and recurse. Going through super here runs the base-class logic instead.
    return super.insertOrUpdate(record, continuation);
  }

  // Delegates to the base class implementation; used from inside the transaction block.
  private Object superInsertOrUpdateList(List list, Continuation continuation) {
    // List form of the same bridge; the raw list and continuation go through unchanged to the
    // base-class list method.
    return super.insertOrUpdate(list, continuation);
  }

  // Inserts one Record and resolves to the SQLite row id of the new row, or to -1 when OR IGNORE
  // skipped it because of a conflict.
  @Override
  public Object insert(final Record record, final Continuation<? super Long> $completion) {
    // The true flag makes CoroutinesRoom.execute run the Callable as a transaction on Room's
    // transaction dispatcher, off the caller's thread and serialized with other transactions on
    // this database.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Opens the transaction that the finally block below always closes.
        database.beginTransaction();
        try {
          // insertAndReturnId executes the prepared statement once with this record's bindings and
          // returns the row id that the insert reports.
          final Long _result = insertAdapter.insertAndReturnId(record);
          // Marking success only after the adapter returns is what separates commit from rollback.
          // Placing this line before the adapter call would commit even when the insert throws.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs on every path: it commits if success was marked and rolls back
          // otherwise, and then any exception propagates to the awaiting coroutine.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every Record in one transaction and returns one row id per input, in input order. A
  // conflicting element gets -1 while the others are still inserted, and an empty list yields an
  // empty result.
  @Override
  public Object insert(final List<? extends Record> records,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // An exception partway through leaves setTransactionSuccessful unreached, so rows this
          // call already wrote are rolled back.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(records);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Replaces on conflict, so the returned row id belongs to the newly written row rather than
  // being -1 for a uniqueness conflict.
  @Override
  public Object insertOrReplace(final Record record, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertOrReplaceAdapter.insertAndReturnId(record);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // List form: each element is inserted, or replaces the row it conflicts with, all in one
  // transaction, and ids come back in input order. Two elements that conflict with each other
  // leave only the later one stored, because the second replaces the first.
  @Override
  public Object insertOrReplace(final List<? extends Record> records,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(records);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the base class's insertOrUpdate for one Record inside RoomDatabaseKt.withTransaction, so
  // every database step it takes commits or rolls back together. The result is whatever that base
  // method returns.
  @Override
  public Object insertOrUpdate(final Record record, final Continuation<? super Long> $completion) {
    // The block receives the continuation that withTransaction supplies and hands it to the base
    // method, so a suspension inside the base method resumes within the transaction.
    return RoomDatabaseKt.withTransaction(database,
        (continuation) -> superInsertOrUpdateRecord(record, continuation), $completion);
  }

  // List form: the base class's list logic runs as one transaction, so a failure on any element
  // undoes the writes of the whole list.
  @Override
  public Object insertOrUpdate(final List<? extends Record> records,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(database,
        (continuation) -> superInsertOrUpdateList(records, continuation), $completion);
  }

  // Deletes the row whose id matches the record's id. No match is not an error, and the call still
  // completes with Unit.
  @Override
  public Object delete(final Record record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The affected-row count from handle is dropped, so callers cannot tell whether a row
          // was actually removed.
          deleteAdapter.handle(record);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each Record's row by id inside one transaction. Duplicate records in the list do no
  // harm, because the second delete simply matches nothing.
  @Override
  public Object delete(final List<? extends Record> records, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple runs the delete once per element on the same prepared statement; an
          // exception partway through rolls back the deletes already done.
          deleteAdapter.handleMultiple(records);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites all columns of the row with this record's id inside a transaction. A record whose id
  // matches no row leaves the table unchanged, without error.
  @Override
  public Object update(final Record record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A constraint violation from UPDATE OR ABORT throws here and skips
          // setTransactionSuccessful, so endTransaction rolls the change back.
          updateAdapter.handle(record);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each record's row in a single transaction. If the list holds two records with the same
  // id, the values of the later one are what remain.
  @Override
  public Object update(final List<? extends Record> records,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple sums the per-row counts and this method discards the total; one failing
          // element rolls back every update in the list.
          updateAdapter.handleMultiple(records);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one Record in a single transaction. It is inserted when the plain INSERT succeeds; when
  // the insert fails on a uniqueness constraint, the row with the same id is updated instead.
  @Override
  public Object upsert(final Record record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The adapter handles the insert's conflict itself, so the transaction continues and the
          // fallback update commits with it; any other failure propagates and the transaction
          // rolls back.
          upsertAdapter.upsert(record);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
