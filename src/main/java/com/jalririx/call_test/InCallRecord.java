package com.jalririx.call_test;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

import com.jalririx.ts.core.logging.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records mono 16-bit PCM from the voice-communication source into a WAV file on its own thread,
 * filling in the 44-byte header once recording stops.
 */
public class InCallRecord extends Thread {
    private static final String TAG = InCallRecord.class.getSimpleName();

    private static final int IN_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
    private static final int IN_SOURCE = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    private static final int PCM_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private volatile Thread _thread = null;
    private String mRecFile;
    private int mSampleRate;

    public interface Callback {
        public abstract void onRecordStarted();
        public abstract void onRecordCompleted();
        public abstract void onRecordError();
    }
    private Callback mCallback;

    public InCallRecord(String path, String sampleRate, String recFile) {
        // sampleRate must be a decimal integer string; anything else throws NumberFormatException
        // here.
        mSampleRate = Integer.parseInt(sampleRate);
        mRecFile = path + "/" + recFile;
        Log.d(TAG, "InCallRecord(): mSampleRate: " + mSampleRate  + " mRecFile: " + mRecFile);
    }

    public void registerCallback(InCallRecord.Callback callback) {
        mCallback = callback;
        Log.d(TAG, "registerCallback(): " + mCallback);
    }

    public void unregisterCallback(InCallRecord.Callback callback) {
        if(callback == mCallback) {
            mCallback = null;
        }
        Log.d(TAG, "unregisterCallback(): " + mCallback);
    }

    public void startRecord() {
        // A second start while a recording thread is set does nothing.
        if(_thread == null)
        {
            _thread = new Thread(this);
            Log.d(TAG, "startRecord(): " + _thread);
            _thread.start();
        }
    }

    public void stopRecord() {
        // Clearing _thread is the stop signal; the loop exits after its current read and then
        // writes the header.
        _thread = null;
        Log.d(TAG, "stopRecord(): " + _thread);
    }

    @Override
    public void run() {
        Thread thisThread = Thread.currentThread();
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);

        // With mono and 16-bit this is 1 * 2 = 2 bytes per frame.
        int bytesPerFrame = (IN_CHANNELS == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1) * (PCM_ENCODING == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2);
        int minBufferSize = AudioRecord.getMinBufferSize(mSampleRate, IN_CHANNELS, PCM_ENCODING);
        // Example: a minimum buffer of 3840 bytes gives 960 frames, and the buffer below is 960 *
        // 2 = 1920 bytes.
        int frameBufferSize = minBufferSize / 4;
        int totalBytes = 0;

        RandomAccessFile fos = null;
        try {
            fos = new RandomAccessFile(mRecFile, "rw");
            fos.setLength(44); // Truncate any existing content, keeping room for the header
            fos.seek(44); // Advance 44 bytes to make room for header
        } catch (FileNotFoundException e) {
            Log.e(TAG, "run(): FileNotFoundException");
            if(mCallback != null) {
                mCallback.onRecordError();
            }
            return;
        } catch (IOException e) {
            Log.e(TAG, "run(): IOException");
            if(mCallback != null) {
                mCallback.onRecordError();
            }
            return;
        }

        Log.d(TAG, "run(): init AudioRecord(" + IN_SOURCE + "," + mSampleRate  + "," + IN_CHANNELS + "," +
                PCM_ENCODING + "," + minBufferSize + ")");
        AudioRecord audioRecord = new AudioRecord(IN_SOURCE, mSampleRate, IN_CHANNELS, PCM_ENCODING, minBufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "run(): Cannot init AudioRecord!");
            if(mCallback != null) {
                mCallback.onRecordError();
            }
            return;
        }

        byte[] buffer = new byte[frameBufferSize * bytesPerFrame * (IN_CHANNELS == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1)];
        audioRecord.startRecording();
        Log.d(TAG, "run(): record started");

        // Loops only while _thread still points at this thread, so a stop followed by a new start
        // also ends this loop.
        while (_thread == thisThread)
        {
            int bytesRead = audioRecord.read(buffer, 0, buffer.length);
            if (bytesRead >= 0)
            {
                try {
                    // Writes the whole buffer whatever read returned, so totalBytes always grows
                    // by buffer.length.
                    fos.write(buffer);
                    totalBytes += buffer.length;
                } catch (IOException e)
                {
                    Log.e(TAG, e);
                }
            }
        }

        audioRecord.stop();
        audioRecord.release();
        Log.d(TAG, "run(): record stopped");

        try {
            Log.d(TAG, "run(): writing wav header ...");
            fos.seek(0); // Write header at beginning
            fos.writeBytes("RIFF");
            // The RIFF size counts everything after its first 8 bytes: the data plus 36 header
            // bytes. Example: 1920 data bytes gives 1956.
            fos.writeInt(Integer.reverseBytes(totalBytes + 36)); // file size - 8 bytes
            fos.writeBytes("WAVE");
            fos.writeBytes("fmt "); // Start of subchunk1
            // Integer.reverseBytes turns the big-endian output of RandomAccessFile into the
            // little-endian order WAV requires.
            fos.writeInt(Integer.reverseBytes(16)); // Subchunk1Size for PCM
            fos.writeShort(Short.reverseBytes((short) 1)); // AudioFormat, 1 = PCM
            fos.writeShort(Short.reverseBytes((short) (IN_CHANNELS == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1)));// Number of channels, 1 = mono. 2 = stereo
            fos.writeInt(Integer.reverseBytes(mSampleRate));// Sample rate
            // Byte rate is sampleRate times bytes per frame; at 8000 Hz mono 16-bit that is 16000.
            fos.writeInt(Integer.reverseBytes(mSampleRate * bytesPerFrame));// Byte rate
            fos.writeShort(Short.reverseBytes((short) bytesPerFrame)); // Block align
            fos.writeShort(Short.reverseBytes((short) (bytesPerFrame == 1 ? 8 : 16))); // Bits per sample, 8 or 16
            fos.writeBytes("data");
            fos.writeInt(Integer.reverseBytes(totalBytes));
            fos.close();
        } catch (IOException e) {
            Log.e(TAG, "run(): write header failed!");
            if(mCallback != null) {
                mCallback.onRecordError();
            }
            return;
        }
        Log.d(TAG, "run(): completed! Record file exists: " + new File(mRecFile).exists());
        if(mCallback != null) {
            mCallback.onRecordCompleted();
        }
    }
}
