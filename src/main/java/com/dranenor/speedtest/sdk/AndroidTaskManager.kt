/*
 * Decorates another TaskManager, passing each overridden call straight through except cancel,
 * which is handed to the executor and so runs on whatever thread that executor chooses.
 */
package com.dranenor.speedtest.sdk

import java.util.concurrent.Executor

class AndroidTaskManager(
    private val executor: Executor,
    private val proxy: TaskManager,
) : TaskManager() {
    override fun cancel() {
        executor.execute { proxy.cancel() }
    }

    override fun isStarted(): Boolean = proxy.isStarted()

    override fun setSupplementalData(data: ByteArray): Boolean =
        proxy.setSupplementalData(data)

    override fun start(): TaskStatus = proxy.start()

    override fun startNextStage() = proxy.startNextStage()
}
