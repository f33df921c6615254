/*
 * Stores and reads MsgReport rows in a SQLite table through Room, with each of 26 entity values
 * held in its own column. The constructor builds six reusable statement holders over the shared
 * RoomDatabase. The insert, update and delete methods run one of them inside a transaction that
 * commits only when no exception escapes. The read methods borrow a pooled RoomSQLiteQuery, copy
 * each cursor row into a fresh MsgReport and release the cursor and query in finally blocks.
 * Single-row lookups, updates and deletes all select rows by uuid, and getReport wraps the
 * single-row read in an RxJava Flowable that Room re-runs whenever the MsgReport table changes.
 */
package com.jalririx.message_test;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MsgReportDao against one RoomDatabase. Every field is final and assigned once in the
 * constructor, so the set of prepared SQL texts cannot change after construction.
 */
public final class MsgReportDao_Impl implements MsgReportDao {
  /**
   * Database that supplies the transactions, queries and statement compilation for every method
   * below. The adapters and shared statements are all bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binder that copies one MsgReport into its 26 placeholders. Room
   * compiles the statement once and rebinds it on each insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMsgReport;

  /**
   * Deletes one entity by binding only its uuid into the WHERE placeholder. delete(MsgReport)
   * drives it through handle().
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMsgReport;

  /**
   * Rewrites every column of the row whose uuid matches the entity's uuid. The binder fills 26 SET
   * placeholders plus one WHERE placeholder.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMsgReport;

  /**
   * Reusable statement for delete(String). It deletes by a bare uuid, so the caller needs no
   * entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement with no parameters that empties the whole MsgReport table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only query texts and binding logic are set up here. Each statement is compiled when it is
   * first acquired, so the order in which these holders are created does not matter.
   */
  public MsgReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The binder below must place values in the same order as the column list in createQuery.
    // Index n binds the n-th listed column, so reordering either side without the other silently
    // writes values into the wrong columns.
    this.__insertionAdapterOfMsgReport = new EntityInsertionAdapter<MsgReport>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes SQLite abort this statement on any constraint conflict and report
        // it as an exception. The caller's transaction then ends without being marked successful
        // and is rolled back.
        return "INSERT OR ABORT INTO `MsgReport`(`uuid`,`from_type`,`from_error`,`from_resp_error`,`from_size`,`from_timestamp`,`from_sent_timestamp`,`from_carrier`,`from_address`,`from_network`,`from_mmsc`,`from_pending`,`to_type`,`to_error`,`to_dll_error`,`to_size`,`to_timestamp`,`to_dll_timestamp`,`to_carrier`,`to_address`,`to_network`,`to_pending`,`to_target`,`from_remote`,`is_reported`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgReport value) {
        // Nullable strings are checked first because Android's bindString rejects a null argument.
        // A null uuid is stored as SQL NULL instead.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // Integer fields go through bindLong, which widens each int value losslessly. SQLite
        // stores them as INTEGER either way.
        stmt.bindLong(2, value.getFromType());
        stmt.bindLong(3, value.getFromErrorCode());
        stmt.bindLong(4, value.getFromRespErrorCode());
        stmt.bindLong(5, value.getFromFileSize());
        // Both timestamps are bound as longs holding milliseconds. get() and the other readers
        // read them back with getLong, so the full 64-bit range round-trips.
        stmt.bindLong(6, value.getFromTimestampMs());
        stmt.bindLong(7, value.getFromSentTimestampMs());
        if (value.getFromCarrier() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromCarrier());
        }
        if (value.getFromAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFromAddress());
        }
        if (value.getFromNetwork() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFromNetwork());
        }
        if (value.getFromMmsc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFromMmsc());
        }
        // Pending counters sit between the string groups, at indices 12 and 22. This follows the
        // column order from_pending then to_type, which the binder must keep.
        stmt.bindLong(12, value.getFromPending());
        stmt.bindLong(13, value.getToType());
        stmt.bindLong(14, value.getToErrorCode());
        stmt.bindLong(15, value.getToDllErrorCode());
        stmt.bindLong(16, value.getToFileSize());
        stmt.bindLong(17, value.getToTimestampMs());
        stmt.bindLong(18, value.getToDllTimestampMs());
        if (value.getToCarrier() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getToCarrier());
        }
        if (value.getToAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getToAddress());
        }
        if (value.getToNetwork() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getToNetwork());
        }
        stmt.bindLong(22, value.getToPending());
        // SQLite has no boolean type, so each flag is stored as 1 for true or 0 for false. For
        // example, isToRemote() true binds 1 into placeholder 23, which is the to_target column.
        final int _tmp;
        _tmp = value.isToRemote() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        // from_remote receives 1 or 0 at index 24, encoded the same way as the flag before it.
        final int _tmp_1;
        _tmp_1 = value.isFromRemote() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        // is_reported at index 25 follows the same 1/0 encoding. The readers decode it with a
        // nonzero test.
        final int _tmp_2;
        _tmp_2 = value.isReported() ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        // Message content is the last column, at index 26, and may be null. Null is stored as SQL
        // NULL rather than an empty string.
        if (value.getMsgContent() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMsgContent());
        }
      }
    };
    // Deletion touches only the uuid, so every other field of the passed entity is ignored.
    this.__deletionAdapterOfMsgReport = new EntityDeletionOrUpdateAdapter<MsgReport>(__db) {
      @Override
      public String createQuery() {
        // If the entity's uuid is null, the comparison uuid = NULL is never true in SQL, so the
        // statement deletes no row and raises no error.
        return "DELETE FROM `MsgReport` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgReport value) {
        // Same null guard as the insert binder. A null uuid is bound as NULL because bindString
        // would reject it.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    // The update binder repeats the insert's index layout for 1..26 and then binds the uuid once
    // more for the WHERE clause.
    this.__updateAdapterOfMsgReport = new EntityDeletionOrUpdateAdapter<MsgReport>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails the statement on a constraint conflict, as the insert does. If no
        // row has the given uuid, zero rows change and no exception is thrown.
        return "UPDATE OR ABORT `MsgReport` SET `uuid` = ?,`from_type` = ?,`from_error` = ?,`from_resp_error` = ?,`from_size` = ?,`from_timestamp` = ?,`from_sent_timestamp` = ?,`from_carrier` = ?,`from_address` = ?,`from_network` = ?,`from_mmsc` = ?,`from_pending` = ?,`to_type` = ?,`to_error` = ?,`to_dll_error` = ?,`to_size` = ?,`to_timestamp` = ?,`to_dll_timestamp` = ?,`to_carrier` = ?,`to_address` = ?,`to_network` = ?,`to_pending` = ?,`to_target` = ?,`from_remote` = ?,`is_reported` = ?,`content` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgReport value) {
        // Indices 1 to 26 must follow the SET list order exactly. This is the same column order
        // the insert binder uses.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getFromType());
        stmt.bindLong(3, value.getFromErrorCode());
        stmt.bindLong(4, value.getFromRespErrorCode());
        stmt.bindLong(5, value.getFromFileSize());
        stmt.bindLong(6, value.getFromTimestampMs());
        stmt.bindLong(7, value.getFromSentTimestampMs());
        if (value.getFromCarrier() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromCarrier());
        }
        if (value.getFromAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFromAddress());
        }
        if (value.getFromNetwork() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFromNetwork());
        }
        if (value.getFromMmsc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFromMmsc());
        }
        stmt.bindLong(12, value.getFromPending());
        stmt.bindLong(13, value.getToType());
        stmt.bindLong(14, value.getToErrorCode());
        stmt.bindLong(15, value.getToDllErrorCode());
        stmt.bindLong(16, value.getToFileSize());
        stmt.bindLong(17, value.getToTimestampMs());
        stmt.bindLong(18, value.getToDllTimestampMs());
        if (value.getToCarrier() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getToCarrier());
        }
        if (value.getToAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getToAddress());
        }
        if (value.getToNetwork() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getToNetwork());
        }
        stmt.bindLong(22, value.getToPending());
        // Flags are encoded as 1 or 0 here too, so a row written by update reads back identically
        // to one written by insert.
        final int _tmp;
        _tmp = value.isToRemote() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFromRemote() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isReported() ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        if (value.getMsgContent() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMsgContent());
        }
        // Placeholder 27 is the WHERE uuid. It comes from the same getter as the SET value at
        // index 1, so the row is found by its current uuid and its uuid value stays the same.
        if (value.getUuid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUuid());
        }
      }
    };
    // Backs delete(String). acquire() hands out the compiled statement, and release() must return
    // it so the next caller can reuse it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null argument the comparison uuid = NULL matches nothing, so deleting by a null
        // uuid removes no rows.
        final String _query = "DELETE FROM MsgReport WHERE uuid = ?";
        return _query;
      }
    };
    // Backs deleteAll(). It has no placeholders, so nothing is bound before execution.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, SQLite removes every row in MsgReport.
        final String _query = "DELETE FROM MsgReport";
        return _query;
      }
    };
  }

  /**
   * Wraps the insert in a transaction so a failed insert leaves the table unchanged.
   */
  @Override
  public void insert(MsgReport report) {
    // beginTransaction must come before the try so that endTransaction in finally always pairs
    // with a transaction that actually started.
    __db.beginTransaction();
    try {
      // Binds the report through the binder above and executes the INSERT. A constraint conflict
      // throws here, which skips setTransactionSuccessful.
      __insertionAdapterOfMsgReport.insert(report);
      // Marking success is the last step inside try. endTransaction commits only if this line was
      // reached and otherwise rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MsgReport report) {
    __db.beginTransaction();
    try {
      // handle() binds the entity's uuid and executes the DELETE. The count of affected rows it
      // returns is discarded, so a missing row is not reported.
      __deletionAdapterOfMsgReport.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, either committing the delete or rolling it back.
      __db.endTransaction();
    }
  }

  @Override
  public void update(MsgReport report) {
    __db.beginTransaction();
    try {
      // handle() binds all 27 placeholders and executes the UPDATE. As with delete, the
      // affected-row count is dropped, so callers cannot tell whether a row matched.
      __updateAdapterOfMsgReport.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by uuid without needing a MsgReport, with the same effect as delete(MsgReport) for a
   * matching uuid.
   */
  @Override
  public void delete(String uuid) {
    // The statement is acquired before the transaction opens and released only after
    // endTransaction, in finally. That way it returns to the holder even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // A null uuid is bound as NULL, which matches no row, so the call then deletes nothing.
      if (uuid == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, uuid);
      }
      // executeUpdateDelete returns the number of rows removed, but the value is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction. Releasing lets another call reuse this same compiled
      // statement object.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Same acquire, transaction, release order as delete(String), with nothing to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row inside the transaction, so a failure part-way rolls the table back to
      // its prior contents.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public MsgReport get(String uuid) {
    // LIMIT 1 stops SQLite after the first match. Only that row is read even if several rows share
    // the uuid.
    final String _sql = "SELECT * FROM MsgReport WHERE uuid = ? LIMIT 1";
    // Borrows a pooled query object sized for one argument. It must be released in the finally
    // below so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // query() runs without an explicit transaction because the read changes nothing.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is looked up once by name before any row is read.
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column, so
      // SELECT * requires all 26 columns to exist.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfFromType = _cursor.getColumnIndexOrThrow("from_type");
      final int _cursorIndexOfFromErrorCode = _cursor.getColumnIndexOrThrow("from_error");
      final int _cursorIndexOfFromRespErrorCode = _cursor.getColumnIndexOrThrow("from_resp_error");
      final int _cursorIndexOfFromFileSize = _cursor.getColumnIndexOrThrow("from_size");
      final int _cursorIndexOfFromTimestampMs = _cursor.getColumnIndexOrThrow("from_timestamp");
      final int _cursorIndexOfFromSentTimestampMs = _cursor.getColumnIndexOrThrow("from_sent_timestamp");
      final int _cursorIndexOfFromCarrier = _cursor.getColumnIndexOrThrow("from_carrier");
      final int _cursorIndexOfFromAddress = _cursor.getColumnIndexOrThrow("from_address");
      final int _cursorIndexOfFromNetwork = _cursor.getColumnIndexOrThrow("from_network");
      final int _cursorIndexOfFromMmsc = _cursor.getColumnIndexOrThrow("from_mmsc");
      final int _cursorIndexOfFromPending = _cursor.getColumnIndexOrThrow("from_pending");
      final int _cursorIndexOfToType = _cursor.getColumnIndexOrThrow("to_type");
      final int _cursorIndexOfToErrorCode = _cursor.getColumnIndexOrThrow("to_error");
      final int _cursorIndexOfToDllErrorCode = _cursor.getColumnIndexOrThrow("to_dll_error");
      final int _cursorIndexOfToFileSize = _cursor.getColumnIndexOrThrow("to_size");
      final int _cursorIndexOfToTimestampMs = _cursor.getColumnIndexOrThrow("to_timestamp");
      final int _cursorIndexOfToDllTimestampMs = _cursor.getColumnIndexOrThrow("to_dll_timestamp");
      final int _cursorIndexOfToCarrier = _cursor.getColumnIndexOrThrow("to_carrier");
      final int _cursorIndexOfToAddress = _cursor.getColumnIndexOrThrow("to_address");
      final int _cursorIndexOfToNetwork = _cursor.getColumnIndexOrThrow("to_network");
      final int _cursorIndexOfToPending = _cursor.getColumnIndexOrThrow("to_pending");
      // The to_target column feeds the ToRemote field. This matches the insert binder, which
      // writes isToRemote() into to_target.
      final int _cursorIndexOfToRemote = _cursor.getColumnIndexOrThrow("to_target");
      final int _cursorIndexOfFromRemote = _cursor.getColumnIndexOrThrow("from_remote");
      final int _cursorIndexOfIsReported = _cursor.getColumnIndexOrThrow("is_reported");
      final int _cursorIndexOfMsgContent = _cursor.getColumnIndexOrThrow("content");
      final MsgReport _result;
      // moveToFirst returns false on an empty result, so an unknown uuid makes get return null
      // rather than throw.
      if(_cursor.moveToFirst()) {
        _result = new MsgReport();
        final String _tmpUuid;
        // getString returns null for a NULL column, so a null stored by the binders comes back as
        // null.
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final int _tmpFromType;
        _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
        _result.setFromType(_tmpFromType);
        final int _tmpFromErrorCode;
        _tmpFromErrorCode = _cursor.getInt(_cursorIndexOfFromErrorCode);
        _result.setFromErrorCode(_tmpFromErrorCode);
        final int _tmpFromRespErrorCode;
        _tmpFromRespErrorCode = _cursor.getInt(_cursorIndexOfFromRespErrorCode);
        _result.setFromRespErrorCode(_tmpFromRespErrorCode);
        final int _tmpFromFileSize;
        // from_size is read with getInt, matching setFromFileSize taking an int.
        _tmpFromFileSize = _cursor.getInt(_cursorIndexOfFromFileSize);
        _result.setFromFileSize(_tmpFromFileSize);
        final long _tmpFromTimestampMs;
        // Timestamp columns are read with getLong to keep the full millisecond values written by
        // bindLong.
        _tmpFromTimestampMs = _cursor.getLong(_cursorIndexOfFromTimestampMs);
        _result.setFromTimestampMs(_tmpFromTimestampMs);
        final long _tmpFromSentTimestampMs;
        _tmpFromSentTimestampMs = _cursor.getLong(_cursorIndexOfFromSentTimestampMs);
        _result.setFromSentTimestampMs(_tmpFromSentTimestampMs);
        final String _tmpFromCarrier;
        _tmpFromCarrier = _cursor.getString(_cursorIndexOfFromCarrier);
        _result.setFromCarrier(_tmpFromCarrier);
        final String _tmpFromAddress;
        _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
        _result.setFromAddress(_tmpFromAddress);
        final String _tmpFromNetwork;
        _tmpFromNetwork = _cursor.getString(_cursorIndexOfFromNetwork);
        _result.setFromNetwork(_tmpFromNetwork);
        final String _tmpFromMmsc;
        _tmpFromMmsc = _cursor.getString(_cursorIndexOfFromMmsc);
        _result.setFromMmsc(_tmpFromMmsc);
        final int _tmpFromPending;
        _tmpFromPending = _cursor.getInt(_cursorIndexOfFromPending);
        _result.setFromPending(_tmpFromPending);
        final int _tmpToType;
        _tmpToType = _cursor.getInt(_cursorIndexOfToType);
        _result.setToType(_tmpToType);
        final int _tmpToErrorCode;
        _tmpToErrorCode = _cursor.getInt(_cursorIndexOfToErrorCode);
        _result.setToErrorCode(_tmpToErrorCode);
        final int _tmpToDllErrorCode;
        _tmpToDllErrorCode = _cursor.getInt(_cursorIndexOfToDllErrorCode);
        _result.setToDllErrorCode(_tmpToDllErrorCode);
        final int _tmpToFileSize;
        _tmpToFileSize = _cursor.getInt(_cursorIndexOfToFileSize);
        _result.setToFileSize(_tmpToFileSize);
        final long _tmpToTimestampMs;
        _tmpToTimestampMs = _cursor.getLong(_cursorIndexOfToTimestampMs);
        _result.setToTimestampMs(_tmpToTimestampMs);
        final long _tmpToDllTimestampMs;
        _tmpToDllTimestampMs = _cursor.getLong(_cursorIndexOfToDllTimestampMs);
        _result.setToDllTimestampMs(_tmpToDllTimestampMs);
        final String _tmpToCarrier;
        _tmpToCarrier = _cursor.getString(_cursorIndexOfToCarrier);
        _result.setToCarrier(_tmpToCarrier);
        final String _tmpToAddress;
        _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
        _result.setToAddress(_tmpToAddress);
        final String _tmpToNetwork;
        _tmpToNetwork = _cursor.getString(_cursorIndexOfToNetwork);
        _result.setToNetwork(_tmpToNetwork);
        final int _tmpToPending;
        _tmpToPending = _cursor.getInt(_cursorIndexOfToPending);
        _result.setToPending(_tmpToPending);
        final boolean _tmpToRemote;
        final int _tmp;
        // Flags are decoded with a nonzero test. A stored 1 gives true, 0 gives false, and any
        // other nonzero integer also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfToRemote);
        _tmpToRemote = _tmp != 0;
        _result.setToRemote(_tmpToRemote);
        final boolean _tmpFromRemote;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFromRemote);
        _tmpFromRemote = _tmp_1 != 0;
        _result.setFromRemote(_tmpFromRemote);
        final boolean _tmpReported;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReported);
        _tmpReported = _tmp_2 != 0;
        _result.setReported(_tmpReported);
        final String _tmpMsgContent;
        _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _result.setMsgContent(_tmpMsgContent);
      } else {
        // Only reached when no row matched. The caller must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool whether mapping succeeded or
      // threw. The query must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MsgReport> getAll() {
    // Reads the whole table in whatever order SQLite returns, since there is no ORDER BY.
    final String _sql = "SELECT * FROM MsgReport";
    // Zero argument slots, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfFromType = _cursor.getColumnIndexOrThrow("from_type");
      final int _cursorIndexOfFromErrorCode = _cursor.getColumnIndexOrThrow("from_error");
      final int _cursorIndexOfFromRespErrorCode = _cursor.getColumnIndexOrThrow("from_resp_error");
      final int _cursorIndexOfFromFileSize = _cursor.getColumnIndexOrThrow("from_size");
      final int _cursorIndexOfFromTimestampMs = _cursor.getColumnIndexOrThrow("from_timestamp");
      final int _cursorIndexOfFromSentTimestampMs = _cursor.getColumnIndexOrThrow("from_sent_timestamp");
      final int _cursorIndexOfFromCarrier = _cursor.getColumnIndexOrThrow("from_carrier");
      final int _cursorIndexOfFromAddress = _cursor.getColumnIndexOrThrow("from_address");
      final int _cursorIndexOfFromNetwork = _cursor.getColumnIndexOrThrow("from_network");
      final int _cursorIndexOfFromMmsc = _cursor.getColumnIndexOrThrow("from_mmsc");
      final int _cursorIndexOfFromPending = _cursor.getColumnIndexOrThrow("from_pending");
      final int _cursorIndexOfToType = _cursor.getColumnIndexOrThrow("to_type");
      final int _cursorIndexOfToErrorCode = _cursor.getColumnIndexOrThrow("to_error");
      final int _cursorIndexOfToDllErrorCode = _cursor.getColumnIndexOrThrow("to_dll_error");
      final int _cursorIndexOfToFileSize = _cursor.getColumnIndexOrThrow("to_size");
      final int _cursorIndexOfToTimestampMs = _cursor.getColumnIndexOrThrow("to_timestamp");
      final int _cursorIndexOfToDllTimestampMs = _cursor.getColumnIndexOrThrow("to_dll_timestamp");
      final int _cursorIndexOfToCarrier = _cursor.getColumnIndexOrThrow("to_carrier");
      final int _cursorIndexOfToAddress = _cursor.getColumnIndexOrThrow("to_address");
      final int _cursorIndexOfToNetwork = _cursor.getColumnIndexOrThrow("to_network");
      final int _cursorIndexOfToPending = _cursor.getColumnIndexOrThrow("to_pending");
      final int _cursorIndexOfToRemote = _cursor.getColumnIndexOrThrow("to_target");
      final int _cursorIndexOfFromRemote = _cursor.getColumnIndexOrThrow("from_remote");
      final int _cursorIndexOfIsReported = _cursor.getColumnIndexOrThrow("is_reported");
      final int _cursorIndexOfMsgContent = _cursor.getColumnIndexOrThrow("content");
      // The list is pre-sized to the cursor's row count so adding rows never grows it. An empty
      // table yields an empty list, never null.
      final List<MsgReport> _result = new ArrayList<MsgReport>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row exactly once and
      // returns false at the end.
      while(_cursor.moveToNext()) {
        final MsgReport _item;
        // A new MsgReport is built per row, so items in the returned list share no state.
        _item = new MsgReport();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final int _tmpFromType;
        _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
        _item.setFromType(_tmpFromType);
        final int _tmpFromErrorCode;
        _tmpFromErrorCode = _cursor.getInt(_cursorIndexOfFromErrorCode);
        _item.setFromErrorCode(_tmpFromErrorCode);
        final int _tmpFromRespErrorCode;
        _tmpFromRespErrorCode = _cursor.getInt(_cursorIndexOfFromRespErrorCode);
        _item.setFromRespErrorCode(_tmpFromRespErrorCode);
        final int _tmpFromFileSize;
        _tmpFromFileSize = _cursor.getInt(_cursorIndexOfFromFileSize);
        _item.setFromFileSize(_tmpFromFileSize);
        final long _tmpFromTimestampMs;
        _tmpFromTimestampMs = _cursor.getLong(_cursorIndexOfFromTimestampMs);
        _item.setFromTimestampMs(_tmpFromTimestampMs);
        final long _tmpFromSentTimestampMs;
        _tmpFromSentTimestampMs = _cursor.getLong(_cursorIndexOfFromSentTimestampMs);
        _item.setFromSentTimestampMs(_tmpFromSentTimestampMs);
        final String _tmpFromCarrier;
        _tmpFromCarrier = _cursor.getString(_cursorIndexOfFromCarrier);
        _item.setFromCarrier(_tmpFromCarrier);
        final String _tmpFromAddress;
        _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
        _item.setFromAddress(_tmpFromAddress);
        final String _tmpFromNetwork;
        _tmpFromNetwork = _cursor.getString(_cursorIndexOfFromNetwork);
        _item.setFromNetwork(_tmpFromNetwork);
        final String _tmpFromMmsc;
        _tmpFromMmsc = _cursor.getString(_cursorIndexOfFromMmsc);
        _item.setFromMmsc(_tmpFromMmsc);
        final int _tmpFromPending;
        _tmpFromPending = _cursor.getInt(_cursorIndexOfFromPending);
        _item.setFromPending(_tmpFromPending);
        final int _tmpToType;
        _tmpToType = _cursor.getInt(_cursorIndexOfToType);
        _item.setToType(_tmpToType);
        final int _tmpToErrorCode;
        _tmpToErrorCode = _cursor.getInt(_cursorIndexOfToErrorCode);
        _item.setToErrorCode(_tmpToErrorCode);
        final int _tmpToDllErrorCode;
        _tmpToDllErrorCode = _cursor.getInt(_cursorIndexOfToDllErrorCode);
        _item.setToDllErrorCode(_tmpToDllErrorCode);
        final int _tmpToFileSize;
        _tmpToFileSize = _cursor.getInt(_cursorIndexOfToFileSize);
        _item.setToFileSize(_tmpToFileSize);
        final long _tmpToTimestampMs;
        _tmpToTimestampMs = _cursor.getLong(_cursorIndexOfToTimestampMs);
        _item.setToTimestampMs(_tmpToTimestampMs);
        final long _tmpToDllTimestampMs;
        _tmpToDllTimestampMs = _cursor.getLong(_cursorIndexOfToDllTimestampMs);
        _item.setToDllTimestampMs(_tmpToDllTimestampMs);
        final String _tmpToCarrier;
        _tmpToCarrier = _cursor.getString(_cursorIndexOfToCarrier);
        _item.setToCarrier(_tmpToCarrier);
        final String _tmpToAddress;
        _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
        _item.setToAddress(_tmpToAddress);
        final String _tmpToNetwork;
        _tmpToNetwork = _cursor.getString(_cursorIndexOfToNetwork);
        _item.setToNetwork(_tmpToNetwork);
        final int _tmpToPending;
        _tmpToPending = _cursor.getInt(_cursorIndexOfToPending);
        _item.setToPending(_tmpToPending);
        final boolean _tmpToRemote;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfToRemote);
        _tmpToRemote = _tmp != 0;
        _item.setToRemote(_tmpToRemote);
        final boolean _tmpFromRemote;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFromRemote);
        _tmpFromRemote = _tmp_1 != 0;
        _item.setFromRemote(_tmpFromRemote);
        final boolean _tmpReported;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReported);
        _tmpReported = _tmp_2 != 0;
        _item.setReported(_tmpReported);
        final String _tmpMsgContent;
        _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _item.setMsgContent(_tmpMsgContent);
        // Each item is appended in cursor order after all 26 fields are set.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, so the cursor never stays open after the method
      // returns.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MsgReport> getAll(String uuid) {
    // Unlike get, this has no LIMIT, so every row whose uuid equals the argument is returned. A
    // null or unknown uuid gives an empty list.
    final String _sql = "SELECT * FROM MsgReport WHERE uuid = ?";
    // One argument slot, bound to uuid just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The query runs outside a transaction, as the other reads do.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfFromType = _cursor.getColumnIndexOrThrow("from_type");
      final int _cursorIndexOfFromErrorCode = _cursor.getColumnIndexOrThrow("from_error");
      final int _cursorIndexOfFromRespErrorCode = _cursor.getColumnIndexOrThrow("from_resp_error");
      final int _cursorIndexOfFromFileSize = _cursor.getColumnIndexOrThrow("from_size");
      final int _cursorIndexOfFromTimestampMs = _cursor.getColumnIndexOrThrow("from_timestamp");
      final int _cursorIndexOfFromSentTimestampMs = _cursor.getColumnIndexOrThrow("from_sent_timestamp");
      final int _cursorIndexOfFromCarrier = _cursor.getColumnIndexOrThrow("from_carrier");
      final int _cursorIndexOfFromAddress = _cursor.getColumnIndexOrThrow("from_address");
      final int _cursorIndexOfFromNetwork = _cursor.getColumnIndexOrThrow("from_network");
      final int _cursorIndexOfFromMmsc = _cursor.getColumnIndexOrThrow("from_mmsc");
      final int _cursorIndexOfFromPending = _cursor.getColumnIndexOrThrow("from_pending");
      final int _cursorIndexOfToType = _cursor.getColumnIndexOrThrow("to_type");
      final int _cursorIndexOfToErrorCode = _cursor.getColumnIndexOrThrow("to_error");
      final int _cursorIndexOfToDllErrorCode = _cursor.getColumnIndexOrThrow("to_dll_error");
      final int _cursorIndexOfToFileSize = _cursor.getColumnIndexOrThrow("to_size");
      final int _cursorIndexOfToTimestampMs = _cursor.getColumnIndexOrThrow("to_timestamp");
      final int _cursorIndexOfToDllTimestampMs = _cursor.getColumnIndexOrThrow("to_dll_timestamp");
      final int _cursorIndexOfToCarrier = _cursor.getColumnIndexOrThrow("to_carrier");
      final int _cursorIndexOfToAddress = _cursor.getColumnIndexOrThrow("to_address");
      final int _cursorIndexOfToNetwork = _cursor.getColumnIndexOrThrow("to_network");
      final int _cursorIndexOfToPending = _cursor.getColumnIndexOrThrow("to_pending");
      final int _cursorIndexOfToRemote = _cursor.getColumnIndexOrThrow("to_target");
      final int _cursorIndexOfFromRemote = _cursor.getColumnIndexOrThrow("from_remote");
      final int _cursorIndexOfIsReported = _cursor.getColumnIndexOrThrow("is_reported");
      final int _cursorIndexOfMsgContent = _cursor.getColumnIndexOrThrow("content");
      // Pre-sized from the match count. This is usually zero or one element when uuids are unique.
      final List<MsgReport> _result = new ArrayList<MsgReport>(_cursor.getCount());
      // Walks each matching row once. Each row is mapped into the list exactly as in getAll().
      while(_cursor.moveToNext()) {
        final MsgReport _item;
        _item = new MsgReport();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final int _tmpFromType;
        _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
        _item.setFromType(_tmpFromType);
        final int _tmpFromErrorCode;
        _tmpFromErrorCode = _cursor.getInt(_cursorIndexOfFromErrorCode);
        _item.setFromErrorCode(_tmpFromErrorCode);
        final int _tmpFromRespErrorCode;
        _tmpFromRespErrorCode = _cursor.getInt(_cursorIndexOfFromRespErrorCode);
        _item.setFromRespErrorCode(_tmpFromRespErrorCode);
        final int _tmpFromFileSize;
        _tmpFromFileSize = _cursor.getInt(_cursorIndexOfFromFileSize);
        _item.setFromFileSize(_tmpFromFileSize);
        final long _tmpFromTimestampMs;
        _tmpFromTimestampMs = _cursor.getLong(_cursorIndexOfFromTimestampMs);
        _item.setFromTimestampMs(_tmpFromTimestampMs);
        final long _tmpFromSentTimestampMs;
        _tmpFromSentTimestampMs = _cursor.getLong(_cursorIndexOfFromSentTimestampMs);
        _item.setFromSentTimestampMs(_tmpFromSentTimestampMs);
        final String _tmpFromCarrier;
        _tmpFromCarrier = _cursor.getString(_cursorIndexOfFromCarrier);
        _item.setFromCarrier(_tmpFromCarrier);
        final String _tmpFromAddress;
        _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
        _item.setFromAddress(_tmpFromAddress);
        final String _tmpFromNetwork;
        _tmpFromNetwork = _cursor.getString(_cursorIndexOfFromNetwork);
        _item.setFromNetwork(_tmpFromNetwork);
        final String _tmpFromMmsc;
        _tmpFromMmsc = _cursor.getString(_cursorIndexOfFromMmsc);
        _item.setFromMmsc(_tmpFromMmsc);
        final int _tmpFromPending;
        _tmpFromPending = _cursor.getInt(_cursorIndexOfFromPending);
        _item.setFromPending(_tmpFromPending);
        final int _tmpToType;
        _tmpToType = _cursor.getInt(_cursorIndexOfToType);
        _item.setToType(_tmpToType);
        final int _tmpToErrorCode;
        _tmpToErrorCode = _cursor.getInt(_cursorIndexOfToErrorCode);
        _item.setToErrorCode(_tmpToErrorCode);
        final int _tmpToDllErrorCode;
        _tmpToDllErrorCode = _cursor.getInt(_cursorIndexOfToDllErrorCode);
        _item.setToDllErrorCode(_tmpToDllErrorCode);
        final int _tmpToFileSize;
        _tmpToFileSize = _cursor.getInt(_cursorIndexOfToFileSize);
        _item.setToFileSize(_tmpToFileSize);
        final long _tmpToTimestampMs;
        _tmpToTimestampMs = _cursor.getLong(_cursorIndexOfToTimestampMs);
        _item.setToTimestampMs(_tmpToTimestampMs);
        final long _tmpToDllTimestampMs;
        _tmpToDllTimestampMs = _cursor.getLong(_cursorIndexOfToDllTimestampMs);
        _item.setToDllTimestampMs(_tmpToDllTimestampMs);
        final String _tmpToCarrier;
        _tmpToCarrier = _cursor.getString(_cursorIndexOfToCarrier);
        _item.setToCarrier(_tmpToCarrier);
        final String _tmpToAddress;
        _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
        _item.setToAddress(_tmpToAddress);
        final String _tmpToNetwork;
        _tmpToNetwork = _cursor.getString(_cursorIndexOfToNetwork);
        _item.setToNetwork(_tmpToNetwork);
        final int _tmpToPending;
        _tmpToPending = _cursor.getInt(_cursorIndexOfToPending);
        _item.setToPending(_tmpToPending);
        final boolean _tmpToRemote;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfToRemote);
        _tmpToRemote = _tmp != 0;
        _item.setToRemote(_tmpToRemote);
        final boolean _tmpFromRemote;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFromRemote);
        _tmpFromRemote = _tmp_1 != 0;
        _item.setFromRemote(_tmpFromRemote);
        final boolean _tmpReported;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReported);
        _tmpReported = _tmp_2 != 0;
        _item.setReported(_tmpReported);
        final String _tmpMsgContent;
        _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _item.setMsgContent(_tmpMsgContent);
        // Appends the mapped row. The list is returned whole after the loop ends.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing here mirrors the other reads, so no pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a stream rather than a value. Nothing is queried until a subscriber arrives, and each
   * later change to MsgReport triggers a fresh read.
   */
  @Override
  public Flowable<MsgReport> getReport(String uuid) {
    // Same SQL as getAll(String), but call() only maps the first row the cursor yields.
    final String _sql = "SELECT * FROM MsgReport WHERE uuid = ?";
    // This query object is bound once here and reused by every re-run of call(). It is therefore
    // not released after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The table-name array tells Room which table to watch. Any committed write to MsgReport,
    // through this class or otherwise, re-runs call() and emits the new result.
    return RxRoom.createFlowable(__db, new String[]{"MsgReport"}, new Callable<MsgReport>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public MsgReport call() throws Exception {
        // Each run opens a new cursor over the same bound statement, so the uuid argument stays
        // fixed for the life of the stream.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfFromType = _cursor.getColumnIndexOrThrow("from_type");
          final int _cursorIndexOfFromErrorCode = _cursor.getColumnIndexOrThrow("from_error");
          final int _cursorIndexOfFromRespErrorCode = _cursor.getColumnIndexOrThrow("from_resp_error");
          final int _cursorIndexOfFromFileSize = _cursor.getColumnIndexOrThrow("from_size");
          final int _cursorIndexOfFromTimestampMs = _cursor.getColumnIndexOrThrow("from_timestamp");
          final int _cursorIndexOfFromSentTimestampMs = _cursor.getColumnIndexOrThrow("from_sent_timestamp");
          final int _cursorIndexOfFromCarrier = _cursor.getColumnIndexOrThrow("from_carrier");
          final int _cursorIndexOfFromAddress = _cursor.getColumnIndexOrThrow("from_address");
          final int _cursorIndexOfFromNetwork = _cursor.getColumnIndexOrThrow("from_network");
          final int _cursorIndexOfFromMmsc = _cursor.getColumnIndexOrThrow("from_mmsc");
          final int _cursorIndexOfFromPending = _cursor.getColumnIndexOrThrow("from_pending");
          final int _cursorIndexOfToType = _cursor.getColumnIndexOrThrow("to_type");
          final int _cursorIndexOfToErrorCode = _cursor.getColumnIndexOrThrow("to_error");
          final int _cursorIndexOfToDllErrorCode = _cursor.getColumnIndexOrThrow("to_dll_error");
          final int _cursorIndexOfToFileSize = _cursor.getColumnIndexOrThrow("to_size");
          final int _cursorIndexOfToTimestampMs = _cursor.getColumnIndexOrThrow("to_timestamp");
          final int _cursorIndexOfToDllTimestampMs = _cursor.getColumnIndexOrThrow("to_dll_timestamp");
          final int _cursorIndexOfToCarrier = _cursor.getColumnIndexOrThrow("to_carrier");
          final int _cursorIndexOfToAddress = _cursor.getColumnIndexOrThrow("to_address");
          final int _cursorIndexOfToNetwork = _cursor.getColumnIndexOrThrow("to_network");
          final int _cursorIndexOfToPending = _cursor.getColumnIndexOrThrow("to_pending");
          final int _cursorIndexOfToRemote = _cursor.getColumnIndexOrThrow("to_target");
          final int _cursorIndexOfFromRemote = _cursor.getColumnIndexOrThrow("from_remote");
          final int _cursorIndexOfIsReported = _cursor.getColumnIndexOrThrow("is_reported");
          final int _cursorIndexOfMsgContent = _cursor.getColumnIndexOrThrow("content");
          final MsgReport _result;
          // When no row matches, call() returns null. Room's Flowable skips a null result instead
          // of emitting it, so subscribers see no item until the row appears.
          if(_cursor.moveToFirst()) {
            _result = new MsgReport();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final int _tmpFromType;
            _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
            _result.setFromType(_tmpFromType);
            final int _tmpFromErrorCode;
            _tmpFromErrorCode = _cursor.getInt(_cursorIndexOfFromErrorCode);
            _result.setFromErrorCode(_tmpFromErrorCode);
            final int _tmpFromRespErrorCode;
            _tmpFromRespErrorCode = _cursor.getInt(_cursorIndexOfFromRespErrorCode);
            _result.setFromRespErrorCode(_tmpFromRespErrorCode);
            final int _tmpFromFileSize;
            _tmpFromFileSize = _cursor.getInt(_cursorIndexOfFromFileSize);
            _result.setFromFileSize(_tmpFromFileSize);
            final long _tmpFromTimestampMs;
            _tmpFromTimestampMs = _cursor.getLong(_cursorIndexOfFromTimestampMs);
            _result.setFromTimestampMs(_tmpFromTimestampMs);
            final long _tmpFromSentTimestampMs;
            _tmpFromSentTimestampMs = _cursor.getLong(_cursorIndexOfFromSentTimestampMs);
            _result.setFromSentTimestampMs(_tmpFromSentTimestampMs);
            final String _tmpFromCarrier;
            _tmpFromCarrier = _cursor.getString(_cursorIndexOfFromCarrier);
            _result.setFromCarrier(_tmpFromCarrier);
            final String _tmpFromAddress;
            _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
            _result.setFromAddress(_tmpFromAddress);
            final String _tmpFromNetwork;
            _tmpFromNetwork = _cursor.getString(_cursorIndexOfFromNetwork);
            _result.setFromNetwork(_tmpFromNetwork);
            final String _tmpFromMmsc;
            _tmpFromMmsc = _cursor.getString(_cursorIndexOfFromMmsc);
            _result.setFromMmsc(_tmpFromMmsc);
            final int _tmpFromPending;
            _tmpFromPending = _cursor.getInt(_cursorIndexOfFromPending);
            _result.setFromPending(_tmpFromPending);
            final int _tmpToType;
            _tmpToType = _cursor.getInt(_cursorIndexOfToType);
            _result.setToType(_tmpToType);
            final int _tmpToErrorCode;
            _tmpToErrorCode = _cursor.getInt(_cursorIndexOfToErrorCode);
            _result.setToErrorCode(_tmpToErrorCode);
            final int _tmpToDllErrorCode;
            _tmpToDllErrorCode = _cursor.getInt(_cursorIndexOfToDllErrorCode);
            _result.setToDllErrorCode(_tmpToDllErrorCode);
            final int _tmpToFileSize;
            _tmpToFileSize = _cursor.getInt(_cursorIndexOfToFileSize);
            _result.setToFileSize(_tmpToFileSize);
            final long _tmpToTimestampMs;
            _tmpToTimestampMs = _cursor.getLong(_cursorIndexOfToTimestampMs);
            _result.setToTimestampMs(_tmpToTimestampMs);
            final long _tmpToDllTimestampMs;
            _tmpToDllTimestampMs = _cursor.getLong(_cursorIndexOfToDllTimestampMs);
            _result.setToDllTimestampMs(_tmpToDllTimestampMs);
            final String _tmpToCarrier;
            _tmpToCarrier = _cursor.getString(_cursorIndexOfToCarrier);
            _result.setToCarrier(_tmpToCarrier);
            final String _tmpToAddress;
            _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
            _result.setToAddress(_tmpToAddress);
            final String _tmpToNetwork;
            _tmpToNetwork = _cursor.getString(_cursorIndexOfToNetwork);
            _result.setToNetwork(_tmpToNetwork);
            final int _tmpToPending;
            _tmpToPending = _cursor.getInt(_cursorIndexOfToPending);
            _result.setToPending(_tmpToPending);
            final boolean _tmpToRemote;
            final int _tmp;
            // to_target is decoded into ToRemote with the nonzero test, the same way as in get().
            _tmp = _cursor.getInt(_cursorIndexOfToRemote);
            _tmpToRemote = _tmp != 0;
            _result.setToRemote(_tmpToRemote);
            final boolean _tmpFromRemote;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFromRemote);
            _tmpFromRemote = _tmp_1 != 0;
            _result.setFromRemote(_tmpFromRemote);
            final boolean _tmpReported;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReported);
            _tmpReported = _tmp_2 != 0;
            _result.setReported(_tmpReported);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            _result.setMsgContent(_tmpMsgContent);
          } else {
            _result = null;
          }
          // Each emission is a new MsgReport, so an object a subscriber received earlier is not
          // changed by later table updates.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays alive for further runs until
          // finalize releases it.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int getCount() {
    // COUNT(*) without GROUP BY always yields exactly one row, 0 for an empty table, so the else
    // branch below is only a guard.
    final String _sql = "SELECT COUNT(*) FROM MsgReport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A read-only query run outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the single COUNT(*) result. For example, a table with three reports yields
        // 3.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement returns it to the pool for the next read.
      _statement.release();
    }
  }
}
