@file:JvmName("MultiLanguageStringKt")

package app.domain.mapping

import com.melneren.oneapp.domainoneapp.MultiLanguageString
import java.util.Locale
import oneapp.domain.internal.tallevik.SupportedLanguageCodes

@Deprecated("replaceWith: To refactor - we shouldn't take translation from response")
fun MultiLanguageString.translate(locale: Locale?): String? {
    // Only English and French give text. Other languages return their own code, for example "de".
    return when (SupportedLanguageCodes.fromName(locale?.language)) {
        SupportedLanguageCodes.EN -> english
        SupportedLanguageCodes.FR -> french
        else -> locale?.language
    }
}
