/*
 * Room database declaring the MsgReport DAO accessor plus the database and table names.
 */
package com.jalririx.message_test;

import androidx.room.RoomDatabase;

public abstract class MsgDb extends RoomDatabase {
    public abstract MsgReportDao getMsgReportDao();

    public static final String DATABASE_NAME = "MsgDb";
    public static final String TABLE_NAME = "MsgReport";
}
