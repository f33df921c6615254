/*
 * Maps ReportRecord entities to rows of the SQLite table REPORT through greenDAO's AbstractDao,
 * keyed by a Long row id. createTable and dropTable manage the schema, bindValues writes an entity
 * into a compiled insert or update statement, and readKey and the two readEntity methods turn a
 * cursor row back into an entity. Properties, the CREATE TABLE text, bindValues and readEntity
 * share one column order: property ordinal n is cursor column offset + n and statement parameter n
 * + 1. A change to one of the four must be made in all of them.
 */
package com.dranenor.speedtestengine.reporting.dao;

import OKL.ReportRecord;
import OKL.ReportDaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "REPORT".
 */
public class ReportDao extends AbstractDao<ReportRecord, Long> {

    public static final String TABLENAME = "REPORT";

    /**
     * Properties of entity ReportRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, entity field name, primary-key flag and column
         * name. Only rowId is the primary key, and it is stored in _id.
         */
        public final static Property rowId = new Property(0, Long.class, "id", true, "_id");
        public final static Property guid = new Property(1, String.class, "guid", false, "GUID");
        public final static Property state = new Property(2, int.class, "state", false, "STATE");
        public final static Property createdDate = new Property(3, Date.class, "createdDate", false, "CREATED_DATE");
        public final static Property lastUploadAttempt = new Property(4, Date.class, "lastUploadAttempt", false, "LAST_UPLOAD_ATTEMPT");
        public final static Property data = new Property(5, String.class, "data", false, "DATA");
        public final static Property type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property attemptedCount = new Property(7, int.class, "attemptedCount", false, "ATTEMPTED_COUNT");
    }

    /**
     * Session handed to each attached entity. It stays null when the single-argument constructor
     * is used, so entities then receive a null session.
     */
    private ReportDaoSession session;


    public ReportDao(DaoConfig config) {
        super(config);
    }

    public ReportDao(DaoConfig config, ReportDaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "REPORT" (...),
        // so running it against an existing table does nothing instead of failing. The two date
        // columns hold INTEGER milliseconds.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GUID\" TEXT NOT NULL ," + // 1: guid
                "\"STATE\" INTEGER NOT NULL ," + // 2: state
                "\"CREATED_DATE\" INTEGER," + // 3: createdDate
                "\"LAST_UPLOAD_ATTEMPT\" INTEGER," + // 4: lastUploadAttempt
                "\"DATA\" TEXT," + // 5: data
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"ATTEMPTED_COUNT\" INTEGER NOT NULL );"); // 7: attemptedCount
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT\"";
        db.execSQL(sql);
    }

    /**
     * getName fills GUID, getAttempts fills STATE, getStartTime and getEndTime fill the two date
     * columns, getLabel fills DATA, getStatus fills TYPE and getVersion fills ATTEMPTED_COUNT.
     * readEntity reads them back in the same order. Android's bindString rejects null, so getName
     * must not return null.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, ReportRecord entity) {
        // Resets every parameter to NULL on the reused statement. Without this, a nullable value
        // skipped below would keep whatever was bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns a new INTEGER PRIMARY KEY on insert,
        // which updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getAttempts());

        java.util.Date createdDate = entity.getStartTime();
        if (createdDate != null) {
            // Dates are stored as epoch milliseconds from getTime, and readEntity rebuilds them
            // with new Date(long).
            stmt.bindLong(4, createdDate.getTime());
        }

        java.util.Date lastUploadAttempt = entity.getEndTime();
        if (lastUploadAttempt != null) {
            stmt.bindLong(5, lastUploadAttempt.getTime());
        }

        String data = entity.getLabel();
        if (data != null) {
            stmt.bindString(6, data);
        }
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getVersion());
    }

    @Override
    protected void attachEntity(ReportRecord entity) {
        // The base class attaches the entity first, and then the entity receives the session given
        // to the two-argument constructor.
        super.attachEntity(entity);
        entity.setSession(session);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. A NULL _id yields a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ReportRecord readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 7. For example, with offset 3 the id comes from column
        // 3 and attemptedCount from column 10. The NOT NULL columns are read without null checks,
        // while id, the dates and data become null when their column is NULL.
        ReportRecord entity = new ReportRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // guid
            cursor.getInt(offset + 2), // state
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // createdDate
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // lastUploadAttempt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // data
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7) // attemptedCount
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReportRecord entity, int offset) {
        // Uses the same column mapping as the constructor form above, but writes into an existing
        // entity through its setters.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setAttempts(cursor.getInt(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setVersion(cursor.getInt(offset + 7));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ReportRecord entity, long rowId) {
        // Stores the row id that SQLite assigned on insert, so the entity is keyed from then on.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ReportRecord entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write into entities, for example setting the key
        // through updateKeyAfterInsert after an insert.
        return true;
    }

}
