/*
 * Schedules TasksAfterLoginWorker as a one-off background job each time refresh is called, using a
 * work repository with a fixed unique name.
 */
package oneapp.framework.afterlogintasks

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.context.CoroutineDispatchers
import app.usecase.Refreshable
import app.work.WorkRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oneapp.framework.work.worker.TasksAfterLoginWorker

class AfterLoginTasksService(
  private val coroutineContextProvider: CoroutineDispatchers,
  private val workManager: WorkRepository<OneTimeWorkRequest, ExistingWorkPolicy, Data>): Refreshable {

  override fun refresh() {
    // The CONNECTED constraint holds the worker back until a network connection is available.
    val workRequest = OneTimeWorkRequest.Builder(TasksAfterLoginWorker::class.java)
      .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
      .build()
    // Enqueueing runs on the IO dispatcher in GlobalScope, so refresh returns at once and the job
    // is not bound to any caller's lifecycle.
    GlobalScope.launch(coroutineContextProvider.ioContext){
      // With KEEP, a job already pending or running under this name stays in place, so repeated
      // refresh calls do not stack duplicate runs.
      workManager.enqueueWork("TasksAfterLoginWorker", workRequest, ExistingWorkPolicy.KEEP)
    }.start()
  }
}
