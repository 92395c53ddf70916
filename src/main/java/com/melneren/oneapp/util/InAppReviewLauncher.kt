/*
 * Shows the Play in-app review prompt when a launch is requested: it asks Play for review info,
 * starts the review flow with that info, and calls the optional completion callback once either
 * step has ended.
 */
package com.melneren.oneapp.util

import android.app.Activity
import app.launch.ActivityLaunchCallback
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

internal class InAppReviewLauncher : ActivityLaunchCallback {

    override fun launch(activity: Activity, onComplete: (() -> Unit)?) {
        val manager = ReviewManagerFactory.create(activity)

        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            launchReviewFlow(manager, activity, onComplete, it)
        }
    }

    private fun launchReviewFlow(
        manager: ReviewManager,
        activity: Activity,
        onComplete: (() -> Unit)?,
        it: Task<ReviewInfo>
    ) {
        if (it.isSuccessful) {
            val reviewInfo = it.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { invokeOnComplete(onComplete, it) }
        } else {
            // A failed request still invokes onComplete, so the caller carries on even when no
            // prompt can be shown.
            onComplete?.invoke()
        }
    }

    private fun invokeOnComplete(onComplete: (() -> Unit)?, task: Task<Void>) {
        onComplete?.invoke()
    }
}
