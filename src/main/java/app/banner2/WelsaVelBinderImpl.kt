package app.banner2

import androidx.lifecycle.LifecycleOwner
import oneapp.domain.internal.toasts.OAToast
import oneapp.sharedpresentation.viewmodels.welsavel.IWelsaVelVM
import oneapp.sharedpresentation.viewmodels.welsavel.WelsaVelType
import oneapp.utils.extensions.collectFlow
import toast.ToastHolder

/**
 * Shows the first banner of the view model's state as a toast that stays until the user closes
 * it; closing it reports that banner's type back to the view model.
 */
class WelsaVelBinderImpl : WelsaVelBinder {

  override fun show(
    toastManager: ToastHolder,
    welsaVelVM: IWelsaVelVM,
    owner: LifecycleOwner
  ) {
    // Collected only while the owner is at least STARTED.
    collectFlow(owner, welsaVelVM.getBannerState()) { state ->
      val banner = state.banners.firstOrNull() ?: return@collectFlow
      toastManager.setToast(
        OAToast(
          type = banner.bannerType.toToastType(),
          message = banner.textToShow,
          onDismiss = { welsaVelVM.showBanner(banner.bannerType) },
          autoDismissTimer = false
        )
      )
    }
    // Starts the banner check; its result arrives through the state collected above.
    welsaVelVM.dismissBanner()
  }

  private fun WelsaVelType.toToastType(): OAToast.Type = when (this) {
    WelsaVelType.CUSTOM_MESSAGE -> OAToast.Type.INFO
    WelsaVelType.MAINTENANCE -> OAToast.Type.WARNING
    WelsaVelType.SERVER_DOWN -> OAToast.Type.ERROR
  }
}
