/*
 * Shows an error dialog with a retry button and a download-app button, for any implementer that
 * supplies a string resolver, a dialog id and a dialog handler lookup. displayDownloadMyTDialog
 * finds the handler for the delegate's id and picks the title and message by whether the
 * registration-plate flow is active. It then hands over a config whose button callbacks pass
 * through private helpers to the caller's lambdas: the download button runs clickAction and
 * dismissing runs dismissAction.
 */
package com.melneren.oneapp.ui.addvehicle

import androidx.appcompat.widget.LinearLayoutCompat
import app.dialogs.DialogHandler
import app.resources3.StringResourceIds
import app.strings.StringResolver
import java.util.UUID
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.utilsnative.extensions.newline

interface DownloadMyTDialogDelegate {

	val stringProvider: StringResolver
	fun getDialogManager(dialogId: UUID): DialogHandler?
	fun getDialogId(): UUID

	fun displayDownloadMyTDialog(
		clickAction: () -> Unit,
		isRegPlateFlow: Boolean = false,
		dismissAction: () -> Unit = {}
	) {
		// When the handler lookup returns null the whole call does nothing, so neither clickAction
		// nor dismissAction will ever run.
		getDialogManager(getDialogId())?.handle(
			config = DefaultDialogConfig(
				dialogId = getDialogId(),
				information = DefaultDialogConfig.DialogInformation.BasicInformation(
					titleResId = if (isRegPlateFlow) {
						StringResourceIds.add_vehicle_reg_error_heading
					} else {
						StringResourceIds.error_error
					},
					title = null,
					messageResId = null,
					message = buildErrorText(isRegPlateFlow, this),
					cancelable = true,
					messageWithHtml = false
				),

				dismissDialogAction = { dialogId, dialogType -> onDismissButton(dialogId, dialogType, dismissAction) },
				buttons = mutableListOf(
					DefaultDialogConfig.ButtonInformation(
						DefaultDialogConfig.ButtonType.START,
						OAButtonContainer.ButtonType.PRIMARY,
						StringResourceIds.error_retry,
						null,
						{ dialogId, buttonType ->
							onRetryButton(dialogId, buttonType)
						},
						false
					),
					DefaultDialogConfig.ButtonInformation(
						DefaultDialogConfig.ButtonType.END,
						OAButtonContainer.ButtonType.PRIMARY,
						StringResourceIds.enterVIN_downloadApp_button,
						null,
						{ dialogId, buttonType -> onDownloadButton(clickAction, dialogId, buttonType) },
						false
					)
				),
				buttonOrientation = LinearLayoutCompat.VERTICAL,
			)
		)
	}

	/**
	 * In the reg-plate flow two labels are joined with two newlines, giving text1, a blank line,
	 * then text2; otherwise a single general error label is returned.
	 */
	private fun buildErrorText(isRegPlateFlow: Boolean, delegate: DownloadMyTDialogDelegate): String {
		return if (isRegPlateFlow) {
			with(delegate.stringProvider) {
				"${
					this.getLabel(
						StringResourceIds.add_vehicle_reg_error_text1
					)
				}${String.newline}${String.newline}${this.getLabel(StringResourceIds.add_vehicle_reg_error_text2)}"
			}
		} else {
			delegate.stringProvider.getLabel(StringResourceIds.add_vehicle_general_error_2)
		}
	}

	/**
	 * Ignores the id and type and only runs the caller's dismissAction, which defaults to an empty
	 * lambda.
	 */
	private fun onDismissButton(dialogId: Boolean, dialogType: DefaultDialogConfig.ButtonType?, dismissAction: () -> Unit) {
		dismissAction()
	}

	private fun onRetryButton(dialogId: Boolean, dialogType: DefaultDialogConfig.ButtonType) {
	}

	/**
	 * Forwards the download click to the caller; the dialog id and button type are not used.
	 */
	private fun onDownloadButton(
		clickAction: () -> Unit,
		dialogId: Boolean,
		dialogType: DefaultDialogConfig.ButtonType
	) {
		clickAction()
	}
}
