/*
 * Declares the observable fields a notification row binds to: an integer icon, text, subtitle, an
 * unread flag and a badge count.
 */
package notifications

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import oneapp.utils.bases.binding.ObservableFieldKt

interface NotificationItemView {
    val icon: ObservableInt
    val text: ObservableFieldKt<String?>
    val subtitle: ObservableFieldKt<String?>
    val unread: ObservableBoolean
    val badgeCount: ObservableInt
}
