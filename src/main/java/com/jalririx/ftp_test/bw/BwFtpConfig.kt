/*
 * Holds test timing and logging settings plus string options that withConfig parses into a Bundle
 * and get1Config reads back by key.
 */
package com.jalririx.ftp_test.bw

import android.os.Bundle

import com.jalririx.ts.core.test.Config

data class BwFtpConfig(
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long,
    var taskConfig: Bundle? = null,
) : Config {

    // Parses comma-separated "key=value" pairs into a fresh task config bundle.
    fun withConfig(config:String) {
        taskConfig = Bundle()
        config.split(",").forEach {
            val index = it.indexOf("=")
            // Skips parts with no "=" or an empty key; "a=b=c" stores "b=c" under "a", and a
            // repeated key keeps its last value.
            if (index > 0) {
                taskConfig?.putString(it.substring(0, index), it.substring(index + 1))
            }
        }
    }

    /**
     * Gives null before withConfig runs or when the key is absent.
     */
    fun get1Config(key:String) : String?{
        return taskConfig?.getString(key)
    }

}
