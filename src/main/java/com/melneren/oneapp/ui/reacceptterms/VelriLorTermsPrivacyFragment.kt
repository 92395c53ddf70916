/*
 * Shows the screen where the user accepts the terms of use and the privacy policy again. The
 * fragment binds the view model and asks it to initialise, and each of the two checkboxes gets
 * text with an underlined, tappable link. The content for those links comes from Updatedata events
 * that arrive on termsEvent. A tap opens either the terms list or the privacy list through the
 * injected IShowTermsOfUse. When an AcceptSuccessEvent arrives, the fragment opens the vehicle
 * list with a refresh and finishes the hosting activity.
 */
package com.melneren.oneapp.ui.reacceptterms

import android.graphics.Typeface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import app.resources2.ColorResources
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentVelrilorPrivacyTermsBinding
import app.resources.LayoutIds
import oneapp.domain.dto.reaceptterms.LocaleTermsPrivacy
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.compress.CompressedItem
import oneapp.utils.extensions.getFragmentString
import oneapp.utilsnative.extensions.empty
import org.forgerock.android.auth.ui.BuildConfig
import org.forgerock.android.auth.ui.page.IShowTermsOfUse
import org.koin.android.ext.android.inject
import app.info.ResourceResolver
import app.progress.TextLinkBuilder
import app.resources3.StringResourceIds
import textlink.TextLink
import app.viewmodel2.ViewModelConfig

