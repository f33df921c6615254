/*
 * Placeholder controller that does nothing on initialize, has no names and is never ready.
 */
package OKL

class EmptyMediaInfo : PlaybackController {
    override fun initialize() {}

    override val name: String?
        get() = null

    override fun isReady(): Boolean = false

    override val videoName: String?
        get() = null
}
