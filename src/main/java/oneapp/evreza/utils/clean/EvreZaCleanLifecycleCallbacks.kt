/*
 * Counts the activities that are between their start and stop stages. When an activity is about to
 * be destroyed while that count is zero, it reloads the persona list from the EvreZa service in
 * the background. The count rises in onActivityPreStarted and falls in onActivityPreStopped, and
 * onActivityPreDestroyed only reads it.
 */
package oneapp.evreza.utils.clean

import android.app.Activity
import android.os.Bundle
import evreza.aggregator.EvreZaService as EvreZaRepository
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent as DependencyComponent
import app.util4.AnalyticsTracker.noOp

internal class EvreZaCleanLifecycleCallbacks(
  private val evreZaRepository: Lazy<EvreZaRepository>,
) : CleanLifecycleCallbacks, DependencyComponent {

  // Number of activities that are currently started
  private val activeCount = AtomicInteger()

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    noOp()
  }

  override fun onActivityStarted(activity: Activity) {
    noOp()
  }

  override fun onActivityResumed(activity: Activity) {
    noOp()
  }

  override fun onActivityPaused(activity: Activity) {
    noOp()
  }

  override fun onActivityStopped(activity: Activity) {
    noOp()
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    noOp()
  }

  override fun onActivityDestroyed(activity: Activity) {
    noOp()
  }

  override fun onActivityPreStarted(activity: Activity) {
    super.onActivityPreStarted(activity)
    activeCount.incrementAndGet()
  }

  @OptIn(DelicateCoroutinesApi::class)
  override fun onActivityPreDestroyed(activity: Activity) {
    super.onActivityPreDestroyed(activity)
    // An activity is stopped before it is destroyed. With a single activity, the count goes 0, 1,
    // 0 and the reload runs. If another activity has started in the meantime, the count stays at 1
    // and nothing is loaded.
    if (activeCount.get() == 0) {
      // GlobalScope lets the load outlive the activity, and the Lazy repository is first resolved
      // here.
      GlobalScope.launch {
        evreZaRepository.value.loadPersonaList()
      }
    }
  }

  override fun onActivityPreStopped(activity: Activity) {
    super.onActivityPreStopped(activity)
    activeCount.decrementAndGet()
  }
}
