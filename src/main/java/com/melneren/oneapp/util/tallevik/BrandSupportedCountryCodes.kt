package com.melneren.oneapp.util.tallevik

import app.tallevik.CountryCode

/**
 * Class for adding `alpha-2` country codes, in `ISO 3166-1` form. This data is used to determine the corresponding country.
 */
@Suppress("UNUSED", "EnumNaming")
enum class BrandSupportedCountryCodes : CountryCode {
    /**
     * Entry names are the codes themselves, so each must stay an uppercase ISO 3166-1 alpha-2
     * code.
     */
    AT,
    BE,
    BG,
    HR,
    CY,
    CZ,
    DK,
    EE,
    FI,
    FR,
    DE,
    GR,
    HU,
    IS,
    IE,
    IL,
    IT,
    LV,
    LT,
    MT,
    NL,
    NO,
    PL,
    RS,
    SK,
    SI,
    ES,
    SE,
    CH,
    GB,
    LU,
    ME
}
