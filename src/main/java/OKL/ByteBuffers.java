package OKL;

import java.nio.ByteBuffer;

/**
 * Buffer helpers: copyInto puts the bytes of an array-backed buffer into another buffer.
 */
public final class ByteBuffers {
    private ByteBuffers() {
    }

    public static void copyInto(ByteBuffer src, ByteBuffer dst, byte[] array, int offset) {
        // Same copy as BufferCopier.copy, with the same room and rewind rules.
        BufferCopier.copy(src, dst, array, offset);
    }
}
