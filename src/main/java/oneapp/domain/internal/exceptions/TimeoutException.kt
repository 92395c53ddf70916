/*
 * Singleton exception object, so every throw reuses one instance and stack trace.
 */
package oneapp.domain.internal.exceptions

object TimeoutException : Exception("timeout occured from operation")
