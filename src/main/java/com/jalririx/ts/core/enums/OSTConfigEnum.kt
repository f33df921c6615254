package com.jalririx.ts.core.enums

/**
 * Keys of the speed test's comma-separated configuration; LASTENUM marks how many there are.
 */
enum class OSTConfigEnum {
    OVERRIDESERVER,
    USEGPSINFO,
    /**
     * LASTENUM's ordinal equals the number of keys before it, here 2, so new keys go above it.
     */
    LASTENUM
}
