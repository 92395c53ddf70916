/*
 * Lists the supported countries as CountryCode enum constants, each named by its two-letter region
 * code.
 */
package oneapp.domain.internal.tallevik

import app.tallevik.CountryCode

enum class SupportedCountryCodes : CountryCode {
    AT, BE, BA, BG, HR, CY, CZ, DK, EE, FI, FR, DE, GR, HU, IS, IE,
    IL, IT, XK, LV, LT, LU, ME, NL, NO, PL, PT, RO, RS, SK, SI, ES,
    SE, CH, GB, MT
}
