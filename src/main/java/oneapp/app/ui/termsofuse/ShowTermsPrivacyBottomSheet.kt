/*
 * Shows the terms of use or the privacy policy as a bottom sheet with one pager tab per locale.
 * The fragment reads two arguments: "isTerms" picks the toolbar title, and "displayValue" holds a
 * JSON list that Gson parses into localized entries. onCreateView inflates the binding and then
 * calls attachViewModels, which builds the adapter and gives it to ShowTermsBottomSheetVM. That
 * method also wires tab taps to the pager. The VM's page listener carries pager moves back into
 * currentPage.
 */
package oneapp.app.ui.termsofuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.tabs.CompressedTermsTab
import app.viewmodel2.ViewModelConfig
import json.GsonDomain
import oneapp.app.LayoutIds
import oneapp.app.databinding.BottomsheetTermsandconditionsBinding
import oneapp.app.ui.termsofuse.viewpager.TermsPrivacyViewPagerAdapter
import oneapp.domain.dto.reaceptterms.LocaleTermsPrivacy
import oneapp.domain.internal.compress.CompressedItem
import oneapp.utils.bases.ToolbarController.ToolbarConfig
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.empty
import org.koin.android.ext.android.inject

class ShowTermsPrivacyBottomSheet : UIBottomSheetDialogFragment<BottomsheetTermsandconditionsBinding>(
    ViewModelConfig(ShowTermsBottomSheetVM::class)
) {

    /**
     * Koin resolves this lazily. It is used both to parse the arguments and by the adapter.
     */
    private val gsonDomain: GsonDomain by inject()

    override fun getLayoutRes() = LayoutIds.bottomsheet_termsandconditions

    private fun createAdapter(
        items: List<LocaleTermsPrivacy<CompressedItem<String>>>?
    ): TermsPrivacyViewPagerAdapter = TermsPrivacyViewPagerAdapter(this, gsonDomain).apply {
        // A null list leaves the adapter without data. Otherwise each entry becomes one tab,
        // titled with its displayLanguage and carrying its still-compressed content.
        items?.let { list ->
            onDataChanged(
                list.map { item ->
                    CompressedTermsTab(
                        tabTitle = item.displayLanguage,
                        compressedTerms = item.content
                    )
                }
            )
        }
    }

    /**
     * A missing arguments bundle or a missing key both fall back to terms mode.
     */
    private fun isTermsMode() =
        arguments?.getBoolean("isTerms", true) ?: true

    override fun getToolbarConfig(): ToolbarConfig = ToolbarConfig(
        navigationIcon = DrawableIds.oa_ic_close,
        stringTitle = context?.getContextString(
            if (isTermsMode()) {
                StringResourceIds.velrilorTC_termsofusedetail_screen_title

            } else {
                StringResourceIds.velrilorTC_privacypolicy_screen_title
            }
        ) ?: String.empty,
        navigationClickListener = { dismiss() }
    )

    fun attachViewModels(dataBinding: BottomsheetTermsandconditionsBinding) {

        // first() throws if no ShowTermsBottomSheetVM is in the list. The ViewModelConfig passed
        // to the constructor names that type.
        val vm = getViewModelList().first { it is ShowTermsBottomSheetVM } as ShowTermsBottomSheetVM

        vm.bindAdapter(
            createAdapter(
                arguments?.getString(
                    "displayValue",
                )?.let<String, List<LocaleTermsPrivacy<CompressedItem<String>>>> { gson ->
                    gsonDomain.gson.fromJson(
                        gson,
                        object : TypeToken<List<LocaleTermsPrivacy<CompressedItem<String>>>>() {}.type                    )
                }
            )
        )

        dataBinding.setViewModel(vm)
        // Only tab-to-pager sync happens here. Pager-to-state sync runs through the VM's
        // pageChangeListener.
        dataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    dataBinding.viewPager.currentItem = it.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // No-op
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // No-op
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // The view's lifecycle owner lets the binding observe lifecycle-aware values only while
        // the view exists.
        dataBinding.lifecycleOwner = this.viewLifecycleOwner
        attachViewModels(dataBinding)
        return dataBinding.root
    }

    companion object {

        /**
         * No arguments are set here, so terms mode and an empty pager apply unless the caller
         * supplies arguments afterwards.
         */
        fun newInstance(): ShowTermsPrivacyBottomSheet = ShowTermsPrivacyBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSheet()

    }
}
