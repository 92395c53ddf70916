package evreza.share

import app.counter.CountableIdentifiable
import oneapp.app.ui.evreza.manage.adapter.EvreZaShareItemModel

/**
 * Wraps a [EvreZaShareItemModel], identified and counted by its item type.
 */
data class EvreZaShareItemWrapper(
    val item: EvreZaShareItemModel
) : CountableIdentifiable {

    private val itemOrdinal: Int = item.getItemType().ordinal

    override val id: Any get() = item.getItemType()

    /**
     * This is the enum ordinal, so reordering the item type constants changes every count.
     */
    override val count: Int get() = itemOrdinal
}
