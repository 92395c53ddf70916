/*
 * Each override hands log a fixed step word, so every lifecycle step of every activity becomes one
 * debug line.
 */
package callbacks

import android.app.Activity
import android.os.Bundle
import oneapp.utilsnative.extensions.logDebug

/**
 * The activity lifecycle callbacks of the Application: each activity's lifecycle step goes to the debug log.
 */
class LoggingActivityCallbacks : ActivityCallbacks {

    private fun log(activity: Activity, step: String) {
        // The message is the activity's simple class name and the step, e.g. "MainActivity
        // resumed"; the call is made on the ActivityCallbacks class, not this one.
        ActivityCallbacks::class.java.logDebug("${activity.javaClass.simpleName} $step")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")

    override fun onActivityStarted(activity: Activity) = log(activity, "started")

    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")

    override fun onActivityPaused(activity: Activity) = log(activity, "paused")

    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "saved its state")

    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")
}
