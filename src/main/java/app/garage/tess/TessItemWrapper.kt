/*
 * Adapts a TessListItem to CountableIdentifiable and reuses the item's own id as the identifier.
 */
package app.garage.tess

import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessListItem

data class TessItemWrapper(val item: TessListItem) : CountableIdentifiable {

    override val id: Any get() {
        return item.id
    }

    override val count: Int get() {
        // The when has no else branch, so every subtype needs a case here; an ExpandableItem, for
        // example, yields 2.
        return when (item) {
            is TessListItem.MainItem -> 1
            is TessListItem.ExpandableItem -> 2
            is TessListItem.ButtonItem -> 3
        }
    }
}
