/*
 * Answers country-boundary lookups by ISO key through the CountryBounds provider, running each
 * lookup through runForResult tagged with a local data source.
 */
package app.map.source

import app.geo2.CountryBounds
import consent.source.SourceProvider
import geo.country.CountryBoundaries
import geo.country.CountryIsoKey
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

internal class IsoSource(
    private val provider: CountryBounds,
) : SourceProvider {
    override fun getSource(iso: CountryIsoKey): Resource<CountryBoundaries> = runForResult(
        DataSource2.Local(),
    ) { provider.resolveCountry(iso) }
}
