package OKL

/** Playback stalled (buffering) after it had started. */
object BufferingEvent : PlayerEvent() {
    override fun toString(): String = "BufferingEvent"
}

/** Playback stalled while loading, before the first frame. */
object LoadingStalled : PlayerEvent() {
    override fun toString(): String = "LoadingStalled"
}

/** Playback resumed after a stall. */
object PauseEvent : PlayerEvent() {
    override fun toString(): String = "PauseEvent"
}

/** Marks a stage cancelled by the user; it takes no part in the aggregates. */
object EmptyEvent : PlayerEvent() {
    override fun toString(): String = "EmptyEvent"
}

/** The player went idle with no error: the stage's playback is over. */
class IdleWithoutError : PlayerEvent() {
    /**
     * This is a class, not an object, so each idle event is its own instance.
     */
    override fun toString(): String = "IdleWithoutError"
}

/** The first frame was rendered, at the given size. */
class FirstFrameRendered(val width: Int, val height: Int) : PlayerEvent() {
    /** The rendition shown first is not known yet; the playtime events that follow tell it. */
    val bitrate: Int? = null

    /**
     * Built on each read, in the player's width/height order. Use normalized() before comparing
     * with a rendition.
     */
    val resolution: Resolution
        get() = Resolution(width = width, height = height)

    override fun toString(): String = "FirstFrameRendered(width=$width, height=$height)"
}

/** The player now plays the rendition of the given bitrate. */
class PlaytimeEvent(val rendition: Int) : PlayerEvent() {
    override fun toString(): String = "PlaytimeEvent(rendition=$rendition)"
}

/** The player stopped with an error. */
class ErrorEvent(val error: ValidationError) : PlayerEvent() {
    override fun toString(): String = "ErrorEvent(error=$error)"
}

/** The playhead position, in seconds, reported while playing. */
class ErrorEvent2(val progress: Float) : PlayerEvent() {
    override fun toString(): String = "ErrorEvent2(progress=$progress)"
}
