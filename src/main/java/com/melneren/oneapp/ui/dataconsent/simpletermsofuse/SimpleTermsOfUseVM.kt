/*
 * View model backing the terms sheet. It exposes the text as observable content through
 * HasContent, and setContent replaces that text. It also builds a web view configuration with
 * JavaScript and DOM storage on, caching off, text autosizing, and redirects enabled.
 */
package com.melneren.oneapp.ui.dataconsent.simpletermsofuse

import androidx.compose.runtime.internal.StabilityInferred
import com.melneren.oneapp.base.vm.UIViewModel
import content.HasContent
import oneapp.design.widgets.webview.OAWebViewConfig
import oneapp.utils.bases.binding.ObservableFieldKt

@StabilityInferred(parameters = 0)
class SimpleTermsOfUseVM : UIViewModel(), HasContent {

    /**
     * Starts empty until setContent is called.
     */
    override val content: ObservableFieldKt<String> = ObservableFieldKt()

    private val webViewConfig = OAWebViewConfig(
        OAWebViewConfig.General(
            enableJS = true,
            useWideViewport = false, loadWithOverviewMode = false, domStorageEnabled = true,
            cacheMode = OAWebViewConfig.General.CacheMode.LOAD_NO_CACHE,
            layoutAlgorithm = OAWebViewConfig.General.LayoutAlgorithm.TEXT_AUTOSIZING
        ),
        redirect = OAWebViewConfig.Redirect(
            enableRedirect = true
        )
    )

    fun setContent(data: String) {
        // Each call overwrites the previous text; observers of content are notified through the
        // observable field.
        content.set(data)
    }

}
