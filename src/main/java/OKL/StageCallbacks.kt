package OKL

/**
 * Per-stage hooks the stage builder hands each stage; the stages need none beyond being given one.
 */
interface StageCallbacks
