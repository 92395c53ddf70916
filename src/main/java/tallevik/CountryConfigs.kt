/*
 * Maps a country code to the singleton TalleVik config for that country, with one when branch per
 * supported code. The JvmName annotation makes Java callers see the function as a static method of
 * CountryConfigs. Most configs come from app.countries, while Estonia, Latvia and Spain use
 * objects declared in this package. Any code without a branch falls back to the United Kingdom
 * config.
 */
@file:JvmName("CountryConfigs")

package tallevik

import app.countries.AustriaConfig
import app.countries.BelgiumConfig
import app.countries.BulgariaConfig
import app.countries.CroatiaConfig
import app.countries.CyprusConfig
import app.countries.CzechConfig
import app.countries.DenmarkConfig
import app.countries.FinlandConfig
import app.countries.FranceConfig
import app.countries.GermanyConfig
import app.countries.GreeceConfig
import app.countries.HungaryConfig
import app.countries.IcelandConfig
import app.countries.IrelandConfig
import app.countries.IsraelConfig
import app.countries.ItalyConfig
import app.countries.LithuaniaConfig
import app.countries.LuxembourgDefaults
import app.countries.MaltaDefaults
import app.countries.MontenegroDefaults
import app.countries.NetherlandsDefaults
import app.countries.NorwayDefaults
import app.countries.PolandDefaults
import app.countries.SerbiaDefaults
import app.countries.SlovakiaDefaults
import app.countries.SloveniaDefaults
import app.countries.SwedenConfig
import app.countries.SwitzerlandConfig
import app.countries.UnitedKingdomConfig
import app.tallevik.CountryCode
import app.tallevik.TalleVik
import com.melneren.oneapp.util.tallevik.BrandSupportedCountryCodes

/**
 * The when compares countryCode for equality against each BrandSupportedCountryCodes constant, and
 * each constant appears once, so the order of the branches does not change the result. For
 * example, LV returns LatviaTalleVik, whose own countryCode is SupportedCountryCodes.LV.
 */
fun toTalleVik(countryCode: CountryCode): TalleVik {
    return when (countryCode) {
        // GB is also the else target, so GB and any unlisted code both yield UnitedKingdomConfig.
        BrandSupportedCountryCodes.GB -> UnitedKingdomConfig
        BrandSupportedCountryCodes.FR -> FranceConfig
        BrandSupportedCountryCodes.AT -> AustriaConfig
        BrandSupportedCountryCodes.BE -> BelgiumConfig
        BrandSupportedCountryCodes.BG -> BulgariaConfig
        BrandSupportedCountryCodes.HR -> CroatiaConfig
        BrandSupportedCountryCodes.CY -> CyprusConfig
        BrandSupportedCountryCodes.CZ -> CzechConfig
        BrandSupportedCountryCodes.DK -> DenmarkConfig
        // EstoniaTalleVik is in this package, so it needs no import, and its countryCode EE must
        // keep matching this branch.
        BrandSupportedCountryCodes.EE -> EstoniaTalleVik
        BrandSupportedCountryCodes.FI -> FinlandConfig
        BrandSupportedCountryCodes.DE -> GermanyConfig
        BrandSupportedCountryCodes.GR -> GreeceConfig
        BrandSupportedCountryCodes.HU -> HungaryConfig
        BrandSupportedCountryCodes.IS -> IcelandConfig
        BrandSupportedCountryCodes.IE -> IrelandConfig
        BrandSupportedCountryCodes.IL -> IsraelConfig
        BrandSupportedCountryCodes.IT -> ItalyConfig
        BrandSupportedCountryCodes.LV -> LatviaTalleVik
        BrandSupportedCountryCodes.LT -> LithuaniaConfig
        BrandSupportedCountryCodes.LU -> LuxembourgDefaults
        BrandSupportedCountryCodes.ME -> MontenegroDefaults
        BrandSupportedCountryCodes.NL -> NetherlandsDefaults
        BrandSupportedCountryCodes.NO -> NorwayDefaults
        BrandSupportedCountryCodes.PL -> PolandDefaults
        BrandSupportedCountryCodes.RS -> SerbiaDefaults
        BrandSupportedCountryCodes.SK -> SlovakiaDefaults
        BrandSupportedCountryCodes.SI -> SloveniaDefaults
        // Spain's config is local, like Estonia's and Latvia's. A new local config also needs its
        // own branch here, or its code falls through to UnitedKingdomConfig.
        BrandSupportedCountryCodes.ES -> SpainTalleVik
        BrandSupportedCountryCodes.SE -> SwedenConfig
        BrandSupportedCountryCodes.CH -> SwitzerlandConfig
        BrandSupportedCountryCodes.MT -> MaltaDefaults
        else -> UnitedKingdomConfig
    }
}
