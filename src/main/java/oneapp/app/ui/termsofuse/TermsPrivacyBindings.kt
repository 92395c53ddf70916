/*
 * Describes the observable state that a terms and privacy pager layout binds to, so views update
 * when the values change.
 */
package oneapp.app.ui.termsofuse

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.viewpager2.widget.ViewPager2
import oneapp.app.ui.termsofuse.viewpager.TermsPrivacyViewPagerAdapter
import oneapp.utils.bases.binding.ObservableFieldKt

interface TermsPrivacyBindings {

    val isLoading: ObservableBoolean

    val currentPage: ObservableInt

    /**
     * Holds null until an adapter is assigned.
     */
    val adapter: ObservableFieldKt<TermsPrivacyViewPagerAdapter?>

    val pageChangeListener: (viewPager: ViewPager2, position: Int) -> Unit

}
