/*
 * Declares a toggle row's observable label and state, plus onToggled for user changes.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

interface ToggleItemVM {
    val labelResId: ObservableInt
    val checked: ObservableBoolean

    fun onToggled(isOn: Boolean)
}
