/*
 * Records the downlink side of a voice call on a background thread and saves each stretch of voice
 * activity as a numbered 16 kHz mono 16-bit WAV file. The constructor lists the sample directory
 * and empties the record directory. startVoiceRecog then runs run() on a new Thread, and
 * stopVoiceRecog clears _thread so the loop ends at its next check. Each outer pass reserves a
 * 44-byte header and records one voice segment, then writes the header or deletes the file if no
 * voice was heard. A failure calls onRecogError and ends the thread.
 */
package com.jalririx.call_test;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.logging.Log;

import java.io.File;
import java.io.RandomAccessFile;

public class VoiceRecogTask extends Thread
{
  private static final String TAG = VoiceRecogTask.class.getSimpleName();

  /**
   * Identity of the current recording thread; it is volatile so the loop sees a stop made from
   * another thread.
   */
  private volatile Thread _thread = null;
  private Callback mCallback = null;

  // wav file related
  private static final int IN_SOURCE = MediaRecorder.AudioSource.VOICE_DOWNLINK;
  private static final int IN_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
  /**
   * Used for both the AudioRecord and the WAV header, which keeps the two in step.
   */
  private static int mSampleRate = 16000;
  private static final int PCM_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

  private static final String RECORD_DIR   = "/sdcard/Android/data/com.jalririx.networkanalyzer/GETs/Record";
  private static final String RECORD_FILENAME = "record";
  private static final String SAMPLE_DIR   = "/sdcard/Android/data/com.jalririx.networkanalyzer/GETs/Sample";

  // constructor
  public VoiceRecogTask()
  {
    setupVoicePrint();
    clearRecordFolder();
  }

  private void setupVoicePrint()
  {
    try
    {
      File dir  = new File(SAMPLE_DIR);
      if(dir.isDirectory())
      {
        String[] children = dir.list();
        for (int i = 0; i < children.length; i++)
        {
          Log.d(TAG, "File Name: " + children[i]);

          String ext = children[i];
          if(ext.indexOf(".") > 0)
            ext.substring(0, ext.indexOf("."));


        }
      }
    }
    catch(Exception e)
    {
      // A failure while listing is recorded and swallowed, so construction still continues.
      Crashlytics.recordException(e);
      Log.e(TAG, "setupVoicePrint failure");
    }
  }

  private void clearRecordFolder()
  {
    // delete all previous recorded file
    File recordable = new File(RECORD_DIR);

    if (recordable.exists()) {
      if (recordable.isDirectory()) {
        // Deletes each direct child and keeps the directory itself; a plain file with that name is
        // replaced by a directory.
        File[] childFileList = recordable.listFiles();
        for (int i = 0; i < childFileList.length; i++) {
          childFileList[i].delete();
        }
      } else {
        recordable.delete();
        recordable.mkdirs();
      }
    } else {
      recordable.mkdirs();
    }
  }

  public void registerCallback(Callback cb)
  {
    mCallback = cb;
    Log.d(TAG, "registerCallback(): " + mCallback);
  }

  public void unregisterCallback(Callback cb)
  {
    if (cb == mCallback)
      mCallback = null;
    Log.d(TAG, "unregisterCallback(): " + mCallback);
  }

  public void startVoiceRecog()
  {
    // Starts only when no thread is recorded. After stopVoiceRecog a new call starts a second
    // thread, and the old one exits because it no longer matches _thread.
    if (_thread == null) {
      _thread = new Thread(this);
      Log.d(TAG, "startRecord(): " + _thread);
      _thread.start();
    }
  }

  public void stopVoiceRecog()
  {
    _thread = null;
    Log.d(TAG, "stopRecord(): " + _thread);
  }

