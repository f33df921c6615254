package OKL

import java.nio.ByteBuffer

/**
 * Buffers handed to the native layer: it reads them through JNI, so they are direct, as the
 * config classes make theirs.
 */
object ByteBufferUtils {
    /** A direct buffer holding a copy of the bytes, positioned at 0 and limited to their length. */
    @JvmStatic
    fun wrap(bytes: ByteArray): ByteBuffer {
        val buffer = ByteBuffer.allocateDirect(bytes.size)
        buffer.put(bytes)
        buffer.flip()
        return buffer
    }
}
