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
        // An empty array gives an empty direct buffer.
        val buffer = ByteBuffer.allocateDirect(bytes.size)
        buffer.put(bytes)
        // Without flip the position would sit at the end and a reader would see no bytes.
        buffer.flip()
        return buffer
    }
}

/** The bytes in a direct buffer for the native layer, as ByteBufferUtils.wrap makes it. */
fun ByteArray.toByteBuffer(): ByteBuffer = ByteBufferUtils.wrap(this)
