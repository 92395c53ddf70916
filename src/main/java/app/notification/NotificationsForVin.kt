/*
 * Groups notifications under one nullable vin; the list itself is never null.
 */
package app.notification

data class NotificationsForVin(val vin: String?, val notifications: List<Notification>)
