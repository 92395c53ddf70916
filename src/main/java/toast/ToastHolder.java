package toast;

import oneapp.domain.internal.toasts.OAToast;

public interface ToastHolder {

    /**
     * Null while no toast is showing; setting a toast shows it.
     */
    OAToast getToast();

    void setToast(OAToast toast);
}
