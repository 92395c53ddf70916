/*
 * Reports a screen view each time an observed lifecycle owner resumes. reportScreen stores the
 * screen-data supplier and registers this object as a lifecycle observer. onStateChanged then logs
 * through the injected RegionalSettings tracker on ON_RESUME.
 */
package oneapp.framework.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsScreenData
import analytics3.RegionalSettings
import analytics3.ScreenAnalytics
import app.crashlytics2.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Deprecated(message = "just for deprecated fragments")
class AnalyticsLoggerImpl : KoinComponent, ScreenAnalytics, LifecycleEventObserver {
  private val tracker: RegionalSettings by inject()
  private val logger: Logger2 by inject()

  /**
   * Set before addObserver, so the first callback always finds it. Each later reportScreen call
   * replaces it for every owner this instance observes.
   */
  private lateinit var analyticsScreenData: (() -> AnalyticsScreenData)

  override fun reportScreen(owner: Any, analyticsScreenData: () -> AnalyticsScreenData) {
    if (owner is LifecycleOwner) {
      this.analyticsScreenData = analyticsScreenData
      owner.lifecycle.addObserver(this)
    }
    else {
      // A non-lifecycle owner is only logged as an exception, and its screen is never reported.
      logger.logException(error = Exception("Object passed to Analytics logger is not LifecycleOwner"))
    }
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // When the tracker is disabled, this resume is not logged, but the flag is switched on so that
    // the next resume is.
    if (event == Lifecycle.Event.ON_RESUME) {
      if (tracker.isEnabled()) {
        tracker.logScreen(analyticsScreenData())
      }
      else {
        tracker.setFlag(true) //first log is lost, setting that we are in foreground now
      }
    }
  }
}