  @Override
  public void run()
  {
    Thread thread = Thread.currentThread();
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

    int bufferSize = AudioRecord.getMinBufferSize(mSampleRate, IN_CHANNELS, PCM_ENCODING);
    int fileIndex = 0;

    // Each pass writes record<fileIndex>.wav. fileIndex also advances after a discarded file, so
    // the kept files can skip numbers.
    while (_thread == thread)
    {
      // wav file related
      boolean bFound = false;
      boolean bEnd = false;
      RandomAccessFile f = null;
      int nDataSize = 0;

      try
      {
        String strFileName = RECORD_DIR + '/' + RECORD_FILENAME + fileIndex + ".wav";
        f = new RandomAccessFile(strFileName, "rw");

        // The first 44 bytes stay zero until the segment ends, when the header overwrites them;
        // samples start at offset 44.
        f.setLength(44); // set empty header space
        f.seek(44);

        Log.d(TAG, "run(): init AudioRecord(" + IN_SOURCE + "," + mSampleRate + "," + IN_CHANNELS + "," + PCM_ENCODING + "," + bufferSize + ")");
        AudioRecord audioRecord = new AudioRecord(IN_SOURCE, mSampleRate, IN_CHANNELS, PCM_ENCODING, bufferSize);
        if(audioRecord.getState() != AudioRecord.STATE_INITIALIZED)
        {
          Log.e(TAG, "run(): Cannot init AudioRecord!");
          if (mCallback != null)
            mCallback.onRecogError();
          // Leaves the whole thread, not just this pass.
          break;
        }

        // start recording
        short[] buffer = new short[1024];
        int read = 0;
        byte[] tmpBuffer = null;

        audioRecord.startRecording();
        Log.d(TAG, "run(): record started");
        while (bEnd == false && _thread == thread) {
          read = audioRecord.read(buffer, 0, 1024);
          // A negative result is an error code; the chunk is skipped and the loop reads again.
          if (read >= 0) {
            int result = searchThreshold(buffer, read);

            if(result >= 0)
              bFound = true;

            // The first loud chunk is written whole, quiet samples included. The first later chunk
            // with no loud sample ends the segment and is itself not written.
            if(bFound && result == -1) // voice activity ended
              bEnd = true;

            if (bFound && !bEnd) {
              tmpBuffer = ShortToByte(buffer, read);
              f.write(tmpBuffer);
              nDataSize += tmpBuffer.length;
            }
          }
        }

        audioRecord.stop();
        audioRecord.release();
        Log.d(TAG, "run(): record stopped");

        // make wav file only for voice activity
        if (bFound)
        {
          // write wav file header
          Log.d(TAG, "run(): writing wav header ...");

          int subchunk1_size = 16;
          // 16000 samples/s × 1 channel × 2 bytes = 32000 bytes per second.
          int alaw_bytes_per_second = mSampleRate * 1 * 16 / 8;
          // The RIFF size leaves out its own 8-byte id and size field (44 − 8 = 36). Three
          // 1024-sample chunks give 6144 data bytes and a chunk size of 6180.
          int chunk_size = nDataSize + 36;
          int subchunk2_size = nDataSize;

          f.seek(0L);
          f.writeBytes("RIFF");
          // RandomAccessFile writes big-endian, so every number is byte-reversed into the
          // little-endian order WAV requires.
          f.writeInt(Integer.reverseBytes(chunk_size));
          f.writeBytes("WAVE");
          f.writeBytes("fmt ");
          f.writeInt(Integer.reverseBytes(subchunk1_size));
          f.writeShort(Short.reverseBytes((short) 1)); // WAV audio format 1(or 7(alaw))
          f.writeShort(Short.reverseBytes((short) 1)); // number of channels
          f.writeInt(Integer.reverseBytes(mSampleRate));
          f.writeInt(Integer.reverseBytes(alaw_bytes_per_second));
          // Block align: 1 channel × 2 bytes.
          f.writeShort(Short.reverseBytes((short) 2));
          f.writeShort(Short.reverseBytes((short) 16));
          f.writeBytes("data");
          f.writeInt(Integer.reverseBytes(subchunk2_size));
          f.close();
        }
        else
        {
          f.close();

          // discard file without voice activity
          File file = new File(strFileName);
          file.delete();
        }
        fileIndex++;
      }
      catch(Exception e)
      {
        Crashlytics.recordException(e);
        Log.e(TAG, "run(): voice recognition failed!");
        Log.e(TAG, e.getMessage());
        if (mCallback != null)
          mCallback.onRecogError();
        break;
      }
    }
  }

  /**
   * A sample counts as voice only when its magnitude is strictly greater than 10.
   */
  static private short threshold = 10;

  int searchThreshold(short[] arr, int length)
  {
    int i = 0;

    for (i = 0; i < length; i++)
    {
      if (arr[i] > threshold || arr[i] < -threshold)
        return i;
    }

    return -1; //not found
  }

  /**
   * Writes samples little-endian, low byte first: 0x1234 becomes 0x34, 0x12, and -2 (0xFFFE)
   * becomes 0xFE, 0xFF.
   */
  byte[] ShortToByte(short[] input, int elements)
  {
    byte[] buffer = new byte[elements * 2];

    int i = 0;
    int j = 0;

    while (i != elements)
    {
      buffer[j] = (byte) (input[i] & 0x00FF);
      buffer[j + 1] = (byte) ((input[i] & 0xFF00) >> 8);
      ++i;
      j += 2;
    }

    return buffer;
  }

  public interface Callback
  {
    public void onRecogCompleted(String text);
    public void onRecogError();
  }
}
