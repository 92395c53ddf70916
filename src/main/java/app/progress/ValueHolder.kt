/*
 * Wraps a value in a class marked @Immutable, which Compose treats as stable.
 */
package app.progress

import androidx.compose.runtime.Immutable

@Immutable
class ValueHolder<T>(val value: T)
