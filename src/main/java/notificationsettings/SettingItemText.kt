/*
 * Contract for a setting item's observable title and description text.
 */
package notificationsettings

import oneapp.utils.bases.binding.ObservableFieldKt

interface SettingItemText {
    val title: ObservableFieldKt<String>
    val description: ObservableFieldKt<String>
}
