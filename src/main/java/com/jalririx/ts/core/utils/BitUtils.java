/*
 * Tests, sets and clears bits in a long mask.
 */
package com.jalririx.ts.core.utils;

public class BitUtils {

    public static boolean isFlagSet(long flag, long flags) {
        // Every bit of flag must be present: flag 6 with flags 4 gives false.
        return (flags & flag) == flag;
    }

    public static long setFlag(long flag, long flags) {
        return flag | flags;
    }

    public static long unsetFlag(long flag, long flags) {
        return ~flag & flags;
    }
}
