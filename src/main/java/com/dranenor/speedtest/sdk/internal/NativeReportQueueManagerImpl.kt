/*
 * Keeps a persistent queue of speed test reports behind a native-facing interface, storing rows
 * through the DAO and mirroring them in the in-memory ReportQueue. Writes (enqueue, check-in,
 * delete, config updates) are sent to RxJava's single-thread scheduler without waiting, while
 * reads (batch checkout, sizes) block the caller on that same scheduler. Because that scheduler
 * runs tasks one at a time in submission order, a blocking read only sees the results of writes
 * submitted before it. Queued types are stored as integer report types and mapped back to queued
 * types on checkout.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.ByteBufferUtils
import OKL.DaoAccessor
import OKL.DefaultPartialFailedConfig
import OKL.ReportRecord
import OKL.ResultObserver
import android.database.sqlite.SQLiteBlobTooBigException
import com.dranenor.speedtestengine.reporting.QueuedReport
import com.dranenor.speedtestengine.reporting.ReportEntry
import com.dranenor.speedtestengine.reporting.ReportQueue
import com.dranenor.speedtestengine.reporting.dao.ReportDao
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Date
import java.util.Locale

class NativeReportQueueManagerImpl(
    private val mReportQueue: ReportQueue,
    private val mDaoAccessor: DaoAccessor
) :
    NativeReportQueueManager {

    companion object {
        private val QUEUED_TYPE_TO_REPORT_TYPE = mapOf(
            QueuedReportType.UNCLASSIFIED to 9,
            QueuedReportType.SPEEDTEST to 9,
            QueuedReportType.BACKGROUND to 10
        )

        /**
         * Associate keeps the last pair for a repeated key, so 9 maps back to SPEEDTEST rather
         * than UNCLASSIFIED, and 10 maps back to BACKGROUND.
         */
        private val REPORT_TYPE_TO_QUEUED_TYPE = QUEUED_TYPE_TO_REPORT_TYPE.entries.associate { (k,v) -> v to k }

        /**
         * This is the default type filter for getReportSize, which is how size() counts every
         * mapped type.
         */
        private val ALL_REPORT_TYPES = listOf(
            10,
            9)
    }

    /**
     * The call returns at once, and the insert runs later on the single scheduler, so a size()
     * call made right after it still waits for that insert.
     */
    @Synchronized
    fun enqueueReport(guid: String, jsonReport: String, type: QueuedReportType) {
        Single.fromCallable {
            enqueueReportSync(guid, jsonReport, type)
        }
            .subscribeOn(Schedulers.single())
            .subscribeWith(ResultObserver.create<Unit>())
    }

    /**
     * Types with no mapping are dropped, and duplicates collapse, so UNCLASSIFIED plus SPEEDTEST
     * becomes {9}.
     */
    private fun convertQueuedReportTypes(allowedTypes: ArrayList<QueuedReportType>): Set<Int> =
            allowedTypes
                .filter { QUEUED_TYPE_TO_REPORT_TYPE.containsKey(it) }
                .map { QUEUED_TYPE_TO_REPORT_TYPE.getValue(it) }
                .toSet()


    @Synchronized
    override fun checkOutReportBatch(size: Int): ArrayList<ReportQueueEntry> =
            checkOutReportBatchForTypes(
                size,
                ArrayList(QueuedReportType.values().toList()))

    @Synchronized
    override fun checkOutReportBatchForTypes(size: Int, allowedTypes: ArrayList<QueuedReportType>): ArrayList<ReportQueueEntry> {
        val convertedTypes = convertQueuedReportTypes(allowedTypes)
        // The caller blocks until the single scheduler reaches this task, which is after all
        // earlier queued writes.
        return Single.fromCallable { mReportQueue.takeBatch(size, convertedTypes) }
            .subscribeOn(Schedulers.single())
            .blockingGet()
            .mapTo(ArrayList()) {
                // An unmapped version falls back to UNCLASSIFIED instead of failing the checkout.
                val type = REPORT_TYPE_TO_QUEUED_TYPE[it.version] ?: QueuedReportType.UNCLASSIFIED
                ReportQueueEntry(it.id, ByteBufferUtils.wrap(it.toJson().toString().toByteArray()), type)
            }
    }

    private fun getQueuedReportsFromGuids(guids: ArrayList<String>): List<QueuedReport> =
        guids.filter { it.isNotEmpty() }.toSet().run {
            val builder = mDaoAccessor.reportDao.queryBuilder()
            try {
                builder
                    .where(ReportDao.Properties.guid.`in`(this))
                    .build()
                    .list().map {
                        QueuedReport.create(it)
                    }
            } catch (e: RuntimeException) {
                print("Failed to get it $e")
                ArrayList()
            }
        }

    @Synchronized
    override fun checkInReportsWithSuccess(guids: ArrayList<String>) {
        Single.fromCallable {
            mReportQueue.deleteReports(getQueuedReportsFromGuids(guids))
        }
            .subscribeOn(Schedulers.single())
            .subscribeWith(ResultObserver.create<Unit>())
    }

    @Synchronized
    override fun checkInReportsWithFailure(guids: ArrayList<String>) {
        Single.fromCallable {
            mReportQueue.markFailedUploads(getQueuedReportsFromGuids(guids))

        }
            .subscribeOn(Schedulers.single())
            .subscribeWith(ResultObserver.create<Unit>())
    }

    @Synchronized
    override fun checkInReportsWithCancellation(guids: ArrayList<String>) {
        Single.fromCallable {
            mReportQueue.releaseReports(getQueuedReportsFromGuids(guids))
        }
            .subscribeOn(Schedulers.single())
            .subscribeWith(ResultObserver.create<Unit>())
    }

    @Synchronized
    override fun clearQueue() { deleteReportsForTypes(
            allowedTypes = arrayListOf(
                QueuedReportType.SPEEDTEST,
                QueuedReportType.BACKGROUND,
                QueuedReportType.UNCLASSIFIED
            )
    ) }

    @Synchronized
    override fun deleteReportsForTypes(allowedTypes: ArrayList<QueuedReportType>) {
        Single.fromCallable {
            deleteReportsForTypesSync(allowedTypes)
        }
            .subscribeOn(Schedulers.single())
            .subscribeWith(ResultObserver.create<Unit>())
    }

    /**
     * Runs on the calling thread; the async deleteReportsForTypes wraps it.
     */
    fun deleteReportsForTypesSync(allowedTypes: ArrayList<QueuedReportType>) {
        // Deletion below targets only the converted types.
        val convertedTypes = convertQueuedReportTypes(allowedTypes).toList()
        var remaining = getReportSize(convertedTypes)
        // Delete in chunks of 5 until the counted reports are gone
        while (remaining > 0) {
            try {
                mDaoAccessor.reportDao.queryBuilder()
                    .where(ReportDao.Properties.type.`in`(convertedTypes))
                    .limit(5)
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
                // The countdown follows the count taken before the loop, so 12 counted reports
                // mean three delete passes: 12, then 7, then 2, then -3.
                remaining -= 5
            } catch (e: SQLiteBlobTooBigException) {
                // A row is too large to handle; clear the whole table instead
                mDaoAccessor.reportDao.deleteAll()
                break
            }
        }
    }

    private fun enqueueReportSync(guid: String, jsonReport: String, type: QueuedReportType) {
        val reportRecord = ReportRecord().apply {
            // Uses the default locale, so the stored name depends on the device locale.
            this.name = guid.lowercase(Locale.getDefault())
            // A type with no mapping is stored as 0.
            this.status = QUEUED_TYPE_TO_REPORT_TYPE[type] ?: 0
            this.startTime = Date()
            // The end time starts at the epoch (Date(0)).
            this.endTime = Date(0)
            this.attempts = 0
            this.label = jsonReport

        }
        mDaoAccessor.reportDao.insert(reportRecord)
        val reportEntry = ReportEntry.create(reportRecord)
        mReportQueue.applyQueueChange(reportEntry)
    }

    @Synchronized
    override fun enqueueReport(guid: String, jsonReport: ByteBuffer, type: QueuedReportType) {
        val charset = Charset.defaultCharset()
        // Decoding reads from the buffer's position to its limit and advances the position, so the
        // caller's buffer is consumed.
        val jsonString = charset.decode(jsonReport).toString()
        return enqueueReport(
            guid,
            jsonString,
            type
        )
    }

    /**
     * Only rows in state 1 are counted.
     */
    private fun getReportSize(allowedTypes: List<Int> = ALL_REPORT_TYPES) =
        mDaoAccessor.reportDao.queryBuilder()
            .where(ReportDao.Properties.type.`in`(allowedTypes),
                ReportDao.Properties.state.`in`(1))
            .buildCount()
            .count()
            .toInt()

    @Synchronized
    fun sizeByType(allowedTypes: List<QueuedReportType>): Int =
        allowedTypes.map { QUEUED_TYPE_TO_REPORT_TYPE.getValue(it) }
            .run {
                Single.fromCallable {
                    getReportSize(this)
                }
                    .subscribeOn(Schedulers.single())
                    .blockingGet()
            }

    @Synchronized
    override fun size(): Int =  Single.fromCallable {
        getReportSize()
    }
        .subscribeOn(Schedulers.single())
        .blockingGet()

    fun getMaxFailAttempts(): Int =
        mReportQueue.maxUploadAttempts

    @Synchronized
    override fun updateConfiguration(
        maxFailedAttempts: Int,
        queueSize: Int,
    ) {
        // The maxFailedAttempts and queueSize values are set on a fresh default config, and the
        // queue update runs asynchronously on the single scheduler.
        DefaultPartialFailedConfig.createDefaultConfig().also {
            it.maxFailedAttempts = maxFailedAttempts
            it.queueSize = queueSize
        }.let {
            Single.fromCallable { mReportQueue.updateConfig(it) }
                .subscribeOn(Schedulers.single())
                .subscribeWith(ResultObserver.create<Unit>())
        }
    }

    /**
     * Reads the queue directly without going through the scheduler.
     */
    val queueSize: Int
        get() = mReportQueue.queueSize

}
