package oneapp.design.widgets.webview

import android.view.KeyEvent

/**
 * Every method defaults to a no-op, so a subclass overrides only the events it needs.
 */
open class PageCallback {
    /**
     * progress bar visibility callback
     * @param status status of progress bar
     */
    open fun onProgressVisibility(status: Boolean) { }
    /**
     * Page load finished
     * @param url URL of webpage
     * @param isBlankPage whether the page is blank
     */
    open fun onPageFinished(url: String?, isBlankPage: Boolean) { }
    /**
     * Page load started
     * @param url URL of webpage
     */
    open fun onPageStarted(url: String) { }
    /**
     * On Web view reload
     */
    open fun onReload() { }
    /**
     * When Key pressed
     * @param event the key event
     */
    open fun onKeyEvent(event: KeyEvent?) { }
}
