package toast

import oneapp.domain.internal.toasts.OAToast

interface ToastHolder {

    /**
     * The property is non-null, so a holder must always have a toast assigned.
     */
    var toast: OAToast
}
