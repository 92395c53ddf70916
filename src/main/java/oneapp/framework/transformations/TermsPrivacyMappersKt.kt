/*
 * Converts a terms-and-privacy network response into the domain TermsPrivacy model, pairing each
 * present document with the locale's display language; absent documents stay null and the version
 * passes through unchanged.
 */
package oneapp.framework.transformations

import java.util.Locale
import oneapp.domain.dto.reaceptterms.LocaleTermsPrivacy
import oneapp.domain.dto.reaceptterms.TermsPrivacy
import oneapp.framework.network.models.TermsPrivacyResponse

fun TermsPrivacyResponse.toTermsPrivacy(locale: Locale): TermsPrivacy<String> {
    return TermsPrivacy(
        general = general?.let { LocaleTermsPrivacy(general, locale.displayLanguage) },
        dataPrivacy = this.dataPrivacy?.let { LocaleTermsPrivacy(dataPrivacy, locale.displayLanguage) },
        version = version
    )
}
