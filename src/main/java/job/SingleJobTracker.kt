/*
 * Keeps at most one coroutine job, and tracking a new one cancels the previous job first.
 */
package job

import kotlinx.coroutines.Job

class SingleJobTracker : JobTracker {

    private var activeJob: Job? = null

    override fun track(job: Job) {
        cancelActive()
        activeJob = job
    }

    fun cancelActive() {
        activeJob?.cancel()
    }
}
