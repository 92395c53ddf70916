/*
 * Runs a background job that asks the repository to sync all keys, then stays suspended until the
 * outcome arrives as a SYNC_ALL_KEYS event from the local event handler. loadSource starts the
 * sync. Only if that call returns Resource.Success does it register a one-off receiver and start a
 * one-minute timeout coroutine. Whichever of the two finishes first cancels the other, unregisters
 * the receiver and resumes the suspension. processResult packs the resulting Boolean into the
 * worker's output Data.
 */
package oneapp.framework.work.worker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.WorkerParameters
import app.context.CoroutineDispatchers
import app.data.evreza.EvreZaPersonaRepository
import app.evreza.EvreZaFileLogger
import events.EventHandler
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.exceptions.TimeoutException
import oneapp.domain.internal.exceptions.evreza.EvreZaSyncAllKeysFailedException
import oneapp.framework.work.BaseWorker
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.logInfo

class EvreZaSyncAllKeysWorker(
    context: Context,
    workerParameters: WorkerParameters,
    contextProvider: CoroutineDispatchers,
    private val localEventsManager: EventHandler,
    private val evreZaSDKSource: EvreZaPersonaRepository,
    private val dkFileLogger: EvreZaFileLogger,
) : BaseWorker<Boolean>(context, workerParameters, contextProvider) {
    /**
     * Handle of the timeout coroutine, held in a field so both the timeout itself and the event
     * receiver can cancel it through cancelJob; it stays null until a successful sync start
     * launches it.
     */
    private var job: Job? = null
    private val scope = CoroutineScope(contextProvider.ioContext)

    override suspend fun loadSource(): Resource<Boolean> {
        dkFileLogger.logD(EvreZaSyncAllKeysWorker::class.java,"DKLog start syncAllKeys work" , true)
        val result = evreZaSDKSource.syncAllKeys()
        // Shared by the timeout coroutine and the event receiver so that either side can
        // unregister the listener; it is pointed at the receiver before registration.
        var receiver : EventHandler.Receiver? = null
        // Suspends until the first of three paths resumes: a rejected sync start, the result event
        // or the timeout; the cont.isActive checks stop a second resume when the event and the
        // timeout race.
        return suspendCancellableCoroutine { cont ->
            if (result is Resource.Success) {
                // Fails the sync if no result event arrives within the timeout
                job = scope.launch {
                    // After TIMEOUT_MILLIS (60,000 ms) with no event, the sync is reported as a
                    // TimeoutException error; if a result event cancels this job first, delay
                    // throws and this branch never runs.
                    delay(TIMEOUT_MILLIS)
                    if(isActive) {
                        dkFileLogger.logD(this.javaClass,"DKLog sync allKeys timeout" , true)
                        cancelJob()
                        unregisterReceiver(receiver)
                        if (cont.isActive) cont.resume(
                            Resource.Error(
                                TimeoutException,
                                DataSource2.BackgroundJob()
                            )
                        )
                    }
                }
                unregisterReceiver(receiver)
                // Implements both BroadcastReceiver and EventHandler.Receiver so it can be handed
                // to localEventsManager; intents whose action is not SYNC_ALL_KEYS are ignored.
                val eventReceiver = object : BroadcastReceiver(), EventHandler.Receiver {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        receiver = this
                        if (intent?.action == NativeConstants.EvreZaEvents.SYNC_ALL_KEYS.eventAction) {
                            val isSuccess =
                                intent.getBooleanExtra("success", false).isTrue()
                            dkFileLogger.logD(this.javaClass,"DKLog sync allKeys finished from events- success : ${isSuccess}" , true)
                            // Stops the timeout and detaches itself before resuming, so neither a
                            // late timeout nor a repeated event acts on the finished continuation.
                            cancelJob()
                            unregisterReceiver(this)
                            if (isSuccess) {
                                if (cont.isActive) cont.resume(
                                    Resource.Success(
                                        true,
                                        DataSource2.BackgroundJob()
                                    )
                                )
                            } else {
                                // Missing codes default to -1, so an event with success false,
                                // codeDetailsResultCode 5 and no detailsResultCode yields the
                                // message "sync error 5 -1".
                                val codeErrorDetails = intent.getIntExtra(
                                    "codeDetailsResultCode",
                                    -1
                                )
                                val errorDetails =
                                    intent.getIntExtra("detailsResultCode", -1)
                                if (cont.isActive) cont.resume(
                                    Resource.Error(
                                        Exception("sync error $codeErrorDetails $errorDetails"),
                                        DataSource2.BackgroundJob()
                                    )
                                )
                            }
                        }
                    }
                }
                // Set before registering so the timeout coroutine, which reads this variable, can
                // unregister the receiver even if no event ever arrives.
                receiver = eventReceiver

                localEventsManager.register(
                    eventReceiver, EventHandler.ReceiverFilter(
                        listOf(NativeConstants.EvreZaEvents.SYNC_ALL_KEYS.eventAction),
                        emptyList()
                    )
                )
            } else {
                // The repository call itself did not succeed, so no receiver is registered and the
                // worker fails at once with EvreZaSyncAllKeysFailedException.
                logInfo(this.javaClass, "sync error", true)
                cancelJob()
                cont.resume(Resource.Error(EvreZaSyncAllKeysFailedException(), DataSource2.BackgroundJob()))
            }
        }
    }

    /**
     * Stores the success flag under the "result" key of the worker's output.
     */
    override suspend fun processResult(response: Boolean): Data = Data.Builder().putBoolean("result", response).build()

    private fun cancelJob(){
        job?.cancel()
    }

    /**
     * A null receiver is neither logged nor unregistered.
     */
    private fun unregisterReceiver(receiver: EventHandler.Receiver?){
        receiver?.let{
            dkFileLogger.logD(EvreZaSyncAllKeysWorker::class.java,"DKLog syncAllKeys unregister receiver" , true)
            localEventsManager.unregister(it)
        }
    }

    companion object {
        /**
         * One minute, i.e. 60,000 ms, after which a missing result event is treated as a timeout.
         */
        private val TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
