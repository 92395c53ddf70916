/*
 * Holds the observable state behind the registration error screen. It turns an error type into
 * string resource IDs for the title, description and button label, plus an optional help message.
 * The fragment calls applyErrorType once the binding is ready and observes events, which onDismiss
 * and onRefresh push as one-shot state changes. stateView starts as the error icon, and only the
 * multimedia login success case swaps it.
 */
package com.melneren.oneapp.ui.vinscan

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.resources3.StringResourceIds
import app.strings.StringResolver
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.util.RegistrationErrorType
import oneapp.design.widgets.views.OAStateView
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

class RegistrationErrorVM(
    private val stringProvider: StringResolver,
) : UIViewModel(), VinScanViewState {

    /**
     * Carries one-shot commands to RegistrationErrorFragment, which starts observing it in
     * onCreate.
     */
    val events = SingleLiveEvent<VinScanViewState.StateChange>()

    /**
     * These hold resource IDs from StringResourceIds, set in applyErrorType. icon also receives a
     * string ID, the button label, rather than a drawable.
     */
    override val description = ObservableInt()
    override val title = ObservableInt()
    override val icon = ObservableInt()
    override val visible = ObservableBoolean()
    override val message: ObservableFieldKt<Spanned> = ObservableFieldKt()
    override val stateView: ObservableFieldKt<OAStateView.IconState> =
        ObservableFieldKt(OAStateView.IconState.ErrorIcon)

    /**
     * Wraps the help label in bold and underline tags and parses it in legacy HTML mode, giving a
     * Spanned for the message field.
     */
    private fun buildHelpText(): Spanned = HtmlCompat.fromHtml(
        "<b><u>${stringProvider.getLabel(StringResourceIds.add_vehicle_unrecognised_qrcode_help_text)}</u></b>",
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    override fun onDismiss() {
        events.value = VinScanViewState.StateChange.Visible
    }

    override fun onRefresh() {
        events.value = VinScanViewState.StateChange.Hidden
    }

    fun applyErrorType(data: RegistrationErrorType?) {
        // visible is reset first, so the help message shows only for INVALID_QR_CODE. message
        // itself is never cleared, only hidden.
        visible.set(false)
        // Several types share texts. INVALID_USER_CODE and QR_SCAN map to the unable-to-identify
        // texts, while REMOTE_ACTIVATION_FAILURE and VEHICLE_LINK_FAILURE map to the
        // vehicle-linked texts.
        when (data) {
            RegistrationErrorType.INVALID_USER_CODE -> {
                title.set(StringResourceIds.add_vehicle_unable_identify_error_title)
                description.set(StringResourceIds.add_vehicle_unable_identify_error_text)
                icon.set(StringResourceIds.add_vehicle_try_again_button)
            }
            RegistrationErrorType.QR_SCAN -> {
                title.set(StringResourceIds.add_vehicle_unable_identify_error_title)
                description.set(StringResourceIds.add_vehicle_unable_identify_error_text)
                icon.set(StringResourceIds.add_vehicle_try_again_button)
            }
            RegistrationErrorType.REMOTE_ACTIVATION_FAILURE -> {
                title.set(StringResourceIds.add_vehicle_vehicle_linked_error_title)
                description.set(StringResourceIds.add_vehicle_vehicle_linked_error_text)
                icon.set(StringResourceIds.add_vehicle_try_again_button)
            }
            RegistrationErrorType.VEHICLE_LINK_FAILURE -> {
                title.set(StringResourceIds.add_vehicle_vehicle_linked_error_title)
                description.set(StringResourceIds.add_vehicle_vehicle_linked_error_text)
                icon.set(StringResourceIds.add_vehicle_try_again_button)
            }
            RegistrationErrorType.MM_LOGIN_SUCCESS -> {
                // No branch sets stateView back to ErrorIcon, so after this case any later call
                // keeps the success icon.
                stateView.set(OAStateView.IconState.SuccessIcon)
                title.set(StringResourceIds.subscriptions_activationFlow_success_screen_title)
                description.set(StringResourceIds.Garage_Login_To_Multimedia_Success)
                icon.set(StringResourceIds.general_continue)
            }
            RegistrationErrorType.MM_LOGIN_FAILURE -> {
                title.set(StringResourceIds.Garage_Login_To_Multimedia_Failure_Heading)
                description.set(StringResourceIds.Garage_Login_To_Multimedia_Failure)
                icon.set(StringResourceIds.general_continue)
            }
            RegistrationErrorType.INVALID_QR_CODE -> {
                title.set(StringResourceIds.add_vehicle_unrecognised_qrcode_title)
                description.set(StringResourceIds.add_vehicle_unrecognised_qrcode_text)
                icon.set(StringResourceIds.general_tryAgain)
                message.set(buildHelpText())
                visible.set(true)
            }
            else -> {
            }
        }
    }
}
