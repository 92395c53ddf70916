/*
 * Groups the settings a web view widget is built from into one immutable value. General holds
 * display, zoom, script, storage and cache options, Redirect holds five boolean switches that are
 * all off by default, and two optional callbacks sit alongside them.
 */
package oneapp.design.widgets.webview

data class OAWebViewConfig(val general: General = General(), val redirect: Redirect = Redirect(), val pageCallback: PageCallback? = null, val errorCallback: ErrorCallback? = null) {

    /**
     * Defaults leave JavaScript, zoom and the database off, turn DOM storage and wide viewport on,
     * and set the cache to LOAD_NO_CACHE; focusable and focusableInTouchMode default to null,
     * which keeps "unset" apart from an explicit true or false.
     */
    data class General(val supportZoom: Boolean = false, val displayZoomButton: Boolean = false, val enableJS: Boolean = false, val useWideViewport: Boolean = true, val loadWithOverviewMode: Boolean = true, val domStorageEnabled: Boolean = true, val databaseEnabled: Boolean = false, val cacheMode: CacheMode = CacheMode.LOAD_NO_CACHE, val layoutAlgorithm: LayoutAlgorithm = LayoutAlgorithm.NORMAL, val focusable: Boolean? = null, val focusableInTouchMode: Boolean? = null) {
        enum class CacheMode { LOAD_DEFAULT, LOAD_CACHE_ELSE_NETWORK, LOAD_NO_CACHE, LOAD_CACHE_ONLY }
        enum class LayoutAlgorithm { NORMAL, TEXT_AUTOSIZING }
    }

    data class Redirect(val enableOpenPDF: Boolean = false, val enableOpenEmailClient: Boolean = false, val enableOpenDialer: Boolean = false, val enableOpenExternalBrowser: Boolean = false, val enableRedirect: Boolean = false)
}
