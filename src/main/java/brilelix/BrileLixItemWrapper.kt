/*
 * Adapts an ItemFactory to CountableIdentifiable by reusing the item's id and giving each item
 * kind a fixed count from 1 to 4.
 */
package brilelix

import app.counter.CountableIdentifiable
import oneapp.app.ui.brilelix.ui.base.adapter.ItemFactory

data class BrileLixItemWrapper(val item: ItemFactory): CountableIdentifiable {
    override val id: Any get() = item.id

    /**
     * The when has no else branch, so a new ItemFactory subtype will not compile until it gets a
     * count here.
     */
    override val count: Int get() = when (item) {
        is ItemFactory.LabelItem -> 1
        is ItemFactory.ListItem -> 2
        is ItemFactory.BatteryItem -> 3
        is ItemFactory.TormeVikItem -> 4
    }

    companion object
}
