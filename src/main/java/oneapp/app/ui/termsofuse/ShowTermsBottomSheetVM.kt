/*
 * Holds the observable state that a terms/privacy pager layout binds to: the pager adapter, a
 * loading flag and the index of the visible page. bindAdapter installs an adapter and sets the
 * flag, and the pager listener writes each new position into currentPage.
 */
package oneapp.app.ui.termsofuse

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.viewpager2.widget.ViewPager2
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.app.ui.termsofuse.viewpager.TermsPrivacyViewPagerAdapter
import oneapp.utils.bases.binding.ObservableFieldKt

class ShowTermsBottomSheetVM : UIViewModel(), TermsPrivacyBindings {

    override val adapter: ObservableFieldKt<TermsPrivacyViewPagerAdapter?> = ObservableFieldKt()

    override val pageChangeListener: (ViewPager2, Int) -> Unit = { _, position ->
        currentPage.set(position)
    }

        override val isLoading: ObservableBoolean = ObservableBoolean()

        override val currentPage: ObservableInt = ObservableInt()

    fun bindAdapter(adapter: TermsPrivacyViewPagerAdapter) {
        this.adapter.set(adapter)
        // This is true only when there are at least two tabs. For example, two locales give true,
        // while one or zero give false.
        this.isLoading.set(adapter.itemCount > 1)
    }
}
