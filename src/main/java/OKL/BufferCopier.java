package OKL;

import java.nio.ByteBuffer;

/**
 * Copies the bytes of an array-backed buffer into another buffer (usually a direct one sized to
 * the source's limit), and rewinds the destination so it reads from its first byte. The callers
 * know it under several names; all do the same copy.
 */
public final class BufferCopier {
    private BufferCopier() {
    }

    public static void copy(ByteBuffer src, ByteBuffer dst, byte[] array, int offset) {
        // Copies limit minus offset bytes from the backing array, counted from arrayOffset; e.g.
        // limit 100, offset 10 copies 90. dst needs that much room or put throws
        // BufferOverflowException.
        dst.put(array, src.arrayOffset() + offset, src.limit() - offset);
        // Rewind sets the position to 0 but keeps the limit, so a larger dst also exposes its
        // bytes past the copy.
        dst.rewind();
    }

    /**
     * All the other names below make this same copy.
     */
    public static void copyArray(ByteBuffer src, ByteBuffer dst, byte[] array, int offset) {
        copy(src, dst, array, offset);
    }

    public static void copyBuffer(ByteBuffer src, ByteBuffer dst, byte[] array, int offset) {
        copy(src, dst, array, offset);
    }

    public static void copyBytes(ByteBuffer src, ByteBuffer dst, byte[] array, int offset) {
        copy(src, dst, array, offset);
    }

    public static void copyInto(ByteBuffer src, ByteBuffer dst, byte[] array, int offset) {
        copy(src, dst, array, offset);
    }

    public static void copyTo(ByteBuffer src, ByteBuffer dst, byte[] array, int offset) {
        copy(src, dst, array, offset);
    }

    public static void putWithoutChecks(ByteBuffer src, ByteBuffer dst, byte[] array, int offset) {
        copy(src, dst, array, offset);
    }
}
