/*
 * Stores insurance detail records in the SQLite table InsuranceDetails through Room and reads them
 * back, with the vin column as the lookup key. Writes go through adapter objects built once in the
 * constructor. Each adapter pairs an SQL statement with a bind routine that flattens a Details
 * entity, its nested summary and that summary's score data into twelve positional parameters;
 * updates add a thirteenth parameter, vin, for the WHERE clause. Reads map one cursor row back by
 * column name and rebuild a nested object only when at least one of its columns is non-null. Every
 * write runs inside a database transaction, and the insertOrUpdate overloads wrap the base class's
 * own logic in one. Dates pass through one shared LocalDateConverter and contract types through
 * two private string switches, so the write and read paths use the same mapping.
 */
package app.db.insurance;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import oneapp.domain.dto.insurance.ContractType;
import oneapp.framework.db.converters.LocalDateConverter;
import oneapp.framework.db.daos.insurance.InsuranceSummaryDAO;
import oneapp.framework.db.entities.insurance.InsuranceDetailsEntity;

import org.joda.time.LocalDate;

/**
 * Implements the abstract DAO methods of InsuranceSummaryDAO against the RoomDatabase given at
 * construction. An instance holds no row data, only reusable statement adapters and the date
 * converter they share.
 */
public final class InsuranceDetailsDaoImpl extends InsuranceSummaryDAO {
  /**
   * All statements run against this database, and every transaction below begins and ends on it.
   * Transactions therefore nest with any transaction the caller already holds on the same
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with OR IGNORE conflict handling. When a new row conflicts with an existing
   * key, SQLite skips the new row and leaves the stored one unchanged. Both insert overloads use
   * this adapter.
   */
  private final EntityInsertionAdapter<InsuranceDetailsEntity.Details> __insertionAdapterOfDetails;

  /**
   * Insert adapter with OR REPLACE conflict handling. A conflicting stored row is removed and the
   * new one is written in its place, so every column takes the new entity's value, nulls included.
   * Both insertOrReplace overloads use this adapter.
   */
  private final EntityInsertionAdapter<InsuranceDetailsEntity.Details> __insertionAdapterOfDetails_1;

  /**
   * Builds a DELETE whose only parameter is the entity's vin, so no other field of the entity
   * affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<InsuranceDetailsEntity.Details> __deletionAdapterOfDetails;

  /**
   * Rewrites all twelve columns of the row whose vin matches the entity's vin. OR ABORT makes a
   * constraint violation undo that statement and raise an exception.
   */
  private final EntityDeletionOrUpdateAdapter<InsuranceDetailsEntity.Details> __updateAdapterOfDetails;

  /**
   * Shared by every full-row bind routine and by both read paths, so dates are written and parsed
   * with the same converter.
   */
  private final LocalDateConverter __localDateConverter = new LocalDateConverter();

  /**
   * A DELETE keyed on vin that needs no entity. It is compiled once, then acquired and released
   * around each deleteByVin call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVin;

  /**
   * Pairs a plain INSERT with a plain UPDATE. An upsert tries the insert and, when that fails on a
   * unique-constraint conflict, runs the update for the same entity instead.
   */
  private final EntityUpsertionAdapter<InsuranceDetailsEntity.Details> __upsertionAdapterOfDetails;

