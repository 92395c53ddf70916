/*
 * Adapts a list of tab data for a ViewPager2 fragment pager. onDataChanged pairs each item with
 * its list position, which serves as the page id. The list is held by an observable delegate that
 * notifies the pager and the size dispatcher only when the new list differs from the old. Item
 * count, ids and containsItem all read that same list.
 */
package oneapp.design.widgets.viewpagers

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs3.DataListener
import app.tabs3.TabInfo
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import oneapp.design.widgets.universalrecycler.helper.SizeChangeDispatcher

abstract class BaseVPFragmentAdapter<I : TabInfo>(fragment: Fragment) : FragmentStateAdapter(fragment), DataListener<I> {
    private class ItemsObserver<I : TabInfo>(
        initialValue: List<VPIndexedItems<I>>,
        private val adapter: BaseVPFragmentAdapter<I>
    ) : ObservableProperty<List<VPIndexedItems<I>>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<VPIndexedItems<I>>, newValue: List<VPIndexedItems<I>>) {
            //notify the pager if the content of items changed
            if (oldValue != newValue) {
                adapter.notifyDataSetChanged()
                adapter.pageListener.notifySizeChanged(newValue.size)
            }
        }
    }


    private var items: List<VPIndexedItems<I>> by ItemsObserver(emptyList(), this)

    private val pageListener = SizeChangeDispatcher()

    override fun onDataChanged(data: List<I>) {
        // Ids are positions, so three items get ids 0, 1 and 2, and an item that moves gets a new
        // id.
        items = data.mapIndexed { index, item -> VPIndexedItems(index.toLong(), item) }
    }

    override fun containsItem(itemId: Long): Boolean = items.any { it.index == itemId }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].index

    open fun getItemValues(): List<I> = items.map { it.item }

    protected fun getItemAt(position: Int): I = getItemValues()[position]

    private data class VPIndexedItems<ItemType : TabInfo>(
        val index: Long,
        val item: ItemType
    )
}
