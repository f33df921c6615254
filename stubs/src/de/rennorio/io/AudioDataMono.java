package de.rennorio.io;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * Stand-in for the POLQA SDK's audio reader, which is not served: reads a WAV file (integer PCM)
 * or a raw little-endian 16 bit PCM file into mono samples (channels averaged) in -1..1.
 */
public class AudioDataMono {
    public static final int FILE_WAV = 1;
    public static final int FILE_RAW = 2;
    public static final int RAW_PCM16_LE = 4;

    public static final int OK = 0;
    public static final int ERROR_READ = 1;
    public static final int ERROR_FORMAT = 2;

    public float[] samples = new float[0];
    public int sampleRate;

    /**
     * Reads fileName; for FILE_RAW the sample format, sample rate and channel count are given,
     * for FILE_WAV they come from the file's header.
     */
    public int read(String fileName, int fileType, int rawFormat, int rawSampleRate, int rawChannels) {
        byte[] data;
        try {
            data = Files.readAllBytes(new File(fileName).toPath());
        } catch (IOException e) {
            return ERROR_READ;
        }
        if (fileType == FILE_RAW) {
            if (rawFormat != RAW_PCM16_LE || rawSampleRate <= 0 || rawChannels <= 0) {
                return ERROR_FORMAT;
            }
            return decode(ByteBuffer.wrap(data), 2, rawChannels, rawSampleRate);
        }
        if (fileType != FILE_WAV) {
            return ERROR_FORMAT;
        }
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (data.length < 12 || buf.getInt(0) != 0x46464952 /* RIFF */ || buf.getInt(8) != 0x45564157 /* WAVE */) {
            return ERROR_FORMAT;
        }
        int channels = 0, rate = 0, bits = 0;
        int pos = 12;
        while (pos + 8 <= data.length) {
            int id = buf.getInt(pos);
            int size = buf.getInt(pos + 4);
            int body = pos + 8;
            if (size < 0 || body + size > data.length) {
                size = data.length - body;
            }
            if (id == 0x20746d66 /* "fmt " */ && size >= 16) {
                if (buf.getShort(body) != 1 /* integer PCM */) {
                    return ERROR_FORMAT;
                }
                channels = buf.getShort(body + 2);
                rate = buf.getInt(body + 4);
                bits = buf.getShort(body + 14);
            } else if (id == 0x61746164 /* "data" */) {
                if (channels <= 0 || rate <= 0 || bits < 8 || bits > 32 || bits % 8 != 0) {
                    return ERROR_FORMAT;
                }
                return decode(ByteBuffer.wrap(data, body, size).slice(), bits / 8, channels, rate);
            }
            pos = body + size + (size & 1);
        }
        return ERROR_FORMAT;
    }

    private int decode(ByteBuffer pcm, int bytesPerSample, int channels, int rate) {
        int frames = pcm.remaining() / (bytesPerSample * channels);
        float full = (float) Math.pow(2, 8 * bytesPerSample - 1);
        float[] mono = new float[frames];
        int p = 0;
        for (int f = 0; f < frames; f++) {
            float sum = 0;
            for (int c = 0; c < channels; c++) {
                int v = 0;
                for (int b = 0; b < bytesPerSample; b++) {
                    v |= (pcm.get(p++) & 0xff) << (8 * b);
                }
                if (bytesPerSample == 1) {
                    v -= 128; // 8 bit WAV samples are unsigned
                } else {
                    v = (v << (32 - 8 * bytesPerSample)) >> (32 - 8 * bytesPerSample);
                }
                sum += v / full;
            }
            mono[f] = sum / channels;
        }
        samples = mono;
        sampleRate = rate;
        return OK;
    }

    public void Reset() {
        samples = new float[0];
        sampleRate = 0;
    }
}
