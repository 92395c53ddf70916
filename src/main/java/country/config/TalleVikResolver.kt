/*
 * Resolves a configuration from the user's language setting, the vehicle's region or a given code,
 * via brand-supported codes.
 */
package country.config

import app.tallevik.TalleVik
import app.tallevik.TalleVikProvider
import app.tallevik.TalleVikRepository
import com.melneren.oneapp.util.tallevik.BrandSupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.equalsIgnoreCase
import tallevik.toTalleVik

class TalleVikResolver(
    private val preferences: PreferenceHolder,
    private val talleVikUtils: TalleVikRepository
) : TalleVikProvider {


	// Falls back to GB when the code matches no brand-supported country
	private fun resolveTalleVik(countryCode: String?): TalleVik {
		// Matching ignores case, so a lowercase code still finds its enum entry; a null code
		// matches nothing.
		val code = BrandSupportedCountryCodes.values().firstOrNull {
			it.name.equalsIgnoreCase(countryCode)
		} ?: SupportedCountryCodes.GB
		// If the repository returns null, the code is converted directly instead.
		return talleVikUtils.getConfig(code) ?: toTalleVik(code)
	}

	override val current: TalleVik get() {
		return resolveTalleVik(preferences.languagePreferenceModel.getUserTalleVikLanguage())
	}

	override val default: TalleVik get() {
		// Missing vehicle info gives a null region, which resolves to GB.
		return resolveTalleVik(preferences.getVehicleInfo()?.region)
	}

	override fun getByCountryCode(countryCode: String?): TalleVik =
		resolveTalleVik(countryCode)
}