@Suppress("UNCHECKED_CAST")
class VelriLorTermsPrivacyFragment :
    UIDataBindingFragment<FragmentVelrilorPrivacyTermsBinding>(
        ViewModelConfig(
            viewModelClass = VelriLorTermsPrivacyVM::class
        )
    ) {
    companion object {}

    /**
     * Stays empty until an Updatedata event arrives, so a link tapped before then passes an empty
     * list to showTermsOfUse.
     */
    private var termsContent: List<LocaleTermsPrivacy<CompressedItem<String>>> = emptyList()
    /**
     * Holds the dataPrivacy entry of each response item, skipping items that lack one, and
     * openPrivacy reads it at the moment of the tap.
     */
    private var privacyContent: List<LocaleTermsPrivacy<CompressedItem<String>>> = emptyList()
    /**
     * Comes from the version of the first response item and stays empty when that version is null.
     */
    private var termsVersion = String.empty()

    /**
     * Koin resolves both values lazily on first access, and setupLinks is the first to use
     * resourceProvider when it builds the link spans.
     */
    private val resourceProvider by inject<ResourceResolver>()
    private val showTermsOfUse by inject<IShowTermsOfUse>()

    override fun getLayoutResId(): Int {
        return LayoutIds.fragment_velrilor_privacy_terms
    }

    override fun onBindingReady(dataBinding: FragmentVelrilorPrivacyTermsBinding) {
        // first() throws NoSuchElementException if no VelriLorTermsPrivacyVM is registered in the
        // ViewModelConfig.
        dataBinding.setViewModel(viewModels.first { it is VelriLorTermsPrivacyVM } as VelriLorTermsPrivacyVM)
        (viewModels.first { it is VelriLorTermsPrivacyVM } as VelriLorTermsPrivacyVM).initFromFragment()
        // The link callbacks read the content lists only when tapped, so data that arrives after
        // this call is still shown.
        setupLinks()
    }

    /**
     * The fragment itself is the lifecycle owner for termsEvent, so events reach onTermsEvent only
     * while that lifecycle is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModels.first { it is VelriLorTermsPrivacyVM } as VelriLorTermsPrivacyVM).termsEvent.observe(this) {
            onTermsEvent(it)
        }
    }

    private fun setupLinks() =
        with(dataBinding) {
            privacyCheckbox.setText(termsAndConditionsDetail())
            // Without LinkMovementMethod the clickable spans in the checkbox text do not respond
            // to taps.
            privacyCheckbox.movementMethod = LinkMovementMethod()
            termsCheckbox.setText(privacyDetail())
            termsCheckbox.movementMethod = LinkMovementMethod()
        }

    private fun onTermsEvent(it: VelriLorTermsPrivacyActions.VelriLorTermsEvent) {
        if (it is VelriLorTermsPrivacyActions.VelriLorTermsEvent.Updatedata) {
            // mapNotNull keeps the response order and drops nulls, so three items with one missing
            // general entry give two terms entries.
            termsContent = it.resp.mapNotNull { item ->
                item.general
            }
            privacyContent = it.resp.mapNotNull { item ->
                item.dataPrivacy
            }
            // first() throws NoSuchElementException when the response is empty, so every
            // Updatedata must carry at least one item.
            termsVersion = it.resp.first().version.orEmpty()
        } else if (it is VelriLorTermsPrivacyActions.VelriLorTermsEvent.AcceptSuccessEvent) {
            // The intent is built only while the fragment still has a context. CLEAR_TOP reuses a
            // vehicle list activity already in the task and removes the activities above it.
            context?.let { context ->
                startActivity(
                    navigator.showVehicleListWithRefresh(context, true)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            // This runs even when context is null, so the activity closes whether or not the
            // navigation started.
            activity?.finish()
        }
    }

    private fun showDocument(displayContent: List<LocaleTermsPrivacy<CompressedItem<String>>>, isTerms: Boolean) {
        // isTerms tells showTermsOfUse which kind of document the list holds, true for terms and
        // false for privacy.
        showTermsOfUse.invoke(activity, displayContent, isTerms, gsonDomain)
    }

    /**
     * Opens the privacy policy documents from the privacy policy link.
     */
    private fun openPrivacy() {
        showDocument(privacyContent, false)
    }

    /**
     * Opens the terms of use documents from the terms and conditions link.
     */
    private fun openTerms() {
        showDocument(termsContent, true)
    }

    private fun privacyDetail(): SpannableStringBuilder {
        val plainPrivacyText = HtmlCompat.fromHtml(
            getFragmentString(StringResourceIds.velrilorTC_privacypolicy_checkbox),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Wrapping the text in u tags makes fromHtml add an underline span to the link text.
        val privacyTextEn = "<u>" + getFragmentString(StringResourceIds.velrilorTC_privacypolicy_hyperlink) + "</u>"

        val privacyText = HtmlCompat.fromHtml(privacyTextEn, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val textLink = TextLink(privacyText) { openPrivacy() }

        // The link typeface is bold for one AppBrand value read from BuildConfig and normal for
        // every other brand.
        return TextLinkBuilder.buildLinkedText(
            text = plainPrivacyText,
            resourceProvider = resourceProvider,
            underlineTextColorResId = ColorResources.OA_blackFull,
            links = arrayOf(textLink),
            typefaceLink = if (BuildConfig.APP_BRAND == AppBrand.SUBARU) Typeface.BOLD else Typeface.NORMAL
        )
    }

    private fun termsAndConditionsDetail(): SpannableStringBuilder {
        val plainTermsText = HtmlCompat.fromHtml(
            getFragmentString(StringResourceIds.velrilorTC_termsofuse_checkbox),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // This matches privacyDetail, with the terms strings in place of the privacy strings and
        // openTerms as the tap callback.
        val termsTextEn = "<u>" + getFragmentString(StringResourceIds.velrilorTC_termsofuse_hyperlink) + "</u>"
        val termsText = HtmlCompat.fromHtml(termsTextEn, HtmlCompat.FROM_HTML_MODE_LEGACY)

        val textLink = TextLink(termsText) { openTerms() }
        return TextLinkBuilder.buildLinkedText(
            text = plainTermsText,
            resourceProvider = resourceProvider,
            underlineTextColorResId = ColorResources.OA_blackFull,
            links = arrayOf(textLink),
            typefaceLink = if (BuildConfig.APP_BRAND == AppBrand.SUBARU) Typeface.BOLD else Typeface.NORMAL
        )
    }

}
