package app.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Pausable countdown driven by message 1 on tickHandler. pausedRemaining > 0 means paused; 0 means
 * running or never started. tickHandler binds to the constructing thread's Looper, so instances
 * must be created on a Looper thread.
 */
public abstract class CountDownTimer {


    public long millisInFuture;
    public boolean autoStart;
    public long pausedRemaining;
    public final long countDownInterval;
    public long targetTime;
    public Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {
                final long millisLeft = getTimeLeft();

                if (millisLeft <= 0) {
                    cancelTicks();
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0)
                        delay += countDownInterval;

                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start} until the countdown is done and {@link #onFinish}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     * @param autoStart         Whether to automatically start when {@link #start} is called.
     */
    public CountDownTimer(long millisInFuture, long countDownInterval, boolean autoStart) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.autoStart = autoStart;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    public final void cancelTicks() {
        tickHandler.removeMessages(1);
    }

    /**
     * Start the countdown.
     */
    public synchronized final CountDownTimer start() {
        // A restart drops the pending tick of the previous run.
        cancelTicks();
        // A non-positive duration finishes at once and leaves the timer unpaused, so a later
        // resume does nothing.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            pausedRemaining = millisInFuture;
        }
        if (autoStart) {
            resume();
        }

        return this;
    }

    /**
     * Also true right after start without autoStart, since the full duration sits in
     * pausedRemaining.
     */
    public boolean isPaused() {
        return pausedRemaining > 0;
    }

    public void pause() {
        if (!isPaused()) {
            pausedRemaining = getTimeLeft();
            cancelTicks();
        }
    }

    public void resume() {
        if (isPaused()) {
            // Rebased on the current time, so paused time is not counted: 4000 ms left at pause
            // finishes 4000 ms after resume.
            targetTime = android.os.SystemClock.elapsedRealtime() + pausedRemaining;
            tickHandler.sendMessage(tickHandler.obtainMessage(1));
            // Cleared here so isPaused turns false and getTimeLeft switches to targetTime.
            pausedRemaining = 0;
        }
    }

    /**
     * Clamped to 0 once targetTime passes; before any resume targetTime is 0, so this returns 0.
     */
    public long getTimeLeft() {
        if (isPaused()) {
            return pausedRemaining;
        }
        long time = targetTime - android.os.SystemClock.elapsedRealtime();
        if (time < 0) {
            time = 0;
        }
        return time;
    }

}
