// Stand-in for the Datadog Android SDK (1.x API): the error for an unresponsive main thread, carrying that thread's stack.
package com.datadog.android.rum.internal.anr

class ANRException(thread: Thread) : Exception("Application Not Responding") {
    init {
        stackTrace = thread.stackTrace
    }
}
