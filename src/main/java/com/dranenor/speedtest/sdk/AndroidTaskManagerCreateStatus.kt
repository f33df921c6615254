/*
 * Wraps a TaskManagerCreateStatus so that a task manager it yields comes back as an
 * AndroidTaskManager sharing the same executor, while null stays null.
 */
package com.dranenor.speedtest.sdk

import java.util.concurrent.Executor

class AndroidTaskManagerCreateStatus(
    private val executor: Executor,
    private val proxy: TaskManagerCreateStatus,
) : TaskManagerCreateStatus() {
    override fun getTaskManager(): AndroidTaskManager? =
        proxy.taskManager?.let { AndroidTaskManager(executor, it) }
    override fun didExist(): Boolean = proxy.didExist()
}
