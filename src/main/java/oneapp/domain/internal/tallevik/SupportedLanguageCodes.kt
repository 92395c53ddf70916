/*
 * Lists supported languages as two-letter language-code constants, with a lenient lookup from
 * text.
 */
package oneapp.domain.internal.tallevik

import oneapp.utilsnative.extensions.equalsIgnoreCase

@Suppress("SpellCheckingInspection")
enum class SupportedLanguageCodes {
    EN,
    SQ,
    HY,
    DE,
    AZ,
    NL,
    HR,
    BG,
    EL,
    CS,
    DA,
    ET,
    FI,
    KA,
    HU,
    IS,
    HE,
    IT,
    KK,
    KY,
    LV,
    LT,
    RO,
    SR,
    MK,
    NO,
    PL,
    PT,
    SK,
    SL,
    SV,
    ES,
    TG,
    TR,
    TK,
    UK,
    FR,
    RU,
    CA;

    companion object {
        /**
         * Names are compared ignoring case, so "de" gives DE. A code that matches no constant
         * falls back to EN.
         */
        fun fromName(code: String?): SupportedLanguageCodes {
            return values().firstOrNull {
                it.name.equalsIgnoreCase(code)
            } ?: EN
        }
    }
}
