/*
 * Enumerates three preference types: PUSH, SMS and EMAIL.
 */
package oneapp.domain.dto.notification

enum class NotificationPreferenceType { PUSH, SMS, EMAIL }
