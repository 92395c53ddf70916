/*
 * Contract for a toggleable setting with an observable badge count and checked state.
 */
package notificationsettings

import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

interface BadgedSettingItem {
    val badgeCount: ObservableInt
    fun setChecked(isChecked: Boolean)
    fun isChecked(): ObservableFieldKt<Boolean>
}
