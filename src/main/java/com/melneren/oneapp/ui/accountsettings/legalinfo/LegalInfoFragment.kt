/*
 * Shows the legal-info screen and opens terms or privacy content when VelriLorTermsPrivacyVM asks
 * for it. onCreate subscribes to the view model's termsEvent stream. An Updatedata event caches
 * the general and data-privacy lists, and later view events hand the matching cached list to
 * IShowTermsOfUse, while a cancel event navigates to the privacy policy. Because the lists start
 * empty, a view event that arrives before any Updatedata displays an empty list. onBindingReady
 * binds the view model to the layout and asks it to initialise.
 */
package com.melneren.oneapp.ui.accountsettings.legalinfo

import android.os.Bundle
import app.koin2.getScope
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenLegalInfoBinding
import com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyActions
import com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyActions.VelriLorTermsEvent
import com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.LegalInfoRoute
import oneapp.domain.dto.reaceptterms.LocaleTermsPrivacy
import oneapp.domain.internal.compress.CompressedItem
import oneapp.utilsnative.extensions.empty
import org.forgerock.android.auth.ui.page.IShowTermsOfUse

class LegalInfoFragment : UIDataBindingFragment<ScreenLegalInfoBinding>(
    ViewModelConfig(VelriLorTermsPrivacyVM::class)

) {

    /**
     * Resolved through getScope on first use and reused afterwards; the synchronized lazy resolves
     * it at most once.
     */
    private val showTermsOfUse: IShowTermsOfUse by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getScope().get(IShowTermsOfUse::class)
    }

    private var privacyTermsGeneral = listOf<LocaleTermsPrivacy<CompressedItem<String>>>()
    private var privacyTermsDataPrivacy = listOf<LocaleTermsPrivacy<CompressedItem<String>>>()
    private var termsVersion: String = String.empty

    override fun getLayoutResId() = LayoutIds.screen_legal_info

    override fun onBindingReady(dataBinding: ScreenLegalInfoBinding) {
        // The first view model is cast whatever its type, so it must implement
        // VelriLorTermsPrivacyActions or the cast throws.
        dataBinding.setViewModel(viewModels.first { it is Any } as VelriLorTermsPrivacyActions)
        (viewModels.first { it is VelriLorTermsPrivacyVM } as VelriLorTermsPrivacyVM).initFromFragment()
    }

    override fun getMessageResId() = StringResourceIds.legalInfo_Title

    /**
     * Subscribing here, with the fragment as owner, registers the observer once per fragment
     * instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (viewModels.first { it is VelriLorTermsPrivacyVM } as VelriLorTermsPrivacyVM).termsEvent
            .observe(this) { handleTermsEvent(it) }
    }

    private fun handleTermsEvent(termsEvent: VelriLorTermsEvent) {
        when (termsEvent) {
            is VelriLorTermsEvent.Updatedata -> {
                // mapNotNull drops responses that lack that part, so the two lists can differ in
                // length: three responses with one lacking dataPrivacy give three general entries
                // and two data-privacy ones.
                privacyTermsGeneral = termsEvent.resp.mapNotNull { it.general }
                privacyTermsDataPrivacy = termsEvent.resp.mapNotNull { it.dataPrivacy }
                // resp must hold at least one element, since first() throws on an empty list; only
                // the first response's version is kept.
                termsVersion = termsEvent.resp.first().version.orEmpty()
            }

            is VelriLorTermsEvent.ViewTermsEvent -> displayTermsContent(
                displayContent = privacyTermsGeneral,
                true
            )

            is VelriLorTermsEvent.ViewPrivacyEvent -> displayTermsContent(
                displayContent = privacyTermsDataPrivacy,
                false
            )

            is VelriLorTermsEvent.CancelEvent -> navigateToPrivacyPolicy()
            else -> {
            }
        }
    }

    private fun navigateToPrivacyPolicy() {
        LegalInfoFragmentDirections.getPrivacyPolicyDirections().also { navigateTo(it) }
    }

    private fun displayTermsContent(
        displayContent: List<LocaleTermsPrivacy<CompressedItem<String>>>,
        isTerms: Boolean
    ) {
        showTermsOfUse.invoke(activity, displayContent, isTerms, gsonDomain)
    }

    override fun getCurrentScreen(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.LegalInfoScreen(
            LegalInfoRoute.LegalInfoType.LegalInfoDefault
        )
    )

    companion object
}
