/*
 * Holds one report record as a mutable value, with no behavior of its own. Every property is a
 * nullable var that defaults to null, so an instance can be created empty and filled in as results
 * arrive, and an absent result stays null rather than zero or empty text.
 */
package com.jalririx.ts.reporting.ts.model

/**
 * As a data class, its equals, hashCode, toString and copy cover all nineteen constructor
 * properties. Because these are vars, equality follows the current contents, so an instance
 * compares differently after any property changes.
 */
data class TSFTPTestReportModel (
    var error                           : String?           = null,
    var status                          : String?           = null,
    var ftpTechStart                    : String?           = null,
    var networkPrevailing               : String?           = null,
    var networkChanges                  : String?           = null,
    var networkChangesTimeOffset        : String?           = null,
    var nrBandPrimary                   : String?           = null,
    var nrBandChanges                   : String?           = null,
    var nrBandChangesTimeOffset         : String?           = null,
    var ftpServer                       : String?           = null,
    var ftpTestType                     : String?           = null,
    var ftpDwnlSize                     : Long?             = null,
    var ftpDwnlAvgSpeed                 : Double?           = null,
    var ftpUpldSize                     : Long?             = null,
    var ftpUpldAvgSpeed                 : Double?           = null,
    var ftpDuration                     : Long?             = null,
    var ftpTechEnd                      : String?           = null,
    var ftpStatus                       : String?           = null,
    var ftpErrorCode                    : Int?              = null
)
