package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

import androidx.databinding.ObservableInt
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * An interface that provides binding information for a time item.
 */
interface TimeItemBindings {
    /**
     * The text of the time.
     */
    val timeText: ObservableFieldKt<String>
    /**
     * A callback that will let pick a time
     */
    val callback: OADateTimePickerListButton.OADateTimePickerListButtonCallback
    /**
     * The string resource of the item's label.
     */
    val labelResId: ObservableInt
}
