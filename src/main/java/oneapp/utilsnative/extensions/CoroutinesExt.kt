package oneapp.utilsnative.extensions

import job.JobTracker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registers this job with the given [JobTracker].
 *
 * @param disposable The [JobTracker] instance to track the job.
 */
fun Job.addTo(disposable: JobTracker) {
    disposable.track(this)
}

/**
 * Awaits this deferred in [GlobalScope] and passes its result to [action].
 */
fun <T> Deferred<T>.takeInAction(action: (T) -> Unit) {
    // The Job is discarded and unscoped, so nothing can cancel this wait.
    GlobalScope.launch {
        val result = await()
        // Runs on Dispatchers.Default, not the caller's thread.
        action(result)
    }
}
