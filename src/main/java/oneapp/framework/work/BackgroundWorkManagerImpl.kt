/*
 * WorkManager unique work is adapted to WorkRepository. enqueueWork submits a one-time request
 * under a unique name and suspends only until WorkManager reports the enqueue outcome, not until
 * the work finishes. observeWork turns the LiveData of WorkInfos for that name into a Flow of
 * WorkResult. A failed run's output data is read through the "errorClassName" and "errorClassJson"
 * keys and rebuilt into a typed error, and "emitTimeKey" chooses which finished run is reported.
 */
package oneapp.framework.work

import androidx.lifecycle.asFlow
import androidx.work.Data
import androidx.work.DirectExecutor
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.work.WorkRepository
import app.work.WorkResult
import json.GsonDomain
import json.fromJson
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.suspendCancellableCoroutine
import oneapp.utilsnative.api.errors.BadRequestError
import oneapp.utilsnative.api.errors.CertificatePinningError
import oneapp.utilsnative.api.errors.ConflictError
import oneapp.utilsnative.api.errors.ForbiddenError
import oneapp.utilsnative.api.errors.LoginRequiredError
import oneapp.utilsnative.api.errors.NoContentError
import oneapp.utilsnative.api.errors.NoInternetConnectionError
import oneapp.utilsnative.api.errors.NotFoundError
import oneapp.utilsnative.api.errors.PreconditionFailedError
import oneapp.utilsnative.api.errors.ServerError
import oneapp.utilsnative.api.errors.TooManyRequestsError
import oneapp.utilsnative.api.errors.UnauthorizedError
import oneapp.utilsnative.api.errors.UnprocessableEntityError

class BackgroundWorkManagerImpl(
    private val workManager: WorkManager,
    private val gsonDomain: GsonDomain
): WorkRepository<OneTimeWorkRequest, ExistingWorkPolicy, Data> {

    /**
     * The simple class name picks one of the listed error classes. An unknown name, or null json,
     * leaves a plain Exception whose message is the raw json.
     */
    private fun errorFromJson(errorClassName: String, json: String?): Throwable {
        var error: Throwable = Exception(json)
        val errorClass = when (errorClassName) {
            LoginRequiredError::class.java.simpleName -> LoginRequiredError::class.java
            NoInternetConnectionError::class.java.simpleName -> NoInternetConnectionError::class.java
            CertificatePinningError::class.java.simpleName -> CertificatePinningError::class.java
            BadRequestError::class.java.simpleName -> BadRequestError::class.java
            ConflictError::class.java.simpleName -> ConflictError::class.java
            ForbiddenError::class.java.simpleName -> ForbiddenError::class.java
            NoContentError::class.java.simpleName -> NoContentError::class.java
            NotFoundError::class.java.simpleName -> NotFoundError::class.java
            PreconditionFailedError::class.java.simpleName -> PreconditionFailedError::class.java
            ServerError::class.java.simpleName -> ServerError::class.java
            TooManyRequestsError::class.java.simpleName -> TooManyRequestsError::class.java
            UnauthorizedError::class.java.simpleName -> UnauthorizedError::class.java
            UnprocessableEntityError::class.java.simpleName -> UnprocessableEntityError::class.java
            else -> null
        }
        // If parsing throws or returns null, the plain Exception fallback is kept.
        if (errorClass != null && json != null) {
            try {
                error = json.fromJson(gsonDomain, errorClass) ?: error
            } catch (_: Exception) {
                // ignored
            }
        }
        return error
    }

    /**
     * Checks run in this order: any unfinished info gives loading, then an empty list gives
     * isEmpty, then the finished info with the largest emitTimeKey wins, where a missing key
     * counts as 0. For example, emit times 100 and 200 select the 200 run.
     */
    private fun resultFromWorkInfos(workInfos: List<WorkInfo>): WorkResult<Data> {
        val isRunning = workInfos.any { !it.state.isFinished }
        val finishedWorkInfos = workInfos.filter { it.state.isFinished }
        val latestFinishedWorkInfo = finishedWorkInfos.maxByOrNull { it.outputData.getLong("emitTimeKey", 0) }

        return when {
            isRunning -> WorkResult(isLoading = true)
            workInfos.isEmpty() -> WorkResult(isEmpty = true)
            latestFinishedWorkInfo == null -> WorkResult(isLoading = false)
            else -> {
                when (latestFinishedWorkInfo.state) {
                    WorkInfo.State.SUCCEEDED -> WorkResult(data = latestFinishedWorkInfo.outputData)
                    WorkInfo.State.FAILED -> {
                        val errorJson = latestFinishedWorkInfo.outputData.getString("errorClassJson")
                        val errorClassName = latestFinishedWorkInfo.outputData.getString("errorClassName")
                        // When no errorClassName was written, the result carries a null error.
                        val errorClass = if (errorClassName != null) { errorFromJson(errorClassName, errorJson) } else null
                        WorkResult(error = errorClass)
                    }
                    // Cancelled work is reported as an InterruptedException.
                    WorkInfo.State.CANCELLED -> WorkResult(error = InterruptedException())
                    // These states are listed so the when covers every State, but only finished
                    // infos reach this branch.
                    WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED -> WorkResult(isLoading = true)
                }
            }
        }
    }

    /**
     * Every LiveData change is mapped, and mapLatest drops an unfinished mapping when a newer list
     * arrives.
     */
    override fun observeWork(workName: String): Flow<WorkResult<Data>> {
        return workManager
            .getWorkInfosForUniqueWorkLiveData(workName)
            .asFlow()
            .mapLatest(::resultFromWorkInfos)
    }

    override suspend fun enqueueWork(workName: String, request: OneTimeWorkRequest, existingWorkPolicy: ExistingWorkPolicy): Boolean {
        val future = workManager.enqueueUniqueWork(workName, existingWorkPolicy, request).result
        // If the enqueue already completed, get returns at once, and a failure is rethrown as its
        // underlying cause.
        if (future.isDone) {
            try {
                future.get()
            } catch (e: ExecutionException) {
                throw e.cause ?: e
            }
        } else {
            // Otherwise the coroutine suspends until the listener resumes it, and cancelling the
            // coroutine cancels the future without interrupting it.
            suspendCancellableCoroutine<Any?> {
                future.addListener(FutureCompletionListener(it, future), DirectExecutor.INSTANCE)
                it.invokeOnCancellation { future.cancel(false) }
            }
        }
        // Success is always reported as true, because failures leave this function as exceptions.
        return true
    }

}
