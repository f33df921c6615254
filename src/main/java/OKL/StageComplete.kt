/*
 * Stage event signalling that a stage finished, carrying its result.
 */
package OKL


internal data class StageComplete(val result: StageResult) : StageEvent2()
