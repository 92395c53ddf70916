/*
 * Converts country codes into configurations and lists one for every brand-supported code.
 */
package country.config

import app.tallevik.TalleVik
import app.tallevik.TalleVikRepository
import app.tallevik.CountryCode
import com.melneren.oneapp.util.tallevik.BrandSupportedCountryCodes
import tallevik.toTalleVik

object BrandTalleVikUtils : TalleVikRepository {
	override fun getConfig(countryCode: CountryCode): TalleVik {
		return toTalleVik(countryCode)
	}

	/**
	 * A new list is built on each read, in enum declaration order.
	 */
	override val all: List<TalleVik> get() {
		return BrandSupportedCountryCodes.values().map { getConfig(it) }
	}
}
