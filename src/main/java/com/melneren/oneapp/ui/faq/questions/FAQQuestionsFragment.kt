/*
 * Hosts a tab layout and view pager backed by FAQVM. Once the binding is ready, it finds the FAQVM
 * among its view models, gives it a pager adapter built from this fragment and its gsonDomain,
 * binds it to the layout, and links tab selection to the pager page. It also supplies the layout,
 * a title string resource and the analytics screen for the FAQ support route.
 */
package com.melneren.oneapp.ui.faq.questions

import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsScreenData
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentFaqQuestionsBinding
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SupportAnalyticsFlow
import oneapp.utilsnative.extensions.orZero

class FAQQuestionsFragment : UIDataBindingFragment<FragmentFaqQuestionsBinding>(ViewModelConfig(FAQVM::class)) {
    override fun getLayoutResId() = LayoutIds.fragment_faq_questions

    class FAQTabSelectedListener(private val binding: FragmentFaqQuestionsBinding) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab maps to page 0 through orZero.
            binding.viewPager.currentItem = tab?.position.orZero()
        }

        /**
         * Only selection moves the pager; unselecting and reselecting do nothing.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    override fun onBindingReady(dataBinding: FragmentFaqQuestionsBinding) {
        (viewModels.first { it is FAQVM } as FAQVM).apply {
            initFromFragment(FAQViewPagerAdapter(this@FAQQuestionsFragment, gsonDomain))

            dataBinding.setViewModel(this)

            dataBinding.tabLayout.addOnTabSelectedListener(FAQTabSelectedListener(dataBinding))
        }

    }

    override fun getMessageResId() = StringResourceIds.faq_title_faq
    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(analyticsScreen = AnalyticsScreen.SupportScreen(SupportAnalyticsFlow.SupportRoute.FAQ))
}
