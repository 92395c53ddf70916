/*
 * Declares a single show operation taking a ToastHolder, an IWelsaVelVM and a LifecycleOwner.
 */
package app.banner2

import androidx.lifecycle.LifecycleOwner
import oneapp.sharedpresentation.viewmodels.welsavel.IWelsaVelVM
import toast.ToastHolder

interface WelsaVelBinder {
  fun show(
    toastManager: ToastHolder,
    welsaVelVM: IWelsaVelVM,
    owner: LifecycleOwner
  )
}
