package com.jalririx.ts.core.enums

/**
 * Unit of a result value given as text.
 */
enum class Unit {
    /**
     * Milliseconds; the only unit a text result value can carry here.
     */
    MS
}
