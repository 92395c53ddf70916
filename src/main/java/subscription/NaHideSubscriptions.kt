/*
 * Wraps an optional list of asiCodes strings, which is null by default.
 */
package subscription

data class NaHideSubscriptions(val asiCodes: List<String>? = null)
