package com.melneren.oneapp.ui

import android.content.Intent
import oneapp.domain.internal.dialogs.DialogTextModel

@Deprecated("Use UIViewModel chain instead for new / refactored screens")

sealed class UiEffect {

    /** Finishes activity with result */
    data class FinishActivity(val resultCode: Int, val data: Intent?) : UiEffect()

    /**
     * Unlike FinishActivity, this carries no result code or data.
     */
    object NavigateBack : UiEffect()
    data class OpenWebView(val url: String) : UiEffect()

    object CloseDialog : UiEffect()
    /**
     * CloseDialog and Dismiss carry no payload, so any difference between them lies with the
     * consumer.
     */
    object Dismiss : UiEffect()

    /** Shows an error message with an optional close callback */
    data class ShowErrorMessage(val errorMessage: DialogTextModel, val closeCallback: (() -> Unit)?) : UiEffect()

    /** Shows an error message and navigates back */
    data class ShowErrorMessageAndNavigateBack(val errorMessage: DialogTextModel) : UiEffect()

    /** Shows an error toast */
    data class ShowErrorToast(val errorMessage: DialogTextModel) : UiEffect()

    /** Shows a message dialog */
    data class ShowMessageDialog(val message: String) : UiEffect()

    /**
     * Progress is shown and hidden by two separate effects, so each ShowProgress needs a matching
     * HideProgress.
     */
    object ShowProgress : UiEffect()

    object HideProgress : UiEffect()
    /**
     * Takes a DialogTextModel, while ShowMessageDialog takes a plain String.
     */
    data class ShowRegularToast(val message: DialogTextModel) : UiEffect()
    data class ShowSuccessToast(val message: DialogTextModel) : UiEffect()
}
