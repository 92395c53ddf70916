package support

import androidx.databinding.ObservableInt

/**
 * What a support menu row binds: the title and icon resources of its item type.
 */
interface SupportItemContract {
    val title: ObservableInt
    val icon: ObservableInt

    /** Called by the row's click listener in the item_support binding. */
    fun onSelected()
}
