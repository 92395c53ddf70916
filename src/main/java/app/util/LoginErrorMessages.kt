package app.util

import app.resources3.StringResourceIds
import app.strings.StringResolver

/**
 * Error texts of the sign-in pages that are built from several labels.
 */
object LoginErrorMessages {

    // The password rules: the description, then the length rule and the content rule, one a line.
    fun passwordRules(stringProvider: StringResolver): String = listOf(
        stringProvider.getLabel(StringResourceIds.resetPassword_passwordRules_description),
        stringProvider.getLabel(StringResourceIds.resetPassword_passwordRules_length_label),
        stringProvider.getLabel(StringResourceIds.resetPassword_passwordRules_content_label),
    ).joinToString("\n")
}
