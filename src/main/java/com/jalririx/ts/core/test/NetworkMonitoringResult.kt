/*
 * Holds a starting network and NR band, each with parallel lists of later changes and their time
 * offsets.
 */
package com.jalririx.ts.core.test

interface NetworkMonitoringResult {

    var networkPrevailing: String?
    var networkChanges: List<String>?
    var networkChangesTimeOffset: List<Long>?

    var nrBandPrimary: String?
    var nrBandChanges: List<String>?
    var nrBandChangesTimeOffset: List<Long>?

}
