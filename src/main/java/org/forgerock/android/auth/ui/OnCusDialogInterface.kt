package org.forgerock.android.auth.ui

/**
 * The button presses of a dialog shown by DialogUtil.
 */
interface OnCusDialogInterface {
    fun onConfirmClick()

    fun onCancelClick()
}
