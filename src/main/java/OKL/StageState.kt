package OKL

/**
 * Which kind of stage is running: the adaptive one, or a fixed one playing one asset.
 */
sealed class StageState
