/*
 * Video test event carrying a progress value as a float.
 */
package OKL

data class VideoTestProgress(val progress: Float) : VideoTestEvent()
