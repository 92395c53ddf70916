/*
 * Shows the analytics consent prompt as a full-height bottom sheet whose data binding is wired to
 * AnalyticsConsentVM. onCreateView inflates the binding, gives it the view lifecycle owner and
 * calls bindViewModel, which sets the view model, fills the dismiss text with a linked consent
 * string and starts observing view model events. Events flow back one way: a dismiss event closes
 * the sheet, and an open-URL event launches the address through IntentLauncher.
 */
package com.melneren.oneapp.ui.analyticsconsent

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.info.ResourceResolver
import app.intents.IntentLauncher
import app.progress.TextLinkBuilder
import app.resources.LayoutIds
import app.resources2.ColorResources
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.FragmentAnalyticConsentBinding
import com.melneren.oneapp.ui.analyticsconsent.AnalyticsConsentVM.ConsentEvent
import oneapp.utils.extensions.getFragmentString
import org.koin.android.ext.android.inject
import textlink.TextLink

class AnalyticsConsentFragment :
    UIBottomSheetDialogFragment<FragmentAnalyticConsentBinding>(
        ViewModelConfig(
            viewModelClass = AnalyticsConsentVM::class,
        )
    ) {

    /**
     * Koin injection is lazy, so the resolver is first fetched when buildConsentText runs during
     * binding.
     */
    private val resourceProviderLazy: Lazy<ResourceResolver> = inject()
    private val resourceProvider: ResourceResolver by resourceProviderLazy

    override fun getLayoutRes(): Int = LayoutIds.fragment_analytic_consent
    /**
     * Builds the info string with the consent link phrase marked as a link, using the black colour
     * resource for its underline.
     */
    private fun buildConsentText(): SpannableStringBuilder {
        return TextLinkBuilder.buildLinkedText(
            text = getFragmentString(StringResourceIds.homescreen_consent_text_info),
            resourceProvider = resourceProvider,
            underlineTextColorResId = ColorResources.OA_blackFull,
            links = arrayOf(
                TextLink(
                    getFragmentString(StringResourceIds.homescreen_consent_link)
                )
            ),
        )
    }

    /**
     * Throws NoSuchElementException if the view model list holds no AnalyticsConsentVM, so the
     * config passed to the superclass must keep that class.
     */
    fun bindViewModel(dataBinding: FragmentAnalyticConsentBinding) {
        // The first AnalyticsConsentVM among the fragment's view models
        val vm = getViewModelList().filterIsInstance<AnalyticsConsentVM>().first()

        dataBinding.setViewModel(vm)
        val consentLinkText = buildConsentText()
        dataBinding.dismissText.text = consentLinkText
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and a
        // rebuilt view registers a fresh observer.
        vm.event.observe(viewLifecycleOwner) { event -> handleEvent(event) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The cast throws if the superclass dialog is not a BottomSheetDialog.
            val bottomSheetDialog = this as BottomSheetDialog
            val view = layoutInflater.inflate(LayoutIds.fragment_analytic_consent, null)
            bottomSheetDialog.setContentView(view)
            val bottomSheetVerticalParams = view.layoutParams
            // A MATCH_PARENT height makes the sheet's content fill the available height instead of
            // wrapping it.
            bottomSheetVerticalParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = bottomSheetVerticalParams
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        bindViewModel(dataBinding)
        return dataBinding.root
    }

    private fun handleEvent(event: ConsentEvent) {
        when (event) {
            ConsentEvent.DismissEvent -> {
                dismiss()
            }

            is ConsentEvent.OpenUrlEvent -> {
                // When the fragment is detached, context is null and the URL is not opened.
                IntentLauncher.openSecureWebsite(
                    context = context ?: return,
                    url = event.url
                )
            }
        }
    }
}
