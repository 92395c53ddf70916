/*
 * Lists the bidding zones and tariff types that belong to one country ISO code.
 */
package app.privorio.model

import oneapp.domain.dto.privorio.TariffType

data class TariffConfiguration(
    val countryIso: String,
    val biddingZones: List<String>,
    val tariffTypes: List<TariffType>,
)
