/*
 * Binds TabLayout state from data binding: a tracked selection listener, the selected position,
 * and tabs built either once from a pager adapter's items or rebuilt from a TabItem list. Both
 * builders take a tab's title from its text, else from a non-zero string resource id. They add no
 * tab when neither is present.
 */
@file:JvmName("TabLayoutBindings")

package app.binding2

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import app.res.ViewIds
import app.tabs3.TabInfo
import com.google.android.material.tabs.TabLayout
import oneapp.design.widgets.viewpagers.BaseVPFragmentAdapter
import oneapp.utils.extensions.getViewString
import oneapp.utilsnative.extensions.isNotNullOrZero
import ui.tabs.TabItem

@BindingAdapter("tabSelectedListener")
fun TabLayout.bindTabSelectedListener(
    newListener: TabLayout.OnTabSelectedListener?
) {
    // trackListener returns the listener stored before under this id, and it is removed so
    // listeners never stack. A null new listener just clears the old one.
    val oldListener =
        ListenerUtil.trackListener(this, newListener, ViewIds.TabLayout_SelectedListener)
    if (oldListener != null) {
        removeOnTabSelectedListener(oldListener)
    }
    if (newListener != null) {
        addOnTabSelectedListener(newListener)
    }
}

@BindingAdapter("selectedTabPosition")
fun TabLayout.bindSelectedTabPosition(
    newSelectedTabPosition: Int?
) {
    if (newSelectedTabPosition == null) return
    // Reselecting the current tab is skipped. getTabAt returns null for a negative index, so such
    // a value selects nothing.
    if (getSelectedTabPosition() != newSelectedTabPosition &&
        tabCount > newSelectedTabPosition
    ) {
        getTabAt(newSelectedTabPosition)?.select()
    }
}

@BindingAdapter( value = ["adapter", "position"], requireAll = true)
fun TabLayout.setTabsBasedOnAdapter(adapter: BaseVPFragmentAdapter<*>?, position: Int?) {
    // Tabs are built only while the layout is empty, so later rebinds add nothing. An item without
    // a title adds no tab, which shifts the positions of the tabs after it.
    if (getTabCount() < 1 && adapter != null) {
        val tabItems = adapter.getItemValues() as Iterable<TabInfo>
        for (tabInfo in tabItems) {
            val tabTitle = if(tabInfo.tabTitle!=null) tabInfo.tabTitle
                else if(tabInfo.tabTitleResId.isNotNullOrZero()) getViewString(tabInfo.tabTitleResId!!)
                else null
            
            if(tabTitle!=null) {
                val newTab = newTab()
                newTab.setText(tabTitle)
                addTab(newTab)
            }
        }

        if (position != null && position != getSelectedTabPosition()) {
            getTabAt(position)?.select()
        }

        // In right-to-left layouts, when the first tab is selected and nothing has scrolled yet, a
        // posted full scroll brings it into view.
        if(getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && position != null && position == 0) {
            if(position == getSelectedTabPosition() && scrollX == 0) {
                post {
                    scrollTabsToStart(this)
                }
            }
        }
    }
}

private fun scrollTabsToStart(tabs: TabLayout) {
    // scrolls to the right edge, which holds the first tab in RTL layouts
    tabs.fullScroll(View.FOCUS_RIGHT)
}

@BindingAdapter("items")
fun TabLayout.bindTabItems(items: List<TabItem>) {
    // Every binding clears and rebuilds all tabs, and each tab keeps its TabItem as its tag.
    removeAllTabs()
    items.forEach { tabItem ->
        val tabTitle = if (tabItem.tabTitle != null) tabItem.tabTitle
            else if (tabItem.tabTitleResId.isNotNullOrZero()) this.getViewString(tabItem.tabTitleResId!!)
            else null

        if (tabTitle != null) {
            val newTab = this.newTab()
            newTab.setText(tabTitle)
            newTab.tag = tabItem
            this.addTab(newTab)
        }
    }
}
