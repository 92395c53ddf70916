/*
 * Exposes a ViewPager2 page-change callback plus state flows for the current adapter, null when
 * absent, and the selected tab position.
 */
package app.tabs3

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.StateFlow
import oneapp.design.widgets.viewpagers.BaseVPFragmentAdapter

interface TabPagerHost {
    val pageChangeCallback: ViewPager2.OnPageChangeCallback
    fun getAdapterFlow(): StateFlow<BaseVPFragmentAdapter<*>?>
    val selectedTabPosition: StateFlow<Int>
}
