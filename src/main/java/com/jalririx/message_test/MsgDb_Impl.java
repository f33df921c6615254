/*
 * Implements MsgDb on Room: it builds the open helper that creates, checks and drops the single
 * MsgReport table, sets up change tracking for that table, wipes it on request and hands out one
 * shared DAO. RoomOpenHelper calls the delegate's hooks as the database is created, validated or
 * opened. onOpen keeps the database and starts the invalidation tracker before any registered
 * callbacks run. getMsgReportDao builds its DAO lazily, once per database object.
 */
package com.jalririx.message_test;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class MsgDb_Impl extends MsgDb {
  /**
   * volatile so the double-checked lock in getMsgReportDao hands other threads a fully built DAO.
   */
  private volatile MsgReportDao _msgReportDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2; of the two strings after the delegate, the first is
    // the identity hash, the same one written into room_master_table, and the second is the legacy
    // hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns and nullability here must match validateMigration exactly: every INTEGER column
        // is NOT NULL, the TEXT columns other than uuid may be null, and uuid is the primary key.
        // Changing one place without the other makes validation throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsgReport` (`uuid` TEXT NOT NULL, `from_type` INTEGER NOT NULL, `from_error` INTEGER NOT NULL, `from_resp_error` INTEGER NOT NULL, `from_size` INTEGER NOT NULL, `from_timestamp` INTEGER NOT NULL, `from_sent_timestamp` INTEGER NOT NULL, `from_carrier` TEXT, `from_address` TEXT, `from_network` TEXT, `from_mmsc` TEXT, `from_pending` INTEGER NOT NULL, `to_type` INTEGER NOT NULL, `to_error` INTEGER NOT NULL, `to_dll_error` INTEGER NOT NULL, `to_size` INTEGER NOT NULL, `to_timestamp` INTEGER NOT NULL, `to_dll_timestamp` INTEGER NOT NULL, `to_carrier` TEXT, `to_address` TEXT, `to_network` TEXT, `to_pending` INTEGER NOT NULL, `to_target` INTEGER NOT NULL, `from_remote` INTEGER NOT NULL, `is_reported` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`uuid`))");
        // INSERT OR REPLACE on one fixed id keeps a single hash row instead of adding another on
        // each create.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a3668fdd7911e97c73f7fd84041b61e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only MsgReport is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `MsgReport`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Passes creation to each registered callback in list order; the list may be null when
        // none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialized before callbacks run, so
        // a callback that queries or observes finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema: 26 columns, with the map sized to match. In each Column the third
        // argument is the not-null flag and the last is the primary-key position, 1 for uuid and 0
        // for all others.
        final HashMap<String, TableInfo.Column> _columnsMsgReport = new HashMap<String, TableInfo.Column>(26);
        _columnsMsgReport.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsMsgReport.put("from_type", new TableInfo.Column("from_type", "INTEGER", true, 0));
        _columnsMsgReport.put("from_error", new TableInfo.Column("from_error", "INTEGER", true, 0));
        _columnsMsgReport.put("from_resp_error", new TableInfo.Column("from_resp_error", "INTEGER", true, 0));
        _columnsMsgReport.put("from_size", new TableInfo.Column("from_size", "INTEGER", true, 0));
        _columnsMsgReport.put("from_timestamp", new TableInfo.Column("from_timestamp", "INTEGER", true, 0));
        _columnsMsgReport.put("from_sent_timestamp", new TableInfo.Column("from_sent_timestamp", "INTEGER", true, 0));
        _columnsMsgReport.put("from_carrier", new TableInfo.Column("from_carrier", "TEXT", false, 0));
        _columnsMsgReport.put("from_address", new TableInfo.Column("from_address", "TEXT", false, 0));
        _columnsMsgReport.put("from_network", new TableInfo.Column("from_network", "TEXT", false, 0));
        _columnsMsgReport.put("from_mmsc", new TableInfo.Column("from_mmsc", "TEXT", false, 0));
        _columnsMsgReport.put("from_pending", new TableInfo.Column("from_pending", "INTEGER", true, 0));
        _columnsMsgReport.put("to_type", new TableInfo.Column("to_type", "INTEGER", true, 0));
        _columnsMsgReport.put("to_error", new TableInfo.Column("to_error", "INTEGER", true, 0));
        _columnsMsgReport.put("to_dll_error", new TableInfo.Column("to_dll_error", "INTEGER", true, 0));
        _columnsMsgReport.put("to_size", new TableInfo.Column("to_size", "INTEGER", true, 0));
        _columnsMsgReport.put("to_timestamp", new TableInfo.Column("to_timestamp", "INTEGER", true, 0));
        _columnsMsgReport.put("to_dll_timestamp", new TableInfo.Column("to_dll_timestamp", "INTEGER", true, 0));
        _columnsMsgReport.put("to_carrier", new TableInfo.Column("to_carrier", "TEXT", false, 0));
        _columnsMsgReport.put("to_address", new TableInfo.Column("to_address", "TEXT", false, 0));
        _columnsMsgReport.put("to_network", new TableInfo.Column("to_network", "TEXT", false, 0));
        _columnsMsgReport.put("to_pending", new TableInfo.Column("to_pending", "INTEGER", true, 0));
        _columnsMsgReport.put("to_target", new TableInfo.Column("to_target", "INTEGER", true, 0));
        _columnsMsgReport.put("from_remote", new TableInfo.Column("from_remote", "INTEGER", true, 0));
        _columnsMsgReport.put("is_reported", new TableInfo.Column("is_reported", "INTEGER", true, 0));
        _columnsMsgReport.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        // No foreign keys or indices are expected, so an index added to the table on disk would
        // fail the comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgReport = new TableInfo("MsgReport", _columnsMsgReport, _foreignKeysMsgReport, _indicesMsgReport);
        // Reads the table as it exists on disk; any difference in columns, types, nullability,
        // keys or indices throws, with both schemas in the message.
        final TableInfo _existingMsgReport = TableInfo.read(_db, "MsgReport");
        if (! _infoMsgReport.equals(_existingMsgReport)) {
          throw new IllegalStateException("Migration didn't properly handle MsgReport(com.jalririx.message_test.MsgReport).\n"
                  + " Expected:\n" + _infoMsgReport + "\n"
                  + " Found:\n" + _existingMsgReport);
        }
      }
    }, "6a3668fdd7911e97c73f7fd84041b61e", "7e64b5b3a56144c5fc8bc5af5c39b3a7");
    // The file name comes from the configuration, and that configuration's factory builds the
    // helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only MsgReport is tracked, so observers are told about writes to that table.
    return new InvalidationTracker(this, "MsgReport");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so the calling thread is checked before any work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; if it throws, endTransaction rolls it back without the
      // success mark and the finally block still runs.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MsgReport`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file, and VACUUM, which SQLite
      // refuses inside a transaction, runs only when no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MsgReportDao getMsgReportDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second null
    // check inside the lock stops two threads from each creating a DAO.
    if (_msgReportDao != null) {
      return _msgReportDao;
    } else {
      synchronized(this) {
        if(_msgReportDao == null) {
          _msgReportDao = new MsgReportDao_Impl(this);
        }
        return _msgReportDao;
      }
    }
  }
}
