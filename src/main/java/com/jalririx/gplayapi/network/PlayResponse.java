/*
 * Collects a reply's status and its body or error bytes into preallocated arrays with separate
 * write positions, and exposes them as fresh ByteBuffers or as text.
 */
package com.jalririx.gplayapi.network;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class PlayResponse {

    private int code;
    private byte[] response;
    private byte[] error;
    private int errorPos;
    private int responsePos;

    public PlayResponse(int responseCode) {
        code = responseCode;
        // The body array is only a starting size and grows in addResponse; the error array stays
        // at 1 MB.
        response = new byte[4194304]; // 4 Mb
        error = new byte[1048576]; // 1 Mb
        errorPos = 0;
        responsePos = 0;
    }

    public ByteBuffer getResponse() {
        return transfer(response, responsePos);
    }

    public void addResponse(byte[] buf, int size) {
        if (responsePos + size > response.length) {
            // Grows to double, or to the exact size needed if that is larger: at position
            // 4,194,000, adding 1024 bytes needs 4,195,024, so the array becomes 8,388,608.
            response = Arrays.copyOf(response, Math.max(response.length * 2, responsePos + size));
        }
        for (int i = 0; i < size; i++) {
            response[responsePos++] = buf[i];
        }
    }

    public ByteBuffer getError() {
        return transfer(error, errorPos);
    }

    /**
     * Copies the first size bytes into a new heap buffer and rewinds it, so the caller reads from
     * the start and later adds do not change it.
     */
    private ByteBuffer transfer(byte[] src, int size) {
        ByteBuffer buf = ByteBuffer.allocate(size);
        ((Buffer) buf).position(0);
        buf.put(src, 0, size);
        ((Buffer) buf).position(0);
        return buf;
    }

    public void addError(byte[] buf, int size) {
        for (int i = 0; i < size; i++) {
            error[errorPos++] = buf[i];
        }
    }

    public boolean isSuccessful() {
        return code == 200;
    }

    @Override
    public String toString() {
        if (code == 200) {
            // Text is decoded with the platform default charset; with no error bytes, only the
            // status code is reported.
            return new String(response,0,responsePos);
        } else if (errorPos > 0) {
            return new String(error,0,errorPos);
        } else {
            return "Code " + code;
        }
    }
}
