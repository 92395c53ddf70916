/*
 * Binds the contact-us layout to its view model. On binding, it gives the view model a new pager
 * adapter and links tab selection to the pager position. Sync from pager to tabs runs the other
 * way, through the view model's page-change listener and selectedTab. It reports the support
 * contact route as the analytics screen.
 */
package oneapp.app.ui.contactus

import analytics.AnalyticsScreenData
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SupportAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentContactUsBinding
import oneapp.app.ui.contactus.adapter.ContactUsViewPagerAdapter

class ContactUsFragment : UIDataBindingFragment<FragmentContactUsBinding>(
    ViewModelConfig(ContactUsViewModel::class)
) {
    override fun getLayoutResId() = LayoutIds.fragment_contact_us
    
    override fun onBindingReady(dataBinding: FragmentContactUsBinding) {
        // first throws if no ContactUsViewModel is among the view models, and the config above
        // registers that class, so the cast that follows holds.
        viewModels.first { it is ContactUsViewModel }.let { vm ->
            vm as ContactUsViewModel
            // The adapter is built from this fragment, so a new one is made on each binding. The
            // view model fills it from pages it already holds, or from the stream.
            vm.initFromFragment(ContactUsViewPagerAdapter(this, gsonDomain))
            dataBinding.setViewModel(vm)
            setTitleResource(StringResourceIds.support_contactus_option)

            dataBinding.tabLayout.addOnTabSelectedListener(TabSelectionListener(dataBinding))
        }
    }

    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.SupportScreen(SupportAnalyticsFlow.SupportRoute.Contact)
        )
    }

    class TabSelectionListener(private val binding: FragmentContactUsBinding) :
        TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        /**
         * A null tab is ignored. Otherwise the tab's index becomes the pager page, so tabs and
         * pages must keep the same order.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                binding.viewPager.currentItem = it.position
            }
        }

    }

}
