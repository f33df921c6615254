package com.jalririx.ts.core.enums

/**
 * Lifetime of the user's test permission.
 */
enum class LifeTime {
    /**
     * This is the only value, so every permission has an unlimited lifetime.
     */
    UNLIMITED
}
