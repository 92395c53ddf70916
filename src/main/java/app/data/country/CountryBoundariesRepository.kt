/*
 * Builds a boundaries aggregator per country: each createAggregator call asks the injected source
 * provider for the source of that ISO key and wraps it.
 */
package app.data.country

import app.boundaries.CountryBoundariesAggregatorFactory
import app.boundaries.CountryBoundariesSourceAggregator
import consent.source.SourceProvider
import geo.country.CountryIsoKey

class CountryBoundariesRepository(private val countryBoundariesLocalSource: SourceProvider) :
    CountryBoundariesAggregatorFactory {

    override fun createAggregator(iso: CountryIsoKey): CountryBoundariesSourceAggregator {
        return CountryBoundariesSourceAggregator(sourceData = countryBoundariesLocalSource.getSource(iso))
    }
}
