package country.config

import app.tallevik.TalleVik
import app.tallevik.TalleVikRepository
import app.tallevik.CountryCode
import com.melneren.oneapp.util.tallevik.BrandSupportedCountryCodes
import tallevik.CountryConfigs

object BrandTalleVikUtils : TalleVikRepository {
	override fun getConfig(countryCode: CountryCode): TalleVik {
		return CountryConfigs.toTalleVik(countryCode)
	}

	/**
	 * Builds one config per brand-supported code, in enum declaration order.
	 */
	override fun getAll(): List<TalleVik> {
		return BrandSupportedCountryCodes.values().map { getConfig(it) }
	}
}
