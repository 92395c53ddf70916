/*
 * Contract for a toggleable setting with an observable summary and checked state.
 */
package notificationsettings

import oneapp.utils.bases.binding.ObservableFieldKt

interface NotificationSettingItem {
    val summary: ObservableFieldKt<String>
    fun setChecked(isChecked: Boolean)
    fun isChecked(): ObservableFieldKt<Boolean>
}
