/*
 * Keeps one process-wide registry that maps test ids to their HttpTestExecutor, so an executor
 * registered in one place can be looked up by id elsewhere and later unregistered.
 */
package com.jalririx.ts.http_web_test

class HttpTestExecutorsHolder private constructor() {

    /**
     * Insertion-ordered; registering an existing id replaces its executor.
     */
    private val executors: MutableMap<String, HttpTestExecutor> = LinkedHashMap()

    fun getExecutorByTestId(testId: String): HttpTestExecutor? {
        return executors[testId]
    }

    fun registerExecutor(testId: String, executor: HttpTestExecutor) {
        executors[testId] = executor
    }

    fun unRegisterExecutor(testId: String) {
        executors.remove(testId)
    }

    companion object {
        @Volatile
        private var INSTANCE: HttpTestExecutorsHolder? = null

        /**
         * Synchronized, so concurrent first calls create one instance.
         */
        @Synchronized
        fun getInstance(): HttpTestExecutorsHolder {
            INSTANCE?.let { return it }

            val instance = HttpTestExecutorsHolder()
            INSTANCE = instance

            return instance
        }
    }
}
