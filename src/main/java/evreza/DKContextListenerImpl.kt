/*
 * ContextHandler for Android Context whose handling of any context amounts to a single
 * AnalyticsTracker.track() call.
 */
package evreza

import android.content.Context
import app.util4.AnalyticsTracker
import app.evreza.ContextHandler
import app.info.AppInfoSource

class DKContextListenerImpl(applicationManager: AppInfoSource) : ContextHandler<Context> {

    override fun handle(context: Context) {
        AnalyticsTracker.track()
    }
}
