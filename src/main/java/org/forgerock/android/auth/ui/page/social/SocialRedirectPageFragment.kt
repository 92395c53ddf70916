/*
 * Shows a social sign-in page for the current node, either in an embedded WebView or, when deep
 * links are enabled and a custom tabs browser is found, in an external custom tab. On view
 * creation it registers LiveData observers and hands its auth handler and node collector to the
 * activity-scoped SocialRedirectViewModel. The view model supplies the redirect URL that loadUrl
 * opens, and it decides for each WebView navigation whether the link is taken over. Deep-link
 * results come back through userViewModel: a URI is passed to the view model, and a back signal
 * closes the page.
 */
package org.forgerock.android.auth.ui.page.social

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import oneapp.utilsnative.extensions.logDebug
import org.forgerock.android.auth.exception.AuthenticationException
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.databinding.FragmentSocialRedirectBinding
import org.forgerock.android.auth.ui.page.PageFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SocialRedirectPageFragment : PageFragment() {

    /**
     * Scoped to the host activity through Koin, so fragments in the same activity get this
     * instance.
     */
    private val viewModel: SocialRedirectViewModel by activityViewModel()

    /**
     * These view lookups run on every access, so they are null before the view exists or after it
     * is destroyed, and every use is null-safe.
     */
    private val ivBack: View? get() = view?.findViewById(R.id.ivBack)
    private val mProgressView: ProgressBar? get() = view?.findViewById(R.id.FR_web_progressbar)
    private val webContainer: View? get() = view?.findViewById(R.id.webContainer)
    private val webView: WebView? get() = view?.findViewById(R.id.FR_webview)

    /**
     * After the base handling, the flow steps back one node instead of staying on this page.
     */
    override fun onAuthenticationException(exception: AuthenticationException) {
        super.onAuthenticationException(exception)
        nodeBack()
    }

    private fun viewModelObservers() {
        viewModel.getRedirectUrl().observe(viewLifecycleOwner) { it ->
            javaClass.logDebug("Load redirect url: $it")
            // A null or empty URL is ignored, so an empty value never triggers a load.
            if (it?.isNotEmpty() == true) {
                loadUrl(it)
            }
        }
        userViewModel.deepLinkBack.observe(viewLifecycleOwner) {
            if (it == true) {
                fragmentBack()
            }
        }
        userViewModel.deepLinkUri.observe(viewLifecycleOwner) {
            // The URI is handed to the view model once, then userViewModel.deepLinkData is
            // cleared.
            it?.let {
                viewModel.createRequestBody(it)
                userViewModel.deepLinkData = null
            }
        }
    }

    private fun initWebView() {
        // If a custom tabs browser exists, connectAndInitialize binds to it and warms it up before
        // any launch.
        CustomTabsPackageHelper.getPackageNameToUse(requireContext())?.let {
            CustomTabsClient.connectAndInitialize(requireContext(), it)
        }
        // All cookies are removed and flushed so each sign-in starts without stored web sessions;
        // a failure is only printed, and setup continues.
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        webView?.settings?.let {
            it.userAgentString =
                "Mozilla/5.0 (Linux; Android 10; Pixel XL Build/QP1A.191005.007.A3; wv) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.96 Mobile Safari/537.36"
            it.javaScriptEnabled = true
            it.displayZoomControls = false
            it.builtInZoomControls = true
            it.setSupportZoom(true)
            it.loadWithOverviewMode = true
            it.useWideViewPort = true
            // File URLs are blocked while content URIs stay allowed; LOAD_NO_CACHE below makes
            // every request go to the network.
            it.allowFileAccess = false
            it.allowFileAccessFromFileURLs = false
            it.allowContentAccess = true
            it.allowUniversalAccessFromFileURLs = false
            it.databaseEnabled = true
            it.loadsImagesAutomatically = true
            it.javaScriptCanOpenWindowsAutomatically = true
            it.mediaPlaybackRequiresUserGesture = false
            it.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // A scale of 1 together with overview mode and the wide viewport fits the page to the
        // screen width.
        webView?.setInitialScale(1)
        webView?.webViewClient = mWebViewClient
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Location requests are always denied, and the false retain flag means the page is
                // asked again next time.
                callback.invoke(origin, false, false)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar resets to 0; below that the value passes through unchanged, since
                // 45 % 100 is 45.
                if (newProgress == 100) {
                    mProgressView?.progress = 0
                } else {
                    mProgressView?.progress = newProgress % 100
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    private fun loadUrl(url: String) {
        // With deep links enabled and a custom tabs browser available, the page opens outside the app
        val packageName = CustomTabsPackageHelper.getPackageNameToUse(requireContext())
        // Both conditions must hold; otherwise the URL loads into the embedded WebView.
        if (packageName != null && FRNative.enableDeepLink) {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
            // The top request node is popped only if the stack is non-empty, then the parent's
            // child back stack is popped so this page closes while the custom tab shows.
            if (userViewModel.requestNodeStack.isNotEmpty()) userViewModel.requestNodeStack.pop()
            parentFragment?.childFragmentManager?.popBackStack()
        } else {
            webView?.loadUrl(url)
        }
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // When the fragment is detached, the default client result lets the WebView load the
            // URL itself; otherwise the view model decides, and true stops the WebView from
            // loading it.
            return if (activity == null || !isAdded) {
                super.shouldOverrideUrlLoading(view, url)
            } else viewModel.shouldOverrideURL(Uri.parse(url))
        }

        // This overload routes to the same view model check as the string overload above.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return if (activity == null || !isAdded) {
                super.shouldOverrideUrlLoading(view, request)
            } else viewModel.shouldOverrideURL(request.url)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentSocialRedirectBinding: FragmentSocialRedirectBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_social_redirect, container, false
        )
        // Observers are attached before parsingNode; LiveData replays its latest value once the
        // view lifecycle starts, so a URL set here still reaches loadUrl.
        viewModelObservers()
        viewModel.setAuthHandler(requireContext(), getAuthHandler())
        viewModel.parsingNode(nodeCollector)
        fragmentSocialRedirectBinding.vm = viewModel
        fragmentSocialRedirectBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentSocialRedirectBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web container is hidden with deep links on, since the page is expected to open in a
        // custom tab.
        webContainer?.visibility = if (FRNative.enableDeepLink) View.GONE else View.VISIBLE
        allowToPushStack(false)
        initWebView()
        // Back leaves the node through nodeBack, as an authentication error does.
        ivBack?.setOnClickListener { nodeBack() }
    }
}
