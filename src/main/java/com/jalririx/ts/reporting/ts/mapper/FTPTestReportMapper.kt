/*
 * Builds the TS FTP report model from an FTP result. Scalar fields are copied straight into the
 * constructor. Optional network and NR band histories are then joined with semicolons into string
 * fields. Only mapTo is overridden, so mapFrom still throws the base class's
 * IllegalStateException.
 */
package com.jalririx.ts.reporting.ts.mapper

import android.text.TextUtils
import com.jalririx.ftp_test.FTPResult
import com.jalririx.ts.reporting.BaseMapper
import com.jalririx.ts.reporting.ts.model.TSFTPTestReportModel

class FTPTestReportMapper : BaseMapper<TSFTPTestReportModel, FTPResult>() {
    override fun mapTo(model: FTPResult): TSFTPTestReportModel {
        val result = TSFTPTestReportModel(
            model.error,
            null,
            ftpServer = model.ftpServer,
            ftpTestType = model.ftpTestType,
            ftpDwnlSize = model.ftpDwnlSize,
            ftpDwnlAvgSpeed = model.ftpDwnlAvgSpeed,
            ftpUpldSize = model.ftpUpldSize,
            ftpUpldAvgSpeed = model.ftpUpldAvgSpeed,
            ftpDuration = model.ftpDuration,
            ftpStatus = model.status,
            ftpErrorCode = model.ftpErrorCode
        )
        // techStart and techEnd come from the first and last recorded network; an empty list makes
        // first() throw NoSuchElementException.
        model.networkChanges?.let {
            result.ftpTechStart = it.first()
            result.ftpTechEnd = it.last()
            result.networkChanges = TextUtils.join(";", it)
        }
        model.networkChangesTimeOffset?.let {
            result.networkChangesTimeOffset = TextUtils.join(";", it)
        }
        model.networkPrevailing?.let {
            result.networkPrevailing = it
        }
        model.nrBandChanges?.let {
            result.nrBandChanges = TextUtils.join(";", it)
        }
        model.nrBandChangesTimeOffset?.let {
            result.nrBandChangesTimeOffset = TextUtils.join(";", it)
        }
        // Histories that are null leave the corresponding model fields at their constructor
        // defaults.
        model.nrBandPrimary?.let {
            result.nrBandPrimary = it
        }
        return result
    }
}
