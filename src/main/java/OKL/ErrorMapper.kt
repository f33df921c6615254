package OKL

import com.google.android.exoplayer2.ExoPlaybackException

/**
 * Gives the exception under a player error: the source, renderer or unexpected one it wraps.
 */
class ErrorMapper {
    fun mapToStandardException(exception: ExoPlaybackException): Throwable =
        when (exception.type) {
            ExoPlaybackException.TYPE_SOURCE -> exception.sourceException
            ExoPlaybackException.TYPE_RENDERER -> exception.rendererException
            ExoPlaybackException.TYPE_UNEXPECTED -> exception.unexpectedException
            else -> exception.cause ?: exception
        }
}
