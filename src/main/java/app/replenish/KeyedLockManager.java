/*
 * Hands out fair reentrant locks keyed by upper-cased operation name, plus a one-permit semaphore
 * whose release can first notify registered listeners. lock2 creates a name's lock on first use.
 * unlock2 must be called by the thread holding that lock.
 */
package app.replenish;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLockManager {

  public final Semaphore gate = new Semaphore(1);
  public final ArrayList<ReleaseListener> listeners = new ArrayList<>();
  public final ArrayList<Object> waiters = new ArrayList<>();

  public final ConcurrentHashMap<String, Lock> locks = new ConcurrentHashMap<>();

  public interface ReleaseListener {

    void onReleased(Throwable error);

  }

  /**
   * Listeners receive the error before the permit is returned, so they run while the gate is still
   * held.
   */
  public final void release(Throwable error, boolean notify) {
    if (notify) {
      // iterate over a copy and then remove those listeners so each is called only once
      ArrayList<ReleaseListener> scanListeners = new ArrayList<>(listeners);
      for (ReleaseListener listener : scanListeners) {
        listener.onReleased(error);
      }
      listeners.removeAll(scanListeners);
    }
    gate.release();
  }

  public final void releaseAll() {
    release(null, true);
  }

  /**
   * Upper-casing makes names that differ only in case share one lock; an unknown name is ignored
   * instead of creating a lock.
   */
  public final void unlock2(String op) {
    if (locks.containsKey(op.toUpperCase())) {
      Lock lock = locks.get(op.toUpperCase());
      lock.unlock();
    }
  }

  public final void lock2(String op) {
    // computeIfAbsent creates the lock atomically so concurrent callers get the same instance; the
    // fair flag grants it in arrival order.
    Lock lock = locks.computeIfAbsent(op.toUpperCase(), k -> new ReentrantLock(true));
    lock.lock();
  }

}
