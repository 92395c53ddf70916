package runtime;

import android.os.Handler;
import android.os.Looper;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Locker;

/**
 * Event Loop for scheduling side effects. Should look familiar if you've used Node.js
 */
public class EventLoop {

  private static EventLoop instance;
  private LoopThread loopThread;
  private boolean stopped = false;

  private EventLoop() {
  }

  /**
   * Lazily creates the single instance. The loop still has to be started with start3.
   */
  public static EventLoop getInstance() {
    if (instance == null) {
      instance = new EventLoop();
    }

    return instance;
  }

  private void runLocked(V8 runtime, Runnable runnable) {
    V8Locker locker = runtime.getLocker();
    try {
      // If another thread holds the runtime lock, the work is re-queued at the back of the loop
      // instead of blocking the loop thread.
      if (!locker.tryAcquire()) {
        post(runtime, runnable);
      } else {
        runnable.run();
      }
    } finally {
      // Releases the lock only when this call took it, which also covers the re-post path.
      if (locker.hasLock()) {
        locker.release();
      }
    }
  }

  private Runnable wrap(V8 runtime, Runnable runnable) {
    return () -> runLocked(runtime, runnable);
  }

  /**
   * Post a runnable on the thread
   * @param runtime The JavaScript runtime
   * @param runnable A side effect to run
   */
  public void post(V8 runtime, Runnable runnable) {
    if (stopped) {
      throw new IllegalStateException("Loop has already been stopped");
    } else if (loopThread == null || loopThread.handler == null) {
      throw new IllegalStateException("Loop has not started yet");
    }

    loopThread.handler.post(wrap(runtime, runnable));
  }

  /**
   * Post a runnable on the thread to run at a given time
   * @param runtime The JavaScript runtime
   * @param runnable a side effect to run
   * @param delay uptime in milliseconds at which to run, at least 4
   */
  public void postDelayed(V8 runtime, Runnable runnable, long delay) {
    if (stopped) {
      return;
    } else if (loopThread == null || loopThread.handler == null) {
      throw new IllegalStateException("Loop has not started yet");
    }

    // Times of 4 or less are raised to 4. As an uptime, that is already past, so the work runs as
    // soon as the loop reaches it.
    long delayTime = (4L >= delay) ? 4L : delay;
    loopThread.handler.postAtTime(wrap(runtime, runnable), delayTime);
  }

  /**
   * Start the event loop thread
   */
  public void start3() {
    if (loopThread != null) {
      return;
    }

    loopThread = new LoopThread();
    Thread thread = new Thread(loopThread, "CljsEventLoop");
    // The handler is created on the new thread, so post and postDelayed can still throw "not
    // started" right after this returns.
    thread.start();
    stopped = false;
  }

  private class LoopThread implements Runnable {
    private Looper looper;
    private Handler handler;

    LoopThread() {
    }

    public void run() {
      Looper.prepare();
      looper = Looper.myLooper();
      // Binds to the looper prepared above. Looper.loop then blocks this thread for the life of
      // the loop.
      handler = new Handler();

      Looper.loop();
    }
  }
}
