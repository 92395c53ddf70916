package oneapp.design.widgets.webview

/**
 * onError and onCancel do nothing unless overridden.
 */
open class ErrorCallback {
    /**
     * callback for error
     */
    open fun onError() {}
    /**
     * callback for fatal error
     */
    open fun onFatalError() {}

    open fun onCancel() {}
}
