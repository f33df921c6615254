/*
 * Undoes XorOutputStream by XORing each byte with the previous encoded byte and, for the first
 * key.length bytes, with the matching key byte.
 */
package OKL;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a stream written by XorOutputStream with the same key.
 */
public final class XorInputStream extends FilterInputStream {
      private final byte[] key;
      private int keyState;
      private int position = 0;
      private int lastInput = 0;

      protected XorInputStream(byte[] key, InputStream input) {
          super(input);
          if (key == null) {
              key = new byte[0];
          }
          this.key = key;
      }

    private int decodeByte(int input) {
          int output;

          // The chaining value is the previous raw encoded byte, so bytes must be decoded in order
          // from the start; with key {0x05}, inputs 4 then 6 decode to 1 then 2.
          keyState = lastInput;

          lastInput = input;

          if (position < key.length) {
              keyState ^= key[position];
          }

          output = input ^ keyState;

          ++position;
          return (output & 0xff);
    }

    @Override
    public final int read() throws IOException {
          int input = super.read();
          // end of stream is passed through undecoded
          if (input < 0) {
              return input;
          }
          return decodeByte(input);
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
          int actual = super.read(buffer, byteOffset, byteCount);
          int ub;

          // A return of -1 skips the loop and passes end of stream through; buffer bytes arrive
          // sign-extended, but only the low eight bits of each result are kept.
          for (ub = byteOffset; ub < byteOffset + actual; ++ub) {
              buffer[ub] = (byte) decodeByte(buffer[ub]);
          }
          return actual;
    }
}
