/*
 * Stores the first LiveData value in result, releases the latch, then detaches from liveData; all
 * three lateinit fields must be set before any emission.
 */
package com.melneren.oneapp.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class GetOrAwaitValueObserver : Observer<Any> {
    lateinit var result: Ref.ObjectRef<Any?>
    lateinit var latch: CountDownLatch
    lateinit var liveData: LiveData<Any>

    override fun onChanged(value: Any) {
        result.element = value
        latch.countDown()
        liveData.removeObserver(this)
    }
}
