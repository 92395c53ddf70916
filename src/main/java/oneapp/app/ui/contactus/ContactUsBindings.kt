/*
 * Lists the observable state the contact-us layout binds to: the pager adapter, whether the tab
 * row shows, and the selected tab index, which the page-change callback keeps updated.
 */
package oneapp.app.ui.contactus

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.viewpager2.widget.ViewPager2
import oneapp.app.ui.contactus.adapter.ContactUsViewPagerAdapter
import oneapp.utils.bases.binding.ObservableFieldKt

interface ContactUsBindings {
    val pageChangeListener : (ViewPager2, Int) -> Unit
    val tabsVisible : ObservableBoolean
    val adapter: ObservableFieldKt<ContactUsViewPagerAdapter>
    val selectedTab : ObservableInt
}
