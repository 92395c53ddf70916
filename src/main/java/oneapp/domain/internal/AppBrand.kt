/*
 * Lists the three supported brands, each with its display name, API codes, identity-provider
 * domain and realm, and translation key, and maps incoming codes back to a brand. Both lookups
 * scan values() in declaration order and fall back to TOYOTA when no entry matches, so callers
 * always get a brand.
 */
package oneapp.domain.internal

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class AppBrand(
    val displayName: String,
    val apiCode: String,
    val legacyApiCode: String,
    val brandCode: String,
    val idpDomain: String,
    val idpRealm: String,
    val translationCode: String
) {
    TOYOTA(
        "Toyota", "T", "TOYOTA", "TOY",
        idpDomain = "toyotadriverslogin", idpRealm = "tme",
        translationCode = "toyota"
    ),
    LEXUS(
        "Lexus", "L", "LEXUS", "LEX",
        idpDomain = "lexusdriverslogin", idpRealm = "tme",
        translationCode = "lexus"
    ),
    SUBARU(
        "Subaru", "S", "SUBARU", "SUB",
        idpDomain = "subarudriverslogin", idpRealm = "alliance-subaru",
        translationCode = "subaru"
    ),
    ;

    val isToyotaApp get() = this == TOYOTA
    val isLexusApp get() = this == LEXUS
    val isSubaruApp get() = this == SUBARU

    companion object {
        /** @return the found [AppBrand], otherwise defaults to [TOYOTA]. */
        fun fromApiCode(apiCode: String?): AppBrand {
            return values().firstOrNull { it.apiCode.equalsIgnoreCase(apiCode) } ?: TOYOTA
        }
        /** @return the found [AppBrand], otherwise defaults to [TOYOTA]. */
        fun fromBrandCode(brandCode: String?): AppBrand {
            // Matching ignores case, so "lex" gives LEXUS; a null or unknown code such as "XYZ"
            // matches no entry and yields TOYOTA.
            return values().firstOrNull { it.brandCode.equals(brandCode, ignoreCase = true) } ?: TOYOTA
        }
    }
}
