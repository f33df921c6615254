package OKL

/**
 * Session step that reports the overall test progress, 0 to 1.
 */
class ProgressUpdate2(progress: Float) : StageSession(VideoTestProgress(progress), null)
