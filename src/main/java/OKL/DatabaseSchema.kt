package OKL

import android.database.sqlite.SQLiteDatabase

import com.dranenor.speedtestengine.reporting.dao.ReportDao

/**
 * The tables of the SDK's own database (SDKSQLiteDatabase), made when the file is first created:
 * the greenDAO report table that DaoAccessor and ReportStore read and write.
 */
object DatabaseSchema {
    @JvmStatic
    fun createTables(db: SQLiteDatabase) {
        // Passing false omits IF NOT EXISTS, so this fails on a database that already has the
        // table.
        ReportDao.createTable(db, false)
    }
}
