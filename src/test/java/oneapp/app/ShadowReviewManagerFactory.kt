package oneapp.app

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the Play Store's in-app review service in the tests (robolectric.properties registers it for every
 * test). The review service is an outside host: the served review library (com.google.android.play:review) binds the
 * Play Store app, which a test device does not have, and the app makes its manager itself
 * ([ReviewManagerFactory.create]), so nothing can hand one in. Only that factory is replaced: it hands out the
 * library's own [FakeReviewManager], which answers a review request and a launched flow as the store does; the screens
 * the flow was launched on are kept in [launched], as the store would show its review card over them.
 */
@Implements(ReviewManagerFactory::class)
class ShadowReviewManagerFactory {

    companion object {
        /** The screens the app launched the review flow on, oldest first. */
        val launched = mutableListOf<Activity>()

        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = object : FakeReviewManager(context) {
            override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> =
                super.launchReviewFlow(activity, info).also { launched += activity }
        }
    }
}
