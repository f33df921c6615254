package com.jalririx.ts.core.enums

/**
 * Enum class describing phone sim slot
 * Make sure that requesting sim number related to actual physical sim
 * using getActiveSubscriptionInfoForSimSlotIndex(slotNumber)
 */
enum class SimNumber(val value: Int) {

    /**
     * Values start at 1, not 0, so they don't line up with zero-based slot indexes.
     */
    SIM_1(1),
    SIM_2(2)

}
