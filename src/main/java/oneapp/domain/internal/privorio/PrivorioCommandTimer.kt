package oneapp.domain.internal.privorio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PrivorioCommandTimer(
    private val coroutineScope: CoroutineScope,
    private val onTimeout: suspend () -> Unit,
    customTimeout: Long?,
) {
    /**
     * Emits once after the delay, so onTimeout runs at most once; a null customTimeout means the
     * 90 s default.
     */
    private val timerFlow = flow {
        when (val timeout = customTimeout) {
            null -> delay(DEFAULT_TIMEOUT)
            else -> delay(timeout)
        }
        emit(Unit)
    }

    private var job: Job = Job()

    init {
        job = coroutineScope.launch {
            // The timer runs as a child of the outer launch, so cancel() stops it at any moment.
            launch {
                timerFlow.collect { onTimeout() }
            }
        }
    }

    fun cancel() {
        job.cancel()
    }

    companion object {
        // used when no custom timeout is given, in milliseconds
        private const val DEFAULT_TIMEOUT = 90_000L
    }
}
