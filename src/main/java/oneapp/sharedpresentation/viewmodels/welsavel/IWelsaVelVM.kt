package oneapp.sharedpresentation.viewmodels.welsavel

import app.banner2.WelsaVelVMState
import kotlinx.coroutines.flow.StateFlow
import oneapp.sharedpresentation.viewmodels.base.UIBaseViewModel

/**
 * Critical-banner view model contract; showBanner accepts a null type, so implementations must
 * handle it.
 */
abstract class IWelsaVelVM : UIBaseViewModel() {
    /** Exposes the current banner state. */
  abstract fun getBannerState(): StateFlow<WelsaVelVMState>
  /** Shows a banner of the given type. */
  abstract fun showBanner(bannerType: WelsaVelType?)
  /** Dismisses the currently displayed banner. */
  abstract fun dismissBanner()
}
