package com.eclipsesource.v8;

/**
 * Stand-in for J2V8's locker (see V8): the runtime belongs to one thread at a time; the thread that
 * creates it holds it until it releases it.
 */
public class V8Locker {

    private Thread owner = Thread.currentThread();

    public synchronized boolean tryAcquire() {
        if (owner != null && owner != Thread.currentThread()) {
            return false;
        }
        owner = Thread.currentThread();
        return true;
    }

    public synchronized void release() {
        if (owner == Thread.currentThread()) {
            owner = null;
        }
    }

    public synchronized boolean hasLock() {
        return owner == Thread.currentThread();
    }
}
