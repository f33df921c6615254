/*
 * Reports a device as rooted when a regular file named su exists in any of six fixed system
 * directories. Each file check goes through IntegrationHelper, which can be supplied through the
 * second constructor in place of the default one.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.RootedDeviceChecker
import android.content.Context
import java.io.File

class RootedDeviceCheckerImpl : RootedDeviceChecker {

    private val mContext: Context
    private val mIntegrationHelper: IntegrationHelper

    constructor(context: Context) {
        mContext = context
        mIntegrationHelper = IntegrationHelper()
    }

    constructor(context: Context, integrationHelper: IntegrationHelper) {
        mContext = context
        mIntegrationHelper = integrationHelper
    }

    override fun isRooted(): Boolean {
        return existsSuBinary()
    }

    private fun existsSuBinary(): Boolean {
        for (path in sSuPaths) {
            // Builds paths such as "/system/xbin/su", and the search stops at the first match.
            if (mIntegrationHelper.fileExists("$path/su")) {
                return true
            }
        }
        return false
    }

    companion object {
        private val sSuPaths = arrayOf("/bin", "/sbin", "/vendor/bin", "/system/sbin", "/system/bin", "/system/xbin")
    }

    class IntegrationHelper {
        fun fileExists(path: String?): Boolean {
            if (path == null) {
                return false
            }
            val file = File(path)
            // A directory named su does not count, because the path must also be a regular file.
            return file.exists() && file.isFile()
        }
    }
}
