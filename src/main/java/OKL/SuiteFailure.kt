package OKL

/**
 * Outcome posted when the suite cannot go on: the error and the result of the stages run so far.
 */
class SuiteFailure(private val error: ValidationError, private val result: SuiteResult) : SuiteOutcome() {
    fun error(): ValidationError = error

    /**
     * Holds only the stages that ran before the failure.
     */
    fun result(): SuiteResult = result

    override fun toString(): String = "SuiteFailure(error=$error, result=$result)"
}
