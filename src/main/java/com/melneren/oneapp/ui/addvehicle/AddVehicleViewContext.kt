/*
 * Turns an error code, or the congratulations marker, into a confirmation-dialog configuration and
 * wraps it in a ShowConfirmationDialog event. Implementers supply only the string resolver and the
 * resource resolver. createErrorConfig and buildQrHelpText are default interface methods built on
 * those two resolvers. Most branches refer to texts by resource id. The QR-code branch instead
 * builds a ready CharSequence through buildQrHelpText, which needs both resolvers.
 */
package com.melneren.oneapp.ui.addvehicle

import app.resources2.ColorResources
import app.res.DrawableIds
import app.progress.TextLinkBuilder
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.structures.ConfirmationConfig
import app.resources3.StringResourceIds
import app.strings.StringResolver
import textlink.TextLink
import app.info.ResourceResolver

interface AddVehicleViewContext {
    val stringResolver: StringResolver
    val themeProvider: ResourceResolver

    /**
     * Picks one ConfirmationConfig by exact match on errorCode. Each dialogId repeats the matched
     * code, so the id shows which branch built the dialog. isGeneralError matters only for
     * ORCH-6027. qrCodeHelpClickAction is only passed on, by the ORCH-6028 branch, and is never
     * invoked here.
     */
    fun createErrorConfig(
        isGeneralError: Boolean,
        errorCode: String?,
        qrCodeHelpClickAction: () -> Unit,
    ): BaseViewModel.ConfirmationEvent.ShowConfirmationDialog {
        // A null errorCode matches no literal and reaches else, giving GENERIC_ERROR. A lowercase
        // or unlisted code does the same. "CONGRATULATIONS_DIALOG" goes through this same
        // parameter and yields a SUCCESS dialog, not an error.
        val config = when (errorCode) {
            "ORCH-6024" -> {
                ConfirmationConfig(
                    dialogId = "ORCH-6024",
                    state = ConfirmationConfig.ViewState.ERROR,
                    titleResId = StringResourceIds.add_vehicle_vehicle_linked_error_title,
                    descriptionResId = StringResourceIds.add_vehicle_general_error_new,
                    startButtonTextRexId = StringResourceIds.general_ok,
                )
            }
            "ORCH-6025" -> {
                // Unlike ORCH-6024, this config sets an end button as well as a start button, so
                // the dialog offers two choices.
                ConfirmationConfig(
                    dialogId = "ORCH-6025",
                    state = ConfirmationConfig.ViewState.ERROR,
                    titleResId = StringResourceIds.add_vehicle_vehicle_linked_error_title,
                    descriptionResId = StringResourceIds.add_vehicle_eligibility_error,
                    startButtonTextRexId = StringResourceIds.add_vehicle_download_previous_app,
                    endButtonTextRexId = StringResourceIds.general_cancel,
                )
            }
            "ORCH-6026" -> {
                ConfirmationConfig(
                    dialogId = "ORCH-6026",
                    state = ConfirmationConfig.ViewState.ERROR,
                    titleResId = StringResourceIds.add_vehicle_other_brand_title,
                    descriptionResId = StringResourceIds.add_vehicle_vin_other_brand,
                    startButtonTextRexId = StringResourceIds.add_vehicle_download_app,
                    endButtonTextRexId = StringResourceIds.general_cancel,
                )
            }
            "ORCH-6027" -> {
                // Both variants share dialogId "ORCH-6027" and the same start button. true gives
                // the general-error title and text with no end button. false gives the not-found
                // title and text plus a cancel end button.
                if (isGeneralError) {
                    ConfirmationConfig(
                        dialogId = "ORCH-6027",
                        state = ConfirmationConfig.ViewState.ERROR,
                        titleResId = StringResourceIds.add_vehicle_vehicle_linked_error_title,
                        descriptionResId = StringResourceIds.add_vehicle_general_error_new,
                        startButtonTextRexId = StringResourceIds.add_vehicle_download_previous_app,
                    )
                } else {
                    ConfirmationConfig(
                        dialogId = "ORCH-6027",
                        state = ConfirmationConfig.ViewState.ERROR,
                        titleResId = StringResourceIds.add_vehicle_vin_not_found_title,
                        descriptionResId = StringResourceIds.add_vehicle_vin_not_found_text,
                        startButtonTextRexId = StringResourceIds.add_vehicle_download_previous_app,
                        endButtonTextRexId = StringResourceIds.general_cancel,
                    )
                }
            }
            "ORCH-6028" -> {
                // This is the only config that sets description as built text instead of
                // descriptionResId. Its CUSTOM state and custom drawable match ORCH-6017.
                ConfirmationConfig(
                    dialogId = "ORCH-6028",
                    state = ConfirmationConfig.ViewState.CUSTOM,
                    titleResId = StringResourceIds.add_vehicle_qr_code_title,
                    description = buildQrHelpText(qrCodeHelpClickAction),
                    startButtonTextRexId = StringResourceIds.add_vehicle_scan_QR_button,
                    endButtonTextRexId = StringResourceIds.general_cancel,
                    customDrawableResId = DrawableIds.oa_ic_no_car_added,
                )
            }
            "ORCH-6017" -> {
                // isCancelable is set only here and for the success dialog. Every other config
                // leaves it at its default.
                ConfirmationConfig(
                    dialogId = "ORCH-6017",
                    state = ConfirmationConfig.ViewState.CUSTOM,
                    titleResId = StringResourceIds.add_vehicle_already_exists_title,
                    descriptionResId = StringResourceIds.add_vehicle_already_exists_text,
                    startButtonTextRexId = StringResourceIds.general_ok,
                    customDrawableResId = DrawableIds.oa_ic_no_car_added,
                    isCancelable = true
                )
            }
            "CONGRATULATIONS_DIALOG" -> {
                // This is the only config with SUCCESS state. It has no end button.
                ConfirmationConfig(
                    dialogId = "CONGRATULATIONS_DIALOG",
                    state = ConfirmationConfig.ViewState.SUCCESS,
                    titleResId = StringResourceIds.add_vehicle_success_title,
                    descriptionResId = StringResourceIds.add_vehicle_success_text,
                    startButtonTextRexId = StringResourceIds.general_ok,
                    isCancelable = true
                )
            }
            "VAS-0010" -> {
                // This config has a single try-again start button and no end button.
                ConfirmationConfig(
                    dialogId = "VAS-0010",
                    state = ConfirmationConfig.ViewState.ERROR,
                    titleResId = StringResourceIds.add_vehicle_reg_not_found_title,
                    descriptionResId = StringResourceIds.add_vehicle_reg_not_found_text,
                    startButtonTextRexId = StringResourceIds.general_tryAgain,
                )
            }
            else -> {
                // The title, description and start button are identical to ORCH-6024. Only the
                // dialogId "GENERIC_ERROR" tells the two apart.
                ConfirmationConfig(
                    dialogId = "GENERIC_ERROR",
                    state = ConfirmationConfig.ViewState.ERROR,
                    titleResId = StringResourceIds.add_vehicle_vehicle_linked_error_title,
                    descriptionResId = StringResourceIds.add_vehicle_general_error_new,
                    startButtonTextRexId = StringResourceIds.general_ok,
                )
            }
        }

        // The config is only wrapped and returned here; displaying it is left to whoever consumes
        // the event.
        return BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(config)
    }

    // Description text followed by a tappable QR code help link.
    private fun buildQrHelpText(
        clickAction: () -> Unit,
    ): CharSequence {
        // Both labels are resolved only when this helper runs, which happens just in the ORCH-6028
        // branch.
        val mainText = stringResolver.getLabel(
            StringResourceIds.add_vehicle_explain_QR_description
        )
        val qrCodeHelpTitle = stringResolver.getLabel(
            StringResourceIds.add_vehicle_qrcode_help_title
        )
        // For example, mainText "A" and title "B" give "A\nB", so the help title starts its own
        // line. The same qrCodeHelpTitle string is then given to TextLink, so the link text equals
        // the appended text.
        val fullText = "$mainText\n$qrCodeHelpTitle"

        // Only the help title text invokes clickAction when tapped. underlineTextColorResId is OA_blackFull.
        return TextLinkBuilder.buildLinkedText(
            text = fullText,
            resourceProvider = themeProvider,
            underlineTextColorResId = ColorResources.OA_blackFull,
            links = arrayOf(
                TextLink(qrCodeHelpTitle) { clickAction() }
            )
        )
    }
}
