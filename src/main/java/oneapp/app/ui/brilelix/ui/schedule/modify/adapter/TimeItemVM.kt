/*
 * Declares what a time row view model offers: the formatted time, the label resource and the
 * picker button callback.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import androidx.databinding.ObservableInt
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.utils.bases.binding.ObservableFieldKt

interface TimeItemVM {
    val label: ObservableFieldKt<String>
    val labelResId: ObservableInt
    val callback: OADateTimePickerListButton.OADateTimePickerListButtonCallback
}
