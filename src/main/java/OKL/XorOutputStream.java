/*
 * Encoding is stateful: position and lastOutput carry across every write, so the stream can only
 * be decoded from its first byte. A null key is replaced by an empty one, which leaves only the
 * chaining.
 */
package OKL;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Encodes output by XOR-ing each byte with the previous encoded byte and, while it lasts, the key.
 */
public final class XorOutputStream extends FilterOutputStream {
      private final byte[] key;
      private int position = 0;
      private int lastOutput = 0;

      public XorOutputStream(byte[] key, OutputStream output) {
          super(output);
          if (key == null) {
              key = new byte[0];
          }
          this.key = key;
      }

    private int encodeByte(int input) {
          if (position < key.length) {
              // With key {0x05}, inputs 1 then 2 encode to 0^5^1=4 and then 4^2=6.
              lastOutput ^= key[position];
          }

          lastOutput ^= input;

          ++position;
          return lastOutput;
    }

    @Override
    public final void write(int b) throws IOException {
          super.write(encodeByte(b));
    }

    @Override
    public final void write(byte[] buffer, int byteOffset, int byteCount) throws IOException {
          int ub;

        byte[] modified = new byte[byteCount]; // do not modify input buffer
        System.arraycopy(buffer, byteOffset, modified, 0, byteCount); // get a copy
        for (ub = byteOffset; ub < byteOffset + byteCount; ++ub) {
            modified[ub - byteOffset] = (byte) encodeByte(buffer[ub]);
        }

          // Writes straight to out, because FilterOutputStream's array write would send each byte
          // back through write(int) and encode it twice.
          this.out.write(modified, 0, byteCount);
    }
}
