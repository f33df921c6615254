/*
 * SQLiteOpenHelper for the SDK database named dbName. On first open of a new file, it creates the
 * schema through DatabaseSchema.createTables.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.DatabaseSchema
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SDKSQLiteDatabase(
    val context: Context,
    val dbName: String
    ) : SQLiteOpenHelper(context, dbName, null, DATABASE_VERSION) {
    companion object {
        /**
         * If this is raised, existing databases go through onUpgrade, which is empty here.
         */
        private const val DATABASE_VERSION = 1

    }

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseSchema.createTables(db)
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
            newVersion: Int
    ) {

    }
}
