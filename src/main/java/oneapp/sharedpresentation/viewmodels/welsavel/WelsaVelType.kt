package oneapp.sharedpresentation.viewmodels.welsavel

/**
 * Banner kinds accepted by IWelsaVelVM.showBanner.
 */
enum class WelsaVelType {
    CUSTOM_MESSAGE,
    MAINTENANCE,
    SERVER_DOWN
}
