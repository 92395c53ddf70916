package app.util4

/**
 * Holds no state, so noOp can be called anywhere without side effects.
 */
object AnalyticsTracker {

    /**
     * 没有任何操作
     */
    fun noOp() {
        // 空实现
    }

    /*
     * The calls below carry no event data, so like noOp they send nothing and change no state.
     */
    fun track() = noOp()

    fun trackAction() = noOp()

    fun trackEvent() = noOp()

    fun trackDialogDismiss() = noOp()

    fun trackUserDismiss() = noOp()

    fun trackBiometricAuthenticationCancelled() = noOp()

    fun trackEvreZaUnsupported() = noOp()

    fun trackUnknownCategory() = noOp()

    fun doNothing() = noOp()

    fun reportPlaceholder() = noOp()

    fun logUnexpected() = noOp()

    fun dkPushNotificationOffline() = noOp()

    fun onAppStopped() = noOp()

    fun onBiometricDismissed() = noOp()

    fun onEmptySlot() = noOp()

    fun onQrUnlockError() = noOp()

    fun onReportGenerationStarted() = noOp()

    fun release() = noOp()
}
