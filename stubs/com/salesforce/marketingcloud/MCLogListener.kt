// Stand-in for the Salesforce Marketing Cloud SDK: receiver of the SDK's log lines (the stand-in writes none).
package com.salesforce.marketingcloud

interface MCLogListener {
    fun out(level: Int, tag: String, message: String, throwable: Throwable?)

    /** Passes log lines on to Logcat. */
    class AndroidLogListener : MCLogListener {
        override fun out(level: Int, tag: String, message: String, throwable: Throwable?) {
            android.util.Log.println(level, tag, message + (throwable?.let { "\n" + android.util.Log.getStackTraceString(it) } ?: ""))
        }
    }
}
