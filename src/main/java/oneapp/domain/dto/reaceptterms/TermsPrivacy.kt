/*
 * Groups optional general and data-privacy localized content with an optional version string.
 */
package oneapp.domain.dto.reaceptterms

import java.io.Serializable

data class TermsPrivacy<T>(
    val general: LocaleTermsPrivacy<T>?,
    val dataPrivacy: LocaleTermsPrivacy<T>?,
    val version: String?
) : Serializable
