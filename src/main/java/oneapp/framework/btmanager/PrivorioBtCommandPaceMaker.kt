package oneapp.framework.btmanager

import app.crashlytics2.Logger2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oneapp.framework.btmanager.domain.commands.PacedCommand
import app.geo2.ObservableQueue

/**
 * A pace maker that will smartly identify the need of next in queue commands

 * @param queue The queue to fetch next commands from
 * @param cdManager The manager to deliver commands on
 * @param scope The scope used for the commands to be delivered on
 * @param crashlyticsManagerImpl Log the exceptions and send them to crashlytics
 */
class PrivorioBtCommandPaceMaker(
    private val queue: ObservableQueue<PacedCommand>,
    private val cdManager: PrivorioBtManager,
    private val scope: CoroutineScope,
    private val crashlyticsManagerImpl: Logger2,

) {
    /**
     * Time of the last dispatch; zero lets the first command go out at once.
     */
    private var lastSendTime = 0L
    private val busy: AtomicBoolean = AtomicBoolean(false)

    init {
        queue.setOnAddListener {
                drainQueue()
            }
    }

    /**
     * Get a job to run on, and deliver the command on the manager
     */
    private fun drainQueue() {
        // A call while a drain is running returns here; the running loop still sends the new item
        // because it re-reads the size each pass.
        if (!busy.compareAndSet(false, true)) return // If we've already got a running thread

        while (queue.size() > 0) { // While there is an item in the queue
            if (isPaceElapsed()) { // If we are good to send something now (throttled to 5hz)
                val command = queue.dequeue()
                // A null from dequeue sends nothing, but the pause below still applies.
                val deferred = command?.execute(scope, cdManager) // execute the command on the manager
                scope.launch {
                    // A non-null result of the deferred is treated as an exception to log.
                    deferred?.await()?.let {
                        crashlyticsManagerImpl.logException(error = it) // log an exception
                    }
                }
                // The gap is counted from when the command is started, not from when it finishes.
                lastSendTime = System.currentTimeMillis()
            }
        }
        busy.set(false)
        if (queue.size() > 0) drainQueue() // pick up an item added just as the loop finished
    }

    /**
     * The check is strict, so with a last send at 1000 ms the next one goes out at 1201 ms or
     * later.
     */
    private fun isPaceElapsed() =
        (System.currentTimeMillis() - lastSendTime) > MAX_COMMAND_PER_TYPE_PER_SECOND

    companion object {
        /**
         * One gap is shared by every command, whatever its type.
         */
        private const val MAX_COMMAND_PER_TYPE_PER_SECOND = 200L // maximum 5hz throughput (1000/5)
    }
}
