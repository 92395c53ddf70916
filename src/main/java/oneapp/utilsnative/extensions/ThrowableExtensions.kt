/*
 * Classifies throwables. isInterruption also matches SocketTimeoutException, a subclass of
 * InterruptedIOException, and isNoContent returns false for null.
 */
package oneapp.utilsnative.extensions

import java.io.InterruptedIOException

import oneapp.utilsnative.api.errors.NoContentError

fun Throwable.isInterruption() = this is InterruptedIOException || this is InterruptedException

fun Throwable?.isNoContent() = this is NoContentError
