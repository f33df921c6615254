/*
 * Pairs inclusive downlink channel-number ranges with band labels; getNrBand scans these constants
 * in declaration order, so the first containing range decides the label.
 */
package com.jalririx.ts.core.utils

import kotlin.ranges.IntRange

enum class NrBand(
    val dlRange: IntRange,
    val band: String
) {
    NR_BAND_2(386000.rangeTo(398000), "2"),
    NR_BAND_5(173800.rangeTo(178800), "5"),
    NR_BAND_40(460000.rangeTo(480000), "40"),
    NR_BAND_41(499200.rangeTo(537999), "41"),
    NR_BAND_66(422000.rangeTo(440000), "66"),
    NR_BAND_71(123400.rangeTo(130400), "71"),
    NR_BAND_77(620000.rangeTo(680000), "77"),
    NR_BAND_260(2229166.rangeTo(2279165), "260"),
    NR_BAND_261(2070833.rangeTo(2084999), "261")
}
