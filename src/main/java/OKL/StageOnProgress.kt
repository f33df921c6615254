/*
 * Stage event reporting the stage's progress as a float.
 */
package OKL

internal data class StageOnProgress(val progress: Float) : StageEvent2()
