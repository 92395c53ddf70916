/*
 * Holds the title, content, image and action label of a QR registration error panel as observable
 * fields for data binding through InfoPanel. applyErrorType stores the cause and fills the fields
 * from string and drawable resources. onAction later maps the same stored cause to a PanelEvent
 * that the hosting screen observes. applyErrorType has to run before onAction, because cause is
 * lateinit.
 */
package com.melneren.oneapp.ui.vinscan

import androidx.annotation.StringRes
import androidx.databinding.ObservableInt
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.util.RegistrationErrorType
import com.melneren.oneapp.ui.vinscan.InfoPanel.PanelEvent
import app.resources3.StringResourceIds
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import app.resources.DrawableIds
import app.strings.StringResolver

class IncorrectQrErrorVM constructor(
    private val stringProvider: StringResolver
) : UIViewModel(), InfoPanel {

    override val title = ObservableFieldKt<String>()
    override val content = ObservableFieldKt<String>()
    override val image = ObservableInt()
    override val subtitle = ObservableFieldKt<String>()

    val events = SingleLiveEvent<PanelEvent>()

    private lateinit var cause: RegistrationErrorType

    private fun localizedString(@StringRes resId: Int): String = stringProvider.getLabel(resId)

    fun applyErrorType(cause: RegistrationErrorType) {
        this.cause = cause
        // Only TOU_SCANNED and INCORRECT_QR_CODE fill the fields; any other cause, such as the
        // fragment's UNKNOWN fallback, leaves all four at their initial values.
        when (cause) {
            RegistrationErrorType.TOU_SCANNED -> {
                title.set(localizedString(StringResourceIds.add_vehicle_qrcode_help_21mm_title))
                content.set(localizedString(StringResourceIds.add_vehicle_qrcode_help_21mm_text))
                image.set(DrawableIds.image_qr_hint)
                // subtitle carries the action label, here retry, because this cause's action leads
                // back to scanning.
                subtitle.set(localizedString(StringResourceIds.general_retry))
            }
            RegistrationErrorType.INCORRECT_QR_CODE -> {
                title.set(localizedString(StringResourceIds.add_vehicle_qrcode_help_title))
                content.set(localizedString(StringResourceIds.add_vehicle_qrcode_help_text))
                image.set(DrawableIds.qr_scan_help)
                subtitle.set(localizedString(StringResourceIds.general_ok))
            }
            else -> {}
        }
    }

    /**
     * Uses the cause stored by applyErrorType: TOU_SCANNED emits Expand, which reopens QR
     * scanning, and INCORRECT_QR_CODE emits Dismiss, which opens add vehicle; any other cause
     * emits nothing.
     */
    override fun onAction() {
        when (cause) {
            RegistrationErrorType.TOU_SCANNED -> events.value = PanelEvent.Expand
            RegistrationErrorType.INCORRECT_QR_CODE -> events.value = PanelEvent.Dismiss
            else -> {}
        }
    }
}
