/*
 * Shared string constants: choice labels for submitting, validating, resending, skipping saving or
 * picking a social provider, plus two email domain names grouped as invalid.
 */
package org.forgerock.android.auth.ui.page

object FRConstant {
    const val CHOICE_SUBMIT = "Submit"
    const val CHOICE_VALIDATE = "Validate"
    const val CHOICE_RESEND = "resend"
    const val CHOICE_RESEND_CODE = "resendcode"
    const val CHOICE_CHANGE_PASS = "changetopass"
    const val CHOICE_NO_SAVE = "NoSave"
    const val CHOICE_FACEBOOK = "Facebook"
    const val CHOICE_GOOGLE = "Google"
    const val CHOICE_APPLE = "Apple"
    const val CHOICE_AZURE = "Azure"
    const val INVALID_EMAIL_DOMAIN1 = "yopmail"
    const val INVALID_EMAIL_DOMAIN2 = "mailinator"
}