  /**
   * Builds every adapter once per DAO instance. The anonymous adapters read __localDateConverter
   * and the private enum helpers of this instance each time they bind.
   */
  public InsuranceDetailsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetails = new EntityInsertionAdapter<InsuranceDetailsEntity.Details>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This column list fixes the parameter order the bind routine below must follow: index 1
        // is vin, 2 contractId, 3 and 4 the from and to dates, 5 contractType, 6 calendarInterval,
        // 7 the histogram JSON and 8 to 12 the five scores. Reordering only one side would write
        // values into the wrong columns.
        return "INSERT OR IGNORE INTO `InsuranceDetails` (`vin`,`contractId`,`from`,`to`,`contractType`,`calendarInterval`,`DetailsSummaryData_histogramJson`,`DetailsSummaryData_DetailsData_drivingStyleScore`,`DetailsSummaryData_DetailsData_accelerationScore`,`DetailsSummaryData_DetailsData_brakingScore`,`DetailsSummaryData_DetailsData_corneringScore`,`DetailsSummaryData_DetailsData_speedingScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every one of the twelve placeholders gets a value, so a null field is bound as SQL NULL
      // rather than skipped. Scores are Integer and are unboxed and widened to long for bindLong.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InsuranceDetailsEntity.Details entity) {
        // A null vin is still bound, as NULL; whether the table accepts that is decided by its
        // schema, not here.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getContractId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContractId());
        }
        // The converter turns the LocalDate into its stored string. Whenever it yields null, the
        // column is written as NULL.
        final String _tmp = __localDateConverter.fromLocalDate(entity.getFrom());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __localDateConverter.fromLocalDate(entity.getTo());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // The null check comes before the conversion because __ContractType_enumToString takes a
        // non-null value and throws for any constant it has no case for.
        if (entity.getContractType() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp_2 = __ContractType_enumToString(entity.getContractType());
          statement.bindString(5, _tmp_2);
        }
        if (entity.getCalendarInterval() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCalendarInterval());
        }
        // Columns 7 to 12 hold the nested summary and its score data. A missing summary nulls all
        // six columns; a summary without data nulls only 8 to 12 and keeps its histogram JSON. For
        // example, a summary with histogram JSON set and data null binds that string at 7 and NULL
        // at 8 through 12.
        final InsuranceDetailsEntity.UbiSummaryData _tmpSummary = entity.getSummary();
        if (_tmpSummary != null) {
          if (_tmpSummary.getHistogramJson() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpSummary.getHistogramJson());
          }
          final InsuranceDetailsEntity.UbiData _tmpData = _tmpSummary.getData();
          if (_tmpData != null) {
            if (_tmpData.getDrivingStyleScore() == null) {
              statement.bindNull(8);
            } else {
              statement.bindLong(8, _tmpData.getDrivingStyleScore());
            }
            if (_tmpData.getAccelerationScore() == null) {
              statement.bindNull(9);
            } else {
              statement.bindLong(9, _tmpData.getAccelerationScore());
            }
            if (_tmpData.getBrakingScore() == null) {
              statement.bindNull(10);
            } else {
              statement.bindLong(10, _tmpData.getBrakingScore());
            }
            if (_tmpData.getCorneringScore() == null) {
              statement.bindNull(11);
            } else {
              statement.bindLong(11, _tmpData.getCorneringScore());
            }
            if (_tmpData.getSpeedingScore() == null) {
              statement.bindNull(12);
            } else {
              statement.bindLong(12, _tmpData.getSpeedingScore());
            }
          } else {
            // The data object is absent, so all five score columns are cleared together. On read
            // this lets the whole UbiData come back as null.
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
          }
        } else {
          // The summary is absent, so its histogram column and all five score columns are cleared,
          // six parameters in all.
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
      }
    };
    this.__insertionAdapterOfDetails_1 = new EntityInsertionAdapter<InsuranceDetailsEntity.Details>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and parameter order as the OR IGNORE adapter; only the conflict clause
        // differs. The two bind routines must therefore stay in step.
        return "INSERT OR REPLACE INTO `InsuranceDetails` (`vin`,`contractId`,`from`,`to`,`contractType`,`calendarInterval`,`DetailsSummaryData_histogramJson`,`DetailsSummaryData_DetailsData_drivingStyleScore`,`DetailsSummaryData_DetailsData_accelerationScore`,`DetailsSummaryData_DetailsData_brakingScore`,`DetailsSummaryData_DetailsData_corneringScore`,`DetailsSummaryData_DetailsData_speedingScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the OR IGNORE adapter does. A change to one column's mapping has to be
      // made in all five full-row bind routines in this constructor.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InsuranceDetailsEntity.Details entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getContractId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContractId());
        }
        final String _tmp = __localDateConverter.fromLocalDate(entity.getFrom());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __localDateConverter.fromLocalDate(entity.getTo());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getContractType() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp_2 = __ContractType_enumToString(entity.getContractType());
          statement.bindString(5, _tmp_2);
        }
        if (entity.getCalendarInterval() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCalendarInterval());
        }
        // The same three-way split: summary with data, summary without data, or no summary. It
        // decides which of columns 7 to 12 carry values.
        final InsuranceDetailsEntity.UbiSummaryData _tmpSummary = entity.getSummary();
        if (_tmpSummary != null) {
          if (_tmpSummary.getHistogramJson() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpSummary.getHistogramJson());
          }
          final InsuranceDetailsEntity.UbiData _tmpData = _tmpSummary.getData();
          if (_tmpData != null) {
            if (_tmpData.getDrivingStyleScore() == null) {
              statement.bindNull(8);
            } else {
              statement.bindLong(8, _tmpData.getDrivingStyleScore());
            }
            if (_tmpData.getAccelerationScore() == null) {
              statement.bindNull(9);
            } else {
              statement.bindLong(9, _tmpData.getAccelerationScore());
            }
            if (_tmpData.getBrakingScore() == null) {
              statement.bindNull(10);
            } else {
              statement.bindLong(10, _tmpData.getBrakingScore());
            }
            if (_tmpData.getCorneringScore() == null) {
              statement.bindNull(11);
            } else {
              statement.bindLong(11, _tmpData.getCorneringScore());
            }
            if (_tmpData.getSpeedingScore() == null) {
              statement.bindNull(12);
            } else {
              statement.bindLong(12, _tmpData.getSpeedingScore());
            }
          } else {
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
      }
    };
    this.__deletionAdapterOfDetails = new EntityDeletionOrUpdateAdapter<InsuranceDetailsEntity.Details>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only parameter 1 is used. A null vin binds NULL, and because NULL equals nothing in SQL,
        // such an entity deletes no row.
        return "DELETE FROM `InsuranceDetails` WHERE `vin` = ?";
      }

      // Reads nothing but vin from the entity, so a stale or partly filled entity still deletes
      // the row with its vin.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InsuranceDetailsEntity.Details entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    this.__updateAdapterOfDetails = new EntityDeletionOrUpdateAdapter<InsuranceDetailsEntity.Details>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirteen placeholders: twelve SET values, then the vin that selects the row. vin appears
        // in both places with the same entity value, so the key column is written back unchanged.
        return "UPDATE OR ABORT `InsuranceDetails` SET `vin` = ?,`contractId` = ?,`from` = ?,`to` = ?,`contractType` = ?,`calendarInterval` = ?,`DetailsSummaryData_histogramJson` = ?,`DetailsSummaryData_DetailsData_drivingStyleScore` = ?,`DetailsSummaryData_DetailsData_accelerationScore` = ?,`DetailsSummaryData_DetailsData_brakingScore` = ?,`DetailsSummaryData_DetailsData_corneringScore` = ?,`DetailsSummaryData_DetailsData_speedingScore` = ? WHERE `vin` = ?";
      }

      // Parameters 1 to 12 are bound exactly as the insert adapters bind them, and index 13 is
      // bound from vin again for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InsuranceDetailsEntity.Details entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getContractId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContractId());
        }
        final String _tmp = __localDateConverter.fromLocalDate(entity.getFrom());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __localDateConverter.fromLocalDate(entity.getTo());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getContractType() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp_2 = __ContractType_enumToString(entity.getContractType());
          statement.bindString(5, _tmp_2);
        }
        if (entity.getCalendarInterval() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCalendarInterval());
        }
        final InsuranceDetailsEntity.UbiSummaryData _tmpSummary = entity.getSummary();
        if (_tmpSummary != null) {
          if (_tmpSummary.getHistogramJson() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpSummary.getHistogramJson());
          }
          final InsuranceDetailsEntity.UbiData _tmpData = _tmpSummary.getData();
          if (_tmpData != null) {
            if (_tmpData.getDrivingStyleScore() == null) {
              statement.bindNull(8);
            } else {
              statement.bindLong(8, _tmpData.getDrivingStyleScore());
            }
            if (_tmpData.getAccelerationScore() == null) {
              statement.bindNull(9);
            } else {
              statement.bindLong(9, _tmpData.getAccelerationScore());
            }
            if (_tmpData.getBrakingScore() == null) {
              statement.bindNull(10);
            } else {
              statement.bindLong(10, _tmpData.getBrakingScore());
            }
            if (_tmpData.getCorneringScore() == null) {
              statement.bindNull(11);
            } else {
              statement.bindLong(11, _tmpData.getCorneringScore());
            }
            if (_tmpData.getSpeedingScore() == null) {
              statement.bindNull(12);
            } else {
              statement.bindLong(12, _tmpData.getSpeedingScore());
            }
          } else {
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // The WHERE parameter is bound last. A null vin here matches no row, so the update changes
        // nothing and raises no error.
        if (entity.getVin() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVin());
        }
      }
    };
    // A shared statement compiles its SQL once and hands out the same compiled statement through
    // acquire and release, so callers must release it after each use.
    this.__preparedStmtOfDeleteByVin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The table and column names here are unquoted, while the adapters use backticks; both
        // forms refer to the same table and column.
        final String _query = "DELETE FROM InsuranceDetails WHERE vin = ?";
        return _query;
      }
    };
    // The insert half has no conflict clause, so a conflict raises a constraint exception instead
    // of ignoring or replacing the row. The upsertion adapter catches that exception to switch to
    // the update half.
    this.__upsertionAdapterOfDetails = new EntityUpsertionAdapter<InsuranceDetailsEntity.Details>(new EntityInsertionAdapter<InsuranceDetailsEntity.Details>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `InsuranceDetails` (`vin`,`contractId`,`from`,`to`,`contractType`,`calendarInterval`,`DetailsSummaryData_histogramJson`,`DetailsSummaryData_DetailsData_drivingStyleScore`,`DetailsSummaryData_DetailsData_accelerationScore`,`DetailsSummaryData_DetailsData_brakingScore`,`DetailsSummaryData_DetailsData_corneringScore`,`DetailsSummaryData_DetailsData_speedingScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the same twelve parameters in the same order as the other full-row inserts.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InsuranceDetailsEntity.Details entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getContractId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContractId());
        }
        final String _tmp = __localDateConverter.fromLocalDate(entity.getFrom());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __localDateConverter.fromLocalDate(entity.getTo());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getContractType() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp_2 = __ContractType_enumToString(entity.getContractType());
          statement.bindString(5, _tmp_2);
        }
        if (entity.getCalendarInterval() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCalendarInterval());
        }
        // Flattens the summary exactly as the other bind routines do. Without this, an upsert
        // would store the nested fields differently from an insert.
        final InsuranceDetailsEntity.UbiSummaryData _tmpSummary = entity.getSummary();
        if (_tmpSummary != null) {
          if (_tmpSummary.getHistogramJson() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpSummary.getHistogramJson());
          }
          final InsuranceDetailsEntity.UbiData _tmpData = _tmpSummary.getData();
          if (_tmpData != null) {
            if (_tmpData.getDrivingStyleScore() == null) {
              statement.bindNull(8);
            } else {
              statement.bindLong(8, _tmpData.getDrivingStyleScore());
            }
            if (_tmpData.getAccelerationScore() == null) {
              statement.bindNull(9);
            } else {
              statement.bindLong(9, _tmpData.getAccelerationScore());
            }
            if (_tmpData.getBrakingScore() == null) {
              statement.bindNull(10);
            } else {
              statement.bindLong(10, _tmpData.getBrakingScore());
            }
            if (_tmpData.getCorneringScore() == null) {
              statement.bindNull(11);
            } else {
              statement.bindLong(11, _tmpData.getCorneringScore());
            }
            if (_tmpData.getSpeedingScore() == null) {
              statement.bindNull(12);
            } else {
              statement.bindLong(12, _tmpData.getSpeedingScore());
            }
          } else {
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<InsuranceDetailsEntity.Details>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain UPDATE with no OR clause, reached only after the insert half failed. It matches
        // the existing row by the vin bound at index 13.
        return "UPDATE `InsuranceDetails` SET `vin` = ?,`contractId` = ?,`from` = ?,`to` = ?,`contractType` = ?,`calendarInterval` = ?,`DetailsSummaryData_histogramJson` = ?,`DetailsSummaryData_DetailsData_drivingStyleScore` = ?,`DetailsSummaryData_DetailsData_accelerationScore` = ?,`DetailsSummaryData_DetailsData_brakingScore` = ?,`DetailsSummaryData_DetailsData_corneringScore` = ?,`DetailsSummaryData_DetailsData_speedingScore` = ? WHERE `vin` = ?";
      }

      // The same thirteen-parameter binding as the OR ABORT update adapter.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InsuranceDetailsEntity.Details entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getContractId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContractId());
        }
        final String _tmp = __localDateConverter.fromLocalDate(entity.getFrom());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __localDateConverter.fromLocalDate(entity.getTo());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getContractType() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp_2 = __ContractType_enumToString(entity.getContractType());
          statement.bindString(5, _tmp_2);
        }
        if (entity.getCalendarInterval() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCalendarInterval());
        }
        final InsuranceDetailsEntity.UbiSummaryData _tmpSummary = entity.getSummary();
        if (_tmpSummary != null) {
          if (_tmpSummary.getHistogramJson() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpSummary.getHistogramJson());
          }
          final InsuranceDetailsEntity.UbiData _tmpData = _tmpSummary.getData();
          if (_tmpData != null) {
            if (_tmpData.getDrivingStyleScore() == null) {
              statement.bindNull(8);
            } else {
              statement.bindLong(8, _tmpData.getDrivingStyleScore());
            }
            if (_tmpData.getAccelerationScore() == null) {
              statement.bindNull(9);
            } else {
              statement.bindLong(9, _tmpData.getAccelerationScore());
            }
            if (_tmpData.getBrakingScore() == null) {
              statement.bindNull(10);
            } else {
              statement.bindLong(10, _tmpData.getBrakingScore());
            }
            if (_tmpData.getCorneringScore() == null) {
              statement.bindNull(11);
            } else {
              statement.bindLong(11, _tmpData.getCorneringScore());
            }
            if (_tmpData.getSpeedingScore() == null) {
              statement.bindNull(12);
            } else {
              statement.bindLong(12, _tmpData.getSpeedingScore());
            }
          } else {
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // Binds the WHERE key last, after the twelve SET values.
        if (entity.getVin() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVin());
        }
      }
    });
  }

  /**
   * Deletes the rows whose vin equals the argument. Passing null binds NULL, which matches
   * nothing, so no row is removed and the call still completes normally.
   */
  @Override
  public Object deleteByVin(final String vin, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable on its transaction executor. The explicit begin
    // and end below form the transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquiring the statement before binding and releasing it in the outer finally keeps the
        // pooled statement from leaking when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVin.acquire();
        int _argIndex = 1;
        if (vin == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vin);
        }
        try {
          // beginTransaction sits inside the try whose finally releases the statement, so a
          // failure to begin still frees it.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction makes the delete commit. If
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByVin.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that runs the SELECT when collected and again whenever Room reports the
   * InsuranceDetails table changed. It emits the mapped row, or null when no row has this vin. The
   * query is bound once here and reused by every run.
   */
  @Override
  public Flow<InsuranceDetailsEntity.Details> observe(final String vin) {
    final String _sql = "SELECT * FROM InsuranceDetails WHERE vin = ?";
    // Acquires a pooled query with one argument slot. It is not released after each run, because
    // the flow may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // false means the reads are not wrapped in a transaction. The table-name array limits reruns
    // to changes in InsuranceDetails; writes to other tables do not refresh this flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"InsuranceDetails"}, new Callable<InsuranceDetailsEntity.Details>() {
      @Override
      @Nullable
      public InsuranceDetailsEntity.Details call() throws Exception {
        // The cursor is opened fresh on each run and closed in the finally below, so a mapping
        // exception does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter. A missing column
          // throws IllegalArgumentException and fails that emission.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfContractType = CursorUtil.getColumnIndexOrThrow(_cursor, "contractType");
          final int _cursorIndexOfCalendarInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarInterval");
          final int _cursorIndexOfDetailsSummaryDataHistogramJson = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_histogramJson");
          final int _cursorIndexOfDetailsSummaryDataDetailsDataDrivingStyleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_DetailsData_drivingStyleScore");
          final int _cursorIndexOfDetailsSummaryDataDetailsDataAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_DetailsData_accelerationScore");
          final int _cursorIndexOfDetailsSummaryDataDetailsDataBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_DetailsData_brakingScore");
          final int _cursorIndexOfDetailsSummaryDataDetailsDataCorneringScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_DetailsData_corneringScore");
          final int _cursorIndexOfDetailsSummaryDataDetailsDataSpeedingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_DetailsData_speedingScore");
          final InsuranceDetailsEntity.Details _result;
          // Only the first row is mapped. If several rows share the vin the rest are ignored, and
          // an empty result yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpContractId;
            if (_cursor.isNull(_cursorIndexOfContractId)) {
              _tmpContractId = null;
            } else {
              _tmpContractId = _cursor.getString(_cursorIndexOfContractId);
            }
            final LocalDate _tmpFrom;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFrom);
            }
            // The converter receives null when the column is NULL; what it returns for null is
            // left to the converter.
            _tmpFrom = __localDateConverter.toLocalDate(_tmp);
            final LocalDate _tmpTo;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTo);
            }
            _tmpTo = __localDateConverter.toLocalDate(_tmp_1);
            final ContractType _tmpContractType;
            // Text other than exactly UBI or FHI makes __ContractType_stringToEnum throw, so a bad
            // stored value fails the run instead of yielding a null type.
            if (_cursor.isNull(_cursorIndexOfContractType)) {
              _tmpContractType = null;
            } else {
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfContractType);
              _tmpContractType = __ContractType_stringToEnum(_tmp_2);
            }
            final String _tmpCalendarInterval;
            if (_cursor.isNull(_cursorIndexOfCalendarInterval)) {
              _tmpCalendarInterval = null;
            } else {
              _tmpCalendarInterval = _cursor.getString(_cursorIndexOfCalendarInterval);
            }
            final InsuranceDetailsEntity.UbiSummaryData _tmpSummary;
            final boolean _tmp_3;
            // The summary is rebuilt only when at least one of its six columns holds a value. When
            // all six are NULL the entity gets a null summary, so a stored summary whose histogram
            // and scores were all null comes back as null, not as an empty object.
            _tmp_3 = _cursor.isNull(_cursorIndexOfDetailsSummaryDataHistogramJson) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataDrivingStyleScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataAccelerationScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataBrakingScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataCorneringScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataSpeedingScore);
            if (_tmp_3) {
              _tmpSummary = null;
            } else {
              final String _tmpHistogramJson;
              if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataHistogramJson)) {
                _tmpHistogramJson = null;
              } else {
                _tmpHistogramJson = _cursor.getString(_cursorIndexOfDetailsSummaryDataHistogramJson);
              }
              final InsuranceDetailsEntity.UbiData _tmpData;
              final boolean _tmp_4;
              // The same rule one level down: data stays null only when all five score columns are
              // NULL. For example, drivingStyleScore 80 with the rest NULL gives UbiData(80, null,
              // null, null, null).
              _tmp_4 = _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataDrivingStyleScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataAccelerationScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataBrakingScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataCorneringScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataSpeedingScore);
              if (_tmp_4) {
                _tmpData = null;
              } else {
                final Integer _tmpDrivingStyleScore;
                if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataDrivingStyleScore)) {
                  _tmpDrivingStyleScore = null;
                } else {
                  // Scores were written with bindLong from Integer values, so a value stored by
                  // this DAO fits the int read here.
                  _tmpDrivingStyleScore = _cursor.getInt(_cursorIndexOfDetailsSummaryDataDetailsDataDrivingStyleScore);
                }
                final Integer _tmpAccelerationScore;
                if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataAccelerationScore)) {
                  _tmpAccelerationScore = null;
                } else {
                  _tmpAccelerationScore = _cursor.getInt(_cursorIndexOfDetailsSummaryDataDetailsDataAccelerationScore);
                }
                final Integer _tmpBrakingScore;
                if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataBrakingScore)) {
                  _tmpBrakingScore = null;
                } else {
                  _tmpBrakingScore = _cursor.getInt(_cursorIndexOfDetailsSummaryDataDetailsDataBrakingScore);
                }
                final Integer _tmpCorneringScore;
                if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataCorneringScore)) {
                  _tmpCorneringScore = null;
                } else {
                  _tmpCorneringScore = _cursor.getInt(_cursorIndexOfDetailsSummaryDataDetailsDataCorneringScore);
                }
                final Integer _tmpSpeedingScore;
                if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataSpeedingScore)) {
                  _tmpSpeedingScore = null;
                } else {
                  _tmpSpeedingScore = _cursor.getInt(_cursorIndexOfDetailsSummaryDataDetailsDataSpeedingScore);
                }
                _tmpData = new InsuranceDetailsEntity.UbiData(_tmpDrivingStyleScore,_tmpAccelerationScore,_tmpBrakingScore,_tmpCorneringScore,_tmpSpeedingScore);
              }
              // A non-null summary can still carry null data and a null histogram, depending on
              // which columns were set.
              _tmpSummary = new InsuranceDetailsEntity.UbiSummaryData(_tmpData,_tmpHistogramJson);
            }
            // The constructor takes its arguments in a different order from the columns: summary
            // comes second, right after vin.
            _result = new InsuranceDetailsEntity.Details(_tmpVin,_tmpSummary,_tmpContractId,_tmpFrom,_tmpTo,_tmpContractType,_tmpCalendarInterval);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected. The flow reuses
      // the query for every run, so no single run can release it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A one-shot read with the same row mapping as observe. It suspends until the row, or null, is
   * ready, and releases the query right after its single run.
   */
  @Override
  public Object query(final String vin,
      final Continuation<? super InsuranceDetailsEntity.Details> $completion) {
    final String _sql = "SELECT * FROM InsuranceDetails WHERE vin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // The signal goes to CoroutinesRoom.execute, which ties it to the cancellation of the calling
    // coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InsuranceDetailsEntity.Details>() {
      @Override
      @Nullable
      public InsuranceDetailsEntity.Details call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfContractType = CursorUtil.getColumnIndexOrThrow(_cursor, "contractType");
          final int _cursorIndexOfCalendarInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarInterval");
          final int _cursorIndexOfDetailsSummaryDataHistogramJson = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_histogramJson");
          final int _cursorIndexOfDetailsSummaryDataDetailsDataDrivingStyleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_DetailsData_drivingStyleScore");
          final int _cursorIndexOfDetailsSummaryDataDetailsDataAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_DetailsData_accelerationScore");
          final int _cursorIndexOfDetailsSummaryDataDetailsDataBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_DetailsData_brakingScore");
          final int _cursorIndexOfDetailsSummaryDataDetailsDataCorneringScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_DetailsData_corneringScore");
          final int _cursorIndexOfDetailsSummaryDataDetailsDataSpeedingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsSummaryData_DetailsData_speedingScore");
          final InsuranceDetailsEntity.Details _result;
          // Maps the first row only, and returns null when no row has this vin.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpContractId;
            if (_cursor.isNull(_cursorIndexOfContractId)) {
              _tmpContractId = null;
            } else {
              _tmpContractId = _cursor.getString(_cursorIndexOfContractId);
            }
            final LocalDate _tmpFrom;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFrom);
            }
            _tmpFrom = __localDateConverter.toLocalDate(_tmp);
            final LocalDate _tmpTo;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTo);
            }
            _tmpTo = __localDateConverter.toLocalDate(_tmp_1);
            final ContractType _tmpContractType;
            if (_cursor.isNull(_cursorIndexOfContractType)) {
              _tmpContractType = null;
            } else {
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfContractType);
              // Unknown stored text throws here, failing the suspended call with
              // IllegalArgumentException.
              _tmpContractType = __ContractType_stringToEnum(_tmp_2);
            }
            final String _tmpCalendarInterval;
            if (_cursor.isNull(_cursorIndexOfCalendarInterval)) {
              _tmpCalendarInterval = null;
            } else {
              _tmpCalendarInterval = _cursor.getString(_cursorIndexOfCalendarInterval);
            }
            final InsuranceDetailsEntity.UbiSummaryData _tmpSummary;
            final boolean _tmp_3;
            // A null summary is rebuilt when all six summary columns are NULL, matching how the
            // bind routines write a missing summary.
            _tmp_3 = _cursor.isNull(_cursorIndexOfDetailsSummaryDataHistogramJson) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataDrivingStyleScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataAccelerationScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataBrakingScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataCorneringScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataSpeedingScore);
            if (_tmp_3) {
              _tmpSummary = null;
            } else {
              final String _tmpHistogramJson;
              if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataHistogramJson)) {
                _tmpHistogramJson = null;
              } else {
                _tmpHistogramJson = _cursor.getString(_cursorIndexOfDetailsSummaryDataHistogramJson);
              }
              final InsuranceDetailsEntity.UbiData _tmpData;
              final boolean _tmp_4;
              // UbiData is null only when all five score columns are NULL; otherwise each score is
              // read on its own and may be null.
              _tmp_4 = _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataDrivingStyleScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataAccelerationScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataBrakingScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataCorneringScore) && _cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataSpeedingScore);
              if (_tmp_4) {
                _tmpData = null;
              } else {
                final Integer _tmpDrivingStyleScore;
                if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataDrivingStyleScore)) {
                  _tmpDrivingStyleScore = null;
                } else {
                  _tmpDrivingStyleScore = _cursor.getInt(_cursorIndexOfDetailsSummaryDataDetailsDataDrivingStyleScore);
                }
                final Integer _tmpAccelerationScore;
                if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataAccelerationScore)) {
                  _tmpAccelerationScore = null;
                } else {
                  _tmpAccelerationScore = _cursor.getInt(_cursorIndexOfDetailsSummaryDataDetailsDataAccelerationScore);
                }
                final Integer _tmpBrakingScore;
                if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataBrakingScore)) {
                  _tmpBrakingScore = null;
                } else {
                  _tmpBrakingScore = _cursor.getInt(_cursorIndexOfDetailsSummaryDataDetailsDataBrakingScore);
                }
                final Integer _tmpCorneringScore;
                if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataCorneringScore)) {
                  _tmpCorneringScore = null;
                } else {
                  _tmpCorneringScore = _cursor.getInt(_cursorIndexOfDetailsSummaryDataDetailsDataCorneringScore);
                }
                final Integer _tmpSpeedingScore;
                if (_cursor.isNull(_cursorIndexOfDetailsSummaryDataDetailsDataSpeedingScore)) {
                  _tmpSpeedingScore = null;
                } else {
                  _tmpSpeedingScore = _cursor.getInt(_cursorIndexOfDetailsSummaryDataDetailsDataSpeedingScore);
                }
                _tmpData = new InsuranceDetailsEntity.UbiData(_tmpDrivingStyleScore,_tmpAccelerationScore,_tmpBrakingScore,_tmpCorneringScore,_tmpSpeedingScore);
              }
              _tmpSummary = new InsuranceDetailsEntity.UbiSummaryData(_tmpData,_tmpHistogramJson);
            }
            // Builds the entity with summary as the second argument, in the same order observe
            // uses.
            _result = new InsuranceDetailsEntity.Details(_tmpVin,_tmpSummary,_tmpContractId,_tmpFrom,_tmpTo,_tmpContractType,_tmpCalendarInterval);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor first, then returns the query to the pool. Unlike observe, this
          // query is never run again, so it can be freed here.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Inserts with OR IGNORE inside a transaction and returns the row id the insert statement
   * reports. A conflicting stored row is kept unchanged.
   */
  @Override
  public Object insert(final InsuranceDetailsEntity.Details obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The explicit transaction makes the insert and its commit one step on the transaction
        // executor chosen by the true flag.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDetails.insertAndReturnId(obj);
          // Skipped if insertAndReturnId throws, so endTransaction then rolls the insert back and
          // the exception reaches the caller.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts with OR REPLACE. A conflicting row is replaced as a whole, so any field left null in
   * obj overwrites the stored value with NULL.
   */
  @Override
  public Object insertOrReplace(final InsuranceDetailsEntity.Details obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the _1 adapter, the one built with OR REPLACE, rather than the OR IGNORE one.
          final Long _result = __insertionAdapterOfDetails_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the base class's insertOrUpdate for one entity inside withTransaction, so every statement
   * that logic issues commits or rolls back together.
   */
  @Override
  public Object insertOrUpdate(final InsuranceDetailsEntity.Details obj,
      final Continuation<? super Long> $completion) {
    // The lambda calls the base version through insertOrUpdateSuper, not this override. Calling
    // this method again would recurse into itself.
    return RoomDatabaseKt.withTransaction(__db, continuation -> insertOrUpdateSuper(obj, continuation), $completion);
  }

  /**
   * Deletes by the entity's vin only; its other fields are ignored. An entity whose vin matches no
   * row deletes nothing and raises no error.
   */
  @Override
  public Object delete(final InsuranceDetailsEntity.Details obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter's returned count of deleted rows is discarded, so callers cannot tell
          // whether a row existed.
          __deletionAdapterOfDetails.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites every column of the row matching the entity's vin and never inserts when no row
   * matches. A constraint violation aborts the statement, and the exception rolls back the
   * transaction.
   */
  @Override
  public Object update(final InsuranceDetailsEntity.Details obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDetails.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the entity, or updates the existing row when the insert hits a unique-constraint
   * conflict. The result is Unit, so callers cannot tell which path ran.
   */
  @Override
  public Object upsert(final InsuranceDetailsEntity.Details obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert attempt and any fallback update run inside the same transaction, so they
          // commit together.
          __upsertionAdapterOfDetails.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts all entities in one transaction and returns their row ids in list order. Conflicts are
   * ignored rather than raised; any other exception skips setTransactionSuccessful and rolls back
   * the whole list.
   */
  @Override
  public Object insert(final List<? extends InsuranceDetailsEntity.Details> objList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list runs no insert and still commits an empty transaction.
          final List<Long> _result = __insertionAdapterOfDetails.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Replaces conflicting rows for every entity in the list within one transaction, returning one
   * row id per entity in list order.
   */
  @Override
  public Object insertOrReplace(final List<? extends InsuranceDetailsEntity.Details> objList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // If two entities in the list share a vin, the later one replaces the earlier one, since
          // rows are written in list order.
          final List<Long> _result = __insertionAdapterOfDetails_1.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Wraps the base class's list insertOrUpdate in one transaction, so a failure partway through
   * undoes the rows already written in this call.
   */
  @Override
  public Object insertOrUpdate(final List<? extends InsuranceDetailsEntity.Details> objList,
      final Continuation<? super List<Long>> $completion) {
    // Goes through insertOrUpdateListSuper for the same reason as the single-entity overload: to
    // reach the base logic without calling this override again.
    return RoomDatabaseKt.withTransaction(__db, continuation -> insertOrUpdateListSuper(objList, continuation), $completion);
  }

  /**
   * Deletes each entity's row by vin, all within one transaction; entities whose vin matches
   * nothing are passed over without error.
   */
  @Override
  public Object delete(final List<? extends InsuranceDetailsEntity.Details> objList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per entity, reusing one compiled
          // statement.
          __deletionAdapterOfDetails.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each entity's row by vin within one transaction. An abort on any entity rolls back the
   * updates already made for earlier ones.
   */
  @Override
  public Object update(final List<? extends InsuranceDetailsEntity.Details> objList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the OR ABORT update once per entity in list order, so later entities see the
          // effects of earlier ones.
          __updateAdapterOfDetails.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Reports no type converters that must be supplied from outside; the date converter is created
   * directly in this class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each listed constant to the exact text stored in the contractType column. The strings
   * must match the cases in __ContractType_stringToEnum, or rows written here could not be read
   * back.
   */
  private String __ContractType_enumToString(@NonNull final ContractType _value) {
    switch (_value) {
      case UBI: return "UBI";
      case FHI: return "FHI";
      // Reached by any constant without a case above. It fails the bind, and with it the whole
      // write, rather than storing unknown text.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive: "ubi" or "UBI " throws. A constant added to ContractType
   * needs a case here and in __ContractType_enumToString.
   */
  private ContractType __ContractType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "UBI": return ContractType.UBI;
      case "FHI": return ContractType.FHI;
      // Throws instead of returning null, so one unreadable row fails the whole read call or flow
      // emission.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Runs the base DAO's insertOrUpdate; called from within a transaction.
  private Object insertOrUpdateSuper(InsuranceDetailsEntity.Details details,
      Continuation<? super Long> continuation) {
    // The continuation comes from the block that withTransaction runs, so the base implementation
    // runs inside that transaction's coroutine context.
    return super.insertOrUpdate(details, continuation);
  }

  // Runs the base DAO's list insertOrUpdate; called from within a transaction.
  private Object insertOrUpdateListSuper(List<? extends InsuranceDetailsEntity.Details> list,
      Continuation<? super List<Long>> continuation) {
    // Forwards the list and the transaction's continuation unchanged to the base list overload.
    return super.insertOrUpdate(list, continuation);
  }
}
