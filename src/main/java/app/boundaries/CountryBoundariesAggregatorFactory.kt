/*
 * Builds a boundaries source aggregator for a given country ISO key.
 */
package app.boundaries

import geo.country.CountryIsoKey

interface CountryBoundariesAggregatorFactory {
    fun createAggregator(iso: CountryIsoKey): CountryBoundariesSourceAggregator
}
