/*
 * Runs a Runnable on the Android main thread, immediately or after a delay.
 */
package com.zenrevo.cdblesdk.internal.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val cachedExecutor: ExecutorService = Executors.newCachedThreadPool()

private val singleExecutor: ExecutorService = Executors.newSingleThreadExecutor()

internal fun postDelayed2(r: Runnable, delayMillis: Long) {
    // A new Handler is created per call; the delay counts from the moment of posting.
    Handler(Looper.getMainLooper()).postDelayed(r, delayMillis)
}

internal fun post2(r: Runnable) {
    Handler(Looper.getMainLooper()).post(r)
}
