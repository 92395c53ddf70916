package oneapp.utils.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects the flow while the owner is at least STARTED; collection stops on STOP and starts over
 * on the next START, and the job ends when the owner is destroyed.
 */
fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, collector: FlowCollector<T>): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(collector)
        }
    }

/**
 * The same collection for callers that pass the owner as an argument.
 */
@JvmName("collectFlowIn")
fun <T> collectFlow(lifecycleOwner: LifecycleOwner, flow: Flow<T>, collector: FlowCollector<T>): Job =
    lifecycleOwner.collectFlow(flow, collector)

fun <T> collectIn(lifecycleOwner: LifecycleOwner, flow: Flow<T>, collector: FlowCollector<T>): Job =
    lifecycleOwner.collectFlow(flow, collector)
