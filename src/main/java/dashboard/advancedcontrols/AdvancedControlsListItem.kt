/*
 * Wraps an AdvancedControlsItem as a CountableIdentifiable. Its id and count both return the
 * ordinal of the item's AdvancedControlsItemType, which is computed once at construction.
 */
package dashboard.advancedcontrols

import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.AdvancedControlsItem
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.AdvancedControlsItemType

class AdvancedControlsListItem(private val item: AdvancedControlsItem) : CountableIdentifiable {

    private val type: Int

    init {
        // Button is the only case handled, and it maps to the BUTTON ordinal.
        type = when (item) {
            is AdvancedControlsItem.Button -> AdvancedControlsItemType.BUTTON.ordinal
        }
    }

    override val id: Any get() = count

    override val count: Int get() = type

    fun getItem(): AdvancedControlsItem = item
}
