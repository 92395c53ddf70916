/*
 * Turns a PrivorioStatusError into a toast for the user. getErrorMessageRes picks the message
 * string for each status, and getContactSupportRes gives a contact-support label only for FAULTED.
 * toToast joins the two: the toast type is ERROR for FAULTED and WARNING for every other status,
 * the message comes from getErrorMessageRes, and a link is added only when a support label exists.
 * As a result, only FAULTED toasts carry a clickable link.
 */
package com.melneren.oneapp.extensions

import androidx.annotation.StringRes
import app.info.ResourceResolver
import oneapp.domain.dto.privorio.PrivorioStatusError
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import app.resources3.StringResourceIds
import app.strings.StringResolver
import textlink.TextLink

@StringRes
fun PrivorioStatusError.getContactSupportRes(): Int? = when (this) {
    // Every status except FAULTED returns null here. buildToastAction then returns null, so
    // toToast builds a toast without links.
    PrivorioStatusError.CHARGING,
    PrivorioStatusError.DISCONNECTED,
    PrivorioStatusError.PENDING_ACTION,
    PrivorioStatusError.PREPARING,
    PrivorioStatusError.FINISHING,
    PrivorioStatusError.SUSPENDED_EV,
    PrivorioStatusError.SUSPENDED_EVSE,
    PrivorioStatusError.OFF_PEAK,
    PrivorioStatusError.UNAVAILABLE -> null
    PrivorioStatusError.FAULTED -> StringResourceIds.calmelio_contact_support_cta
}

private fun PrivorioStatusError.toToastType(): OAToast.Type =
    if (this == PrivorioStatusError.FAULTED) OAToast.Type.ERROR else OAToast.Type.WARNING

@StringRes
fun PrivorioStatusError.getErrorMessageRes(): Int = when (this) {
    PrivorioStatusError.CHARGING -> StringResourceIds.calmelio_error_privorio_charging
    PrivorioStatusError.DISCONNECTED -> StringResourceIds.calmelio_error_privorio_disconnected
    PrivorioStatusError.FAULTED -> StringResourceIds.calmelio_error_privorio_faulted
    PrivorioStatusError.PENDING_ACTION -> StringResourceIds.calmelio_error_action_still_in_progress
    // These four statuses all show the same "plugged" message.
    PrivorioStatusError.PREPARING,
    PrivorioStatusError.FINISHING,
    PrivorioStatusError.SUSPENDED_EV,
    PrivorioStatusError.SUSPENDED_EVSE -> StringResourceIds.calmelio_error_privorio_plugged
    PrivorioStatusError.OFF_PEAK -> StringResourceIds.calmelio_off_peak_for_every_day_error
    PrivorioStatusError.UNAVAILABLE -> StringResourceIds.calmelio_error_privorio_unavailable
}

/**
 * The label text is resolved through stringProvider. When getContactSupportRes gives null, no
 * TextLink is built and onClickAction is never attached.
 */
private fun PrivorioStatusError.buildToastAction(
    stringProvider: StringResolver,
    onClickAction: () -> Unit
): TextLink? =
    getContactSupportRes()?.let {
        TextLink(
            text = stringProvider.getLabel(it),
            clickAction = onClickAction
        )
    }

/**
 * onToastLinkClick defaults to a no-op. It can only fire for FAULTED, because no other status
 * produces a link.
 */
fun PrivorioStatusError.toToast(
    stringProvider: StringResolver,
    resourceProvider: ResourceResolver,
    onToastLinkClick: () -> Unit = {}
): OAToast = OAToast(
    type = toToastType(),
    message = DialogTextModel(getErrorMessageRes()),
    links = buildToastAction(stringProvider, onToastLinkClick)?.let {
        OAToast.Links(resourceProvider, it)
    },
)
