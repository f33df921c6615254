package com.jalririx.ts.core.enums

/**
 * Final result of a test run: succeeded, failed with a message, or cancelled. succeed() and
 * cancelled() are shared instances, so results can be compared by identity.
 */
class TestResult private constructor(val state: State, val message: String?) {

    enum class State { SUCCEED, FAILED, CANCELLED }

    /**
     * failed("timeout") prints "FAILED: timeout", while failed(null) and failed("") print
     * "FAILED".
     */
    override fun toString(): String = if (message.isNullOrEmpty()) state.name else "$state: $message"

    companion object {
        /**
         * These are shared instances, so succeed() == succeed() is true.
         */
        private val SUCCEED = TestResult(State.SUCCEED, null)
        private val CANCELLED = TestResult(State.CANCELLED, null)

        @JvmStatic
        fun succeed(): TestResult = SUCCEED

        @JvmStatic
        fun cancelled(): TestResult = CANCELLED

        @JvmStatic
        fun failed(message: String?): TestResult = TestResult(State.FAILED, message)
    }
}
