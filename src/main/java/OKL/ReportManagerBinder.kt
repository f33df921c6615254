package OKL

import com.dranenor.speedtest.sdk.internal.ReportManagerImpl
import java.util.concurrent.ExecutorService

/**
 * Binds the SDK's report manager to the serial background worker: its start-up runs there, behind
 * any work already queued on that worker.
 */
object ReportManagerBinder {
    @JvmStatic
    fun attach(reportManager: ReportManagerImpl, serialBackgroundWorker: ExecutorService) {
        // Queued, not run here: attach returns at once, and initialize waits behind earlier work.
        serialBackgroundWorker.execute { reportManager.initialize() }
    }
}
