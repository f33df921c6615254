/*
 * Runs retry timers for a call test, with at most one java.util.Timer per Type. startTimer creates
 * the timer lazily and cancelTimer drops it, so a non-null field is what isActive reports as
 * running. Each scheduled TimerTaskRetry counts its firings against its retry limit and cancels
 * its own Type once the limit is passed. It then passes the event to the single registered
 * Callback on that timer's background thread. Eight types repeat at a fixed rate, while
 * TIMER_DELAY, TIMER_CALL_DURATION and TIMER_PENDING fire once after their delay.
 */
package com.jalririx.call_test;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class InCallTimer
{
  private static final String TAG = InCallTimer.class.getSimpleName();

  // timer type definition
  public enum Type
  {
    /**
     * Each constant needs a case in startTimer, cancelTimer and isActive; without one the type is
     * never scheduled and always reads as inactive.
     */
    TIMER_POLL,
    TIMER_READY,
    TIMER_ACTIVE,
    TIMER_PLAY_READY,
    TIMER_STOP,
    TIMER_FILE_READY,
    TIMER_DONE,
    TIMER_SWITCH,
    TIMER_DELAY,
    TIMER_CALL_DURATION,
    TIMER_PENDING
  }

  // callback interface
  public interface Callback
  {
    /**
     * Runs on the timer thread on every firing. max_reached is true only on the last call, and by
     * then the Type is already cancelled, so the callback may restart it at once.
     */
    public void onTimerTrigger(TimerTaskRetry task, Type type, boolean max_reached);
  }

  /**
   * timer task class
   */
  public class TimerTaskRetry extends TimerTask
  {
    private Type mType;
    private int mMaxRetry;
    /**
     * Firings are counted only while a callback is registered; with none, run() neither counts nor
     * cancels.
     */
    private int mRetry = 0;   // current retry count

    public TimerTaskRetry(Type type, int retry)
    {
      mType = type;
      // A retry of -1 repeats until cancelled. Otherwise the task fires retry+1 times: with retry
      // 3, calls one to three get max_reached false and the fourth gets true.
      mMaxRetry = retry;
    }

    public void reset()
    {
      // Lets a running task, e.g. from inside onTimerTrigger, start a fresh set of retries.
      mRetry = 0;
    }

    @Override
    public void run()
    {
      if (mCallback != null)
      {
        boolean max_reached = false;

        // -1: retry forever
        if (mMaxRetry != -1)
        {
          // Because of the pre-increment, retry 0 reaches the limit on the first firing. A
          // one-shot Type started with a larger retry fires once and stays active until
          // cancelTimer is called.
          if (++mRetry > mMaxRetry)
            max_reached = true;

          // cancel itself
          if (max_reached)
            cancelTimer(mType);
        }

        mCallback.onTimerTrigger(this, mType, max_reached);
      }
    }
  }

  // internal data members
  private Callback mCallback = null;

  /**
   * One Timer per Type, and null means not running. Timer.cancel leaves a Timer unusable, so
   * cancelTimer nulls the field and the next start builds a fresh one.
   */
  private Timer mReady = null;
  private Timer mActive = null;
  private Timer mPlayReady = null;
  private Timer mStop = null;
  private Timer mFileReady = null;
  private Timer mDone = null;
  private Timer mSwitch = null;
  private Timer mPoll = null;
  private Timer mCallDuration = null;
  private Timer mDelay = null;
  private Timer mPending = null;


  // constructor
  public InCallTimer()
  {
  }

  // methods for interface
  public void registerCallback(Callback cb)
  {
    mCallback = cb;
    Log.d(TAG, "registerCallback(): " + mCallback);
  }

  public void unregisterCallback(Callback cb)
  {
    // Only the currently registered instance is removed; passing any other callback changes
    // nothing.
    if (cb == mCallback)
      mCallback = null;
    Log.d(TAG, "unregisterCallback(): " + mCallback);
  }

  /**
   * Delay and period are in milliseconds, and period is ignored for the one-shot types. An already
   * running Type is left as it is, not rescheduled, so to change its timing or retry limit call
   * cancelTimer first.
   */
  public void startTimer(Type type, int retry, long delay, long period)
  {
    // check whether timer is already active
    if (isActive(type))
    {
      Log.d(TAG, "startTimer(): " + type.name() + " is already active!");
      return;
    }

    Log.d(TAG, "startTimer(): " + type.name() + " delay: " + delay + " period: " + period + " retry: " + retry);

    switch (type)
    {
      case TIMER_POLL:
        if (mPoll == null)
          mPoll = new Timer();
        // Fixed-rate scheduling catches up on missed periods by firing in quick succession, and
        // each of those firings counts as a retry.
        mPoll.scheduleAtFixedRate(new TimerTaskRetry(type, retry), delay, period);
        break;
      case TIMER_READY:
        if (mReady == null)
          mReady = new Timer();
        mReady.scheduleAtFixedRate(new TimerTaskRetry(type, retry), delay, period);
        break;
      case TIMER_ACTIVE:
        if (mActive == null)
          mActive = new Timer();
        mActive.scheduleAtFixedRate(new TimerTaskRetry(type, retry), delay, period);
        break;
      case TIMER_PLAY_READY:
        if (mPlayReady == null)
          mPlayReady = new Timer();
        mPlayReady.scheduleAtFixedRate(new TimerTaskRetry(type, retry), delay, period);
        break;
      case TIMER_STOP:
        if (mStop == null)
          mStop = new Timer();
        mStop.scheduleAtFixedRate(new TimerTaskRetry(type, retry), delay, period);
        break;
      case TIMER_FILE_READY:
        if (mFileReady == null)
          mFileReady = new Timer();
        mFileReady.scheduleAtFixedRate(new TimerTaskRetry(type, retry), delay, period);
        break;
      case TIMER_DONE:
        if (mDone == null)
          mDone = new Timer();
        mDone.scheduleAtFixedRate(new TimerTaskRetry(type, retry), delay, period);
        break;
      case TIMER_SWITCH:
        if (mSwitch == null)
          mSwitch = new Timer();
        mSwitch.scheduleAtFixedRate(new TimerTaskRetry(type, retry), delay, period);
        break;
      // one-shot timers
      case TIMER_DELAY:
        if (mDelay == null)
          mDelay = new Timer();
        mDelay.schedule(new TimerTaskRetry(type, retry), delay);
        break;
      case TIMER_CALL_DURATION:
        if (mCallDuration == null)
          mCallDuration = new Timer();
        mCallDuration.schedule(new TimerTaskRetry(type, retry), delay);
          break;
      case TIMER_PENDING:
          if (mPending == null)
              mPending = new Timer();
          mPending.schedule(new TimerTaskRetry(type, retry), delay);
          break;
    }
  }

  /**
   * Also called from TimerTaskRetry.run on the timer's own thread; java.util.Timer allows this,
   * and the current firing still completes. For an inactive Type it returns without effect.
   */
  public void cancelTimer(Type type)
  {
    if (!isActive(type))
      return;

    Log.d(TAG, "cancelTimer(): " + type.name());

    switch(type)
    {
      case TIMER_POLL:
        if (mPoll != null)
        {
          mPoll.cancel();
          mPoll = null;
        }
        break;
      case TIMER_READY:
        if (mReady != null)
        {
          mReady.cancel();
          mReady = null;
        }
        break;
      case TIMER_ACTIVE:
        if (mActive != null)
        {
          mActive.cancel();
          mActive = null;
        }
        break;
      case TIMER_PLAY_READY:
        if (mPlayReady != null)
        {
          mPlayReady.cancel();
          mPlayReady = null;
        }
        break;
      case TIMER_STOP:
        if (mStop != null)
        {
          mStop.cancel();
          mStop = null;
        }
        break;
      case TIMER_FILE_READY:
        if (mFileReady != null)
        {
          mFileReady.cancel();
          mFileReady = null;
        }
        break;
      case TIMER_DONE:
        if (mDone != null)
        {
          mDone.cancel();
          mDone = null;
        }
        break;
      case TIMER_SWITCH:
        if (mSwitch != null)
        {
          mSwitch.cancel();
          mSwitch = null;
        }
        break;
      // one-shot timers
      case TIMER_DELAY:
        if (mDelay != null)
        {
          mDelay.cancel();
          mDelay = null;
        }
        break;
      case TIMER_CALL_DURATION:
        if (mCallDuration != null)
        {
          mCallDuration.cancel();
          mCallDuration = null;
        }
        break;
      case TIMER_PENDING:
          if (mPending != null)
          {
              mPending.cancel();
              mPending = null;
          }
          break;
    }
  }

  public boolean isActive(Type type)
  {
    switch(type)
    {
      case TIMER_POLL:
        return mPoll == null ? false : true;
      case TIMER_READY:
        return mReady == null ? false : true;
      case TIMER_ACTIVE:
        return mActive == null ? false : true;
      case TIMER_PLAY_READY:
        return mPlayReady == null ? false : true;
      case TIMER_STOP:
        return mStop == null ? false : true;
      case TIMER_FILE_READY:
        return mFileReady == null ? false : true;
      case TIMER_DONE:
        return mDone == null ? false : true;
      case TIMER_SWITCH:
        return mSwitch == null ? false : true;
      // one-shot timers
      case TIMER_DELAY:
        return mDelay == null ? false : true;
      case TIMER_CALL_DURATION:
        return mCallDuration == null ? false : true;
        case TIMER_PENDING:
            return mPending == null ? false : true;
    }
    return false;
  }

  public void cancelAllTimer()
  {
    for (Type type : Type.values())
    {
      cancelTimer(type);
    }
  }

  /**
   * Only seven types get a short name. TIMER_POLL, TIMER_DELAY, TIMER_CALL_DURATION and
   * TIMER_PENDING give UNKNOWN, unlike the type.name() used in the log lines.
   */
  public static String getName(Type type)
  {
    String name = "UNKNOWN";

    switch (type)
    {
      case TIMER_READY:
        name = "READY";
        break;
      case TIMER_ACTIVE:
        name = "ACTIVE";
        break;
      case TIMER_PLAY_READY:
        name = "PLAY_READY";
        break;
      case TIMER_STOP:
        name = "STOP";
        break;
      case TIMER_FILE_READY:
        name = "FILE_READY";
        break;
      case TIMER_DONE:
        name = "DONE";
        break;
      case TIMER_SWITCH:
        name = "SWITCH";
        break;
    }

    return name;
  }
}
