/*
 * Shows one terms or privacy document inside an OAWebView. Its TERMS_CONTENT argument is parsed by
 * Gson into a CompressedItem, which Koin passes to ShowTermsPrivacyContentVM as a parameter. The
 * VM emits OpenWebView events, and the fragment loads each event's content into the web view as
 * HTML. onViewCreated configures the web view first and only then starts observing.
 */
package oneapp.app.ui.termsofuse

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import resources.LayoutIds
import app.resources.ViewIds
import json.GsonDomain
import oneapp.design.widgets.webview.OAWebView
import oneapp.design.widgets.webview.OAWebViewConfig
import oneapp.domain.internal.compress.CompressedItem
import oneapp.utilsnative.extensions.empty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment for displaying content in a webview. This fragment is used for both Terms and Privacy views.
 *
 */

class ShowTermsPrivacyContentFragment :
    Fragment(LayoutIds.fragment_terms_and_conditions){

    private val gsonDomain: GsonDomain by inject()
    /**
     * This is created lazily on first access in observeEvents, after the arguments are in place.
     * If the argument is missing, null is passed as the parameter.
     */
    private val viewModel by viewModel<ShowTermsPrivacyContentVM> {
            parametersOf(
                arguments?.getString(TERMS_CONTENT)?.let<String, CompressedItem<*>> { gson ->
                    gsonDomain.gson.fromJson(
                        gson,
                        CompressedItem::class.java
                    )
                },
            )

    }

    private fun findWebView(): OAWebView? {
        // This is null before the view exists or after it is destroyed, so callers use safe calls
        // and do nothing in that case.
        return view?.findViewById(ViewIds.terms_privacy_webview)
    }


    private fun observeEvents() {
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is TermsPrivacyEvent.OpenWebView -> {
                    // The event content is handed over as text/html in UTF-8. Each event replaces
                    // whatever the page showed before.
                    findWebView()?.loadData(
                        String.empty,
                        it.content,
                        "text/html",
                        "UTF-8",
                        String.empty
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh layout pass every time the fragment resumes.
        view?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The config is applied before observeEvents, so the first OpenWebView renders with these
        // settings. The content is treated as static HTML: JavaScript, DOM storage and caching are
        // all off.
        findWebView()?.setConfig(OAWebViewConfig(
            general = OAWebViewConfig.General(
                loadWithOverviewMode = true,
                enableJS = false,
                domStorageEnabled = false,
                useWideViewport = true,
                cacheMode = OAWebViewConfig.General.CacheMode.LOAD_NO_CACHE,
                layoutAlgorithm = OAWebViewConfig.General.LayoutAlgorithm.TEXT_AUTOSIZING
            ),
            redirect = OAWebViewConfig.Redirect(
                enableRedirect = true
            )
        ))

        observeEvents()
    }

    companion object {
        /**
         * The argument key that holds the JSON for one CompressedItem.
         */
        private const val TERMS_CONTENT = "TERMS_CONTENT"
    }

}
