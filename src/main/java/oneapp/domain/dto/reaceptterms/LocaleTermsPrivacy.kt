/*
 * Pairs content of type T with a display language; serializing it works only when T is
 * Serializable.
 */
package oneapp.domain.dto.reaceptterms

import java.io.Serializable

data class LocaleTermsPrivacy<T>(
    val content: T,
    val displayLanguage: String
) : Serializable
