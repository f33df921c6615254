/*
 * Stage event carrying a validation error and a stage result that may be null.
 */
package OKL


internal data class StageError(val error: ValidationError, val result: StageResult?) : StageEvent2()
