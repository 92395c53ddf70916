/*
 * Pairs a nullable guid with a list of message ids, each possibly null.
 */
package app.notification

data class MarkNotificationAsRead(val guid: String?, val messageIds: List<String?>)
