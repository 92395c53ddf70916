/*
 * Contract for handing coroutine jobs to a tracker that manages their lifetime.
 */
package job

import kotlinx.coroutines.Job

interface JobTracker {

    fun track(job: Job)
}
