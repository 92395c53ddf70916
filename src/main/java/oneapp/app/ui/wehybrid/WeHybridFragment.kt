/*
 * Shows WeHybrid web content in a Compose-hosted web view driven by WeHybridVM state. The view
 * model is initialised and bound when the binding inflates. onViewCreated then collects its state
 * and handles the first pending event: an open-url event builds the web view, and a dismiss event
 * steps back in web history or finishes the activity. Page and error callbacks feed loading
 * visibility and failures back into the view model, and navigateUp asks it first whether a pending
 * dismiss absorbs the back press.
 */
package oneapp.app.ui.wehybrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentWehybridBinding
import oneapp.app.ui.wehybrid.WeHybridContract.WeHybridState
import oneapp.design.widgets.webview.ErrorCallback
import oneapp.design.widgets.webview.OAWebView
import oneapp.design.widgets.webview.OAWebViewConfig
import oneapp.design.widgets.webview.PageCallback
import oneapp.utils.extensions.collectFlow
import webview.compose.WebView
import app.util4.AnalyticsTracker

class WeHybridFragment : UIDataBindingFragment<FragmentWehybridBinding>(ViewModelConfig(WeHybridVM::class)) {

    private var webView: OAWebView? = null

    /**
     * Each call sets the composition content again, and the created web view is kept in webView so
     * dismiss events can drive its back history. The composition is disposed when the view tree's
     * lifecycle is destroyed.
     */
    private fun composeWebView(url: String){
        dataBinding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebView(
                    onCreate = { webView ->
                        this@WeHybridFragment.webView = webView
                        val webViewConfig = OAWebViewConfig(
                            general = OAWebViewConfig.General(
                                enableJS = true,
                                domStorageEnabled = true
                            ),
                            pageCallback = WeHybridFragmentLoadingCallback(this@WeHybridFragment),
                            errorCallback = WeHybridFragmentErrorCallback(this@WeHybridFragment)
                        )
                        webView.run {
                            setConfig(webViewConfig)
                            allowRequestChildFocus = true
                            loadUrl(url)
                        }
                    }
                )
            }
        }
    }

    class WeHybridFragmentLoadingCallback(private val fragment: WeHybridFragment) : PageCallback() {
        override fun onProgressVisibility(visible: Boolean) {
            // Mirrors the page's progress visibility into the view model's dismissPending field.
            fragment.viewModels.filterIsInstance<WeHybridVM>().first().dismissPending.set(visible)
        }
    }

    class WeHybridFragmentErrorCallback(private val fragment: WeHybridFragment) : ErrorCallback() {
        override fun onFatalError() {
            // A fatal error and a cancel are reported the same way, as an unhandled url.
            fragment.viewModels.filterIsInstance<WeHybridVM>().first().reportUnhandledUrl()
        }

        override fun onCancel() {
            fragment.viewModels.filterIsInstance<WeHybridVM>().first().reportUnhandledUrl()
        }
    }

    override fun getLayoutResId() = LayoutIds.fragment_wehybrid

    override fun navigateUp(): Boolean =
        when (viewModels.filterIsInstance<WeHybridVM>().first().processPendingDismiss()) {
            true -> true
            else -> super.navigateUp()
        }

    override fun onBindingReady(dataBinding: FragmentWehybridBinding) {
        val vm = viewModels.filterIsInstance<WeHybridVM>().first()
        vm.initFromFragment()
        dataBinding.setViewModel(vm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        onBindingReady(dataBinding)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vm = viewModels.filterIsInstance<WeHybridVM>().first()

        collectFlow(vm.state) { state ->
            val event = state.events.firstOrNull()
            when (event) {
                is WeHybridState.WeHybridEvent.OpenUrlEvent -> {
                    event.url?.let(::composeWebView)
                }
                WeHybridState.WeHybridEvent.DismissEvent -> {
                    // A null webView gives null, not false, so a dismiss that arrives before any
                    // page was opened leaves the activity running.
                    if (webView?.goBackIfPossible() == false) {
                        activity?.finish()
                    }
                }
                else -> AnalyticsTracker.track()
            }

            if (event != null) viewModels.filterIsInstance<WeHybridVM>().first().removeEvent(event)
        }
    }

}
