package com.jalririx.ts.reporting.ts.model

/**
 * Report model holding message results together with network and NR band statistics.
 */
data class TSMessageReportModel(
    val results: MutableList<String> = ArrayList(),
    var statistic: String = "",
    var networkPrevailing: String? = null,
    var networkChanges: String? = null,
    var networkChangesTimeOffset: String? = null,
    var nrBandPrimary: String? = null,
    var nrBandChanges: String? = null,
    var nrBandChangesTimeOffset: String? = null
)
