/*
 * Provides setTimeout to a V8 runtime by scheduling callbacks on the shared EventLoop, which must
 * already be started or posting throws. Each call turns its delay into an absolute uptime, posts
 * the callback and returns the next id from a counter shared by all calls, starting at 1.
 */
package runtime;

import android.os.SystemClock;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;

import io.raltato.internal.V8Helper;

public class TimerBridge {

  public static void register(final V8 runtime, Logger2 logger) {
    final int[] counter = new int[]{1};
    JavaCallback setTimeout = (receiver, parameters) -> scheduleTimeout(runtime, logger, counter, receiver, parameters);
    runtime.registerJavaMethod(setTimeout, "setTimeout");
  }

  private static Object scheduleTimeout(
    final V8 runtime,
    Logger2 logger,
    int[] counter,
    V8Object receiver,
    V8Array parameters
  ) {
    final V8Function callback = (V8Function) parameters.getObject(0);
    // A missing delay counts as 0; delay 50 at uptime 1000 schedules at 1050.
    final long delay = V8Helper.getIntegerOr(parameters, 1, 0);
    long at = SystemClock.uptimeMillis() + delay;

    EventLoop.getInstance().postDelayed(runtime, () -> {
      runCallback(callback, runtime, logger);
    }, at);

    return counter[0]++;
  }

  private static void runCallback(V8Function callback, V8 runtime, Logger2 logger) {
    try {
      // Runs with a null receiver; the handle is released afterwards even on failure.
      callback.call(runtime, null);
    } catch (Exception e) {
      logger.logException("Error while executing JavaScript function on setTimeout", e);
    } finally {
      callback.release();
    }
  }
}
