package com.melneren.oneapp.util.databinding

/**
 * Utility class for defining an event inside a value, which wraps a value and allows to check that it has been consumed (to avoid performing the operation multiple times).
 * In practice, this wrapper is used as a value inside the LiveData object.
 *
 * @param content value wrapped in the instance.
 */
open class Event<out T>(private val content: T) {

    /**
     * Value which holds the flag that the [Event] instance has already been used.
     */
    private var handled = false

    /**
     * If [Event] hasn't been consumed, returns the internal value and marks it as consumed.
     * The method ensures that the internal value is used only one time.
     *
     * @return internal [Event] value, if it has not been used yet, otherwise `null`.
     */
    fun getContentIfNotHandled(): T? = if (handled) {
        // Every call after the first returns null, whichever caller makes it.
        null
    } else {
        // The flag is set before the content is returned, so the first caller consumes the event.
        handled = true
        content
    }

    /**
     * Observer which invokes the handler only for [Event]s whose content has not been handled yet.
     *
     * @param onEventUnhandledContent handler to invoke upon receiving a valid [Event].
     */
    class Observer<T : Any>(private val onEventUnhandledContent: (T) -> Unit) : androidx.lifecycle.Observer<Event<T>> {

        /**
         * Passes the content of the [Event] to the handler, if it has not been handled yet.
         *
         * @param value Wrapped value, consumed by the observer.
         */
        override fun onChanged(value: Event<T>) {
            // T is non-null here, so a null result always means the event was already handled.
            // When several observers share one Event, only the first to run receives the content.
            value.getContentIfNotHandled()?.let(onEventUnhandledContent)
        }
    }
}
