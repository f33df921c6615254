package com.dranenor.speedtest.sdk.internal

/**
 * Told by the SDK when one of its tasks starts, finishes or is cancelled, with the task's name
 * (the name of the config it runs). Registered through SpeedtestSDK.addLifecycleCallback, e.g. by
 * BackgroundJob to keep its job alive while tasks keep finishing.
 */
interface SpeedtestSdkCallback {
    /**
     * name is the config's name, so two tasks of one config cannot be told apart here.
     */
    fun onTaskStarted(name: String)

    fun onTaskFinished(name: String)

    fun onTaskCancelled(name: String)
}
