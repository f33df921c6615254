/*
 * Pairs an NR band name with a mutable duration value.
 */
package com.jalririx.ts.core.test

class TestNRBand(

        var nrBand: String,

        var duration: Long

)
