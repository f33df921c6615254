/*
 * Carries a video test config, an optional listener and settings, and an enabled flag.
 */
package OKL

class StageHolder(
    val config: VideoTestConfig,
    val listener: StageListener?,
    val state: PlayerSettings?,
    val isEnabled: Boolean
)
