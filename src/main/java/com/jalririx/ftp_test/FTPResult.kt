package com.jalririx.ftp_test

import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult

/**
FTP Test result
 */
data class FTPResult(
    override var error: String? = null,
    override var status: String? = null,
    override var networkPrevailing: String? = null,
    override var networkChanges: List<String>? = null,
    override var networkChangesTimeOffset: List<Long>? = null,
    override var nrBandPrimary: String? = null,
    override var nrBandChanges: List<String>? = null,
    override var nrBandChangesTimeOffset: List<Long>? = null,
    var ftpTechStart: String? = null,
    var NetworkChanges: Array<String>? = null,
    var NetworkChangesTimeOffset: LongArray? = null,
    var ftpServer: String? = null,
    var ftpTestType: String? = null,
    var ftpDwnlSize: Long? = null,
    var ftpDwnlAvgSpeed: Double? = null,
    var ftpUpldSize: Long? = null,
    var ftpUpldAvgSpeed: Double? = null,
    var ftpDuration: Long? = null,
    var ftpTechEnd: String? = null,
    var ftpStatus: String? = null,
    var ftpErrorCode: Int? = null
) : TestResult, NetworkMonitoringResult
