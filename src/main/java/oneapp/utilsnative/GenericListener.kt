/*
 * Delivers each value passed to onNext to an action on the main dispatcher, after an optional rate
 * limit. Construction launches one collector on the global scope that reads a shared flow, applies
 * the chosen Throttle and switches to the main context for each value. onNext emits into that flow
 * from its own IO coroutine.
 */
package oneapp.utilsnative

import app.context.CoroutineDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oneapp.utilsnative.extensions.throttleFirst

/**
 * Listens for published values and performs an action for each of them
 */

open class GenericListener<ReturnValue>(
		private val action: (ReturnValue) -> Unit,
		private val throttleValue: Throttle,
		private val contextProvider: CoroutineDispatchers) {
	private val scope = GlobalScope
	private val flow = MutableSharedFlow<ReturnValue?>()

	/**
	 * Delays are in milliseconds and default to 250; Unthrottled passes the flow through
	 * unchanged.
	 */
	sealed class Throttle(val delay: Long) {
		class Debounce(delay: Long = 250) : Throttle(delay)
		class Sample(delay: Long = 250) : Throttle(delay)
		class Throttled(delay: Long = 250) : Throttle(delay)
		object Unthrottled : Throttle(0)
	}

	init {
		subscribe()
	}

	private fun subscribe() {
		val throttledFlow = when (throttleValue) {
			is Throttle.Debounce -> flow.debounce(throttleValue.delay)
			is Throttle.Sample -> flow.sample(throttleValue.delay)
			is Throttle.Throttled -> flow.throttleFirst(throttleValue.delay)
			Throttle.Unthrottled -> flow
		}

		scope.launch(contextProvider.ioContext) {
			// An upstream error becomes a single null value and ends the collection; that null is
			// skipped below, so the action is not called again afterwards.
			throttledFlow
					.catch { emit(null) }
					.collect { v ->
						withContext(contextProvider.mainContext) {
							v?.let { action(it) }
						}
					}
		}
	}

	// publish event
	fun onNext(nextValue: ReturnValue) {
		scope.launch(contextProvider.ioContext) {
			flow.emit(nextValue)
		}
	}
}
