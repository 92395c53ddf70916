/*
 * Contract for a launch from an Activity; the completion callback is nullable and may be omitted.
 */
package app.launch

import android.app.Activity

interface ActivityLaunchCallback {
    fun launch(activity: Activity, onComplete: (() -> Unit)?)
}
