/*
 * Shows a web page inside the app, using the URL and optional title passed as intent extras by
 * CommonUtils.startInternalWeb. onCreate binds the views, sets up pull-to-refresh, then configures
 * the WebView and loads the page. The WebView's client sends every navigation through handleUrl,
 * which keeps http and https links in this view and hands other schemes to other apps. The chrome
 * client drives the progress bar, the toolbar title and location prompts. Back presses step
 * through web history before closing the activity.
 */
package com.melneren.oneapp.ui.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melneren.oneapp.ui.MVPBaseActivity;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class InternalWebActivity extends MVPBaseActivity {

    /**
     * Resolved from Koin when the activity is constructed, and handed to the base class by
     * createPresenter.
     */
    private final InternalWebPresenter   presenter = (InternalWebPresenter) KoinJavaComponent.inject(InternalWebPresenter.class).getValue();
    private       WebView                webView;
    private       ProgressBar            progressBar;
    private       TextView               titleView;
    private       SwipeRefreshLayout     swipeRefresh;
    /**
     * Forwards navigation decisions to the activity, so all URL routing lives in handleUrl.
     */
    private       WebViewClient          webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return InternalWebActivity.this.shouldOverrideUrlLoading(view, request);
        }
    };

    @Override
    public EXMVPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {

        // Back first walks the WebView's own history, and only closes the activity once no earlier
        // page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_webview);
        webView = findViewById(ViewIds.internal_webview);
        progressBar = findViewById(ViewIds.internal_web_progressbar);
        titleView = findViewById(ViewIds.toolbar_web_title_txt);
        swipeRefresh = findViewById(ViewIds.internal_webview_swiperefresh);
        setSupportActionBar(findViewById(ViewIds.toolbar));
        // The views must be bound before these two calls, because both use the fields set just
        // above.
        setupRefresh();
        // "URL" is the extra key written by CommonUtils.startInternalWeb.
        setupWebView(getIntent().getStringExtra("URL"));
    }

    private void setupWebView(String stringExtra) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Local file pages can't read other file URLs or any other origin, though file and content
        // access in general stay on.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // A scale of 1 together with wide viewport and overview mode starts the page zoomed out to
        // fit the screen width.
        webView.setInitialScale(1);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {

            // Asks the user once per prompt, and a cancelled dialog counts as a denial. The false
            // third argument means the answer is not remembered.
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                new AlertDialog.Builder(InternalWebActivity.this)
                        .setTitle(origin)
                        .setMessage("Allow this site to use your location?")
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                        .show();
            }

            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is reset to empty so it disappears when loading ends. For 0 to 99
                // the modulo leaves the value unchanged.
                if (newProgress == 100) {
                    getProgressBar().setProgress(0);
                } else {
                    getProgressBar().setProgress(newProgress % 100);
                }

                super.onProgressChanged(view, newProgress);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // A non-empty "TITLE" extra always wins over the page's own title. A null page
                // title leaves the current text in place.
                String stitle = getIntent().getStringExtra("TITLE");
                if (stitle != null && !stitle.isEmpty()) {
                    getTitleView().setText(stitle);
                } else {
                    if (title != null) {
                        getTitleView().setText(title);
                    }
                }
            }
        });
        webView.loadUrl(stringExtra);
    }

    private void setupRefresh() {
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, ColorIds.colorAccent));
        swipeRefresh.setOnRefreshListener(this::reloadPage);
    }

    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    private void reloadPage() {
        // The spinner is cleared after a fixed 2000 ms, whether or not the reload has finished by
        // then.
        swipeRefresh.postDelayed(this::stopRefreshing, 2000);
        webView.reload();
    }

    private boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return overrideUrlLoading(this, view, request.getUrl().toString());
    }

    /**
     * Returns true whenever it gets a non-null URL, so the WebView never loads it by itself. http
     * and https URLs are loaded again in this view, and every other scheme goes to an ACTION_VIEW
     * intent.
     */
    private static boolean handleUrl(Context context, WebView view, String url) {
        if (url == null) return false;

        try {
            // Non-web schemes are handed to other apps
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            // If parsing or starting the intent throws, the URL is still reported as handled, so
            // the page stays where it is.
            return true;
        }

        view.loadUrl(url);
        return true;
    }

    private static boolean overrideUrlLoading(Context context, WebView view, final String url) {
        return handleUrl(context, view, url);
    }

    /**
     * Package-private getters let the anonymous chrome client reach the views.
     */
    ProgressBar getProgressBar() {
        return progressBar;
    }

    TextView getTitleView() {
        return titleView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            // The toolbar's up button calls the base back handling directly, so it closes the
            // activity without going through web history. Every menu item is reported as handled.
            super.onBackPressed();
        }
        return true;
    }
}
