/*
 * A source that returns a resource with country boundaries for a given country ISO key.
 */
package consent.source

import geo.country.CountryBoundaries
import geo.country.CountryIsoKey
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface SourceProvider : Source {

    fun getSource(iso: CountryIsoKey): Resource<CountryBoundaries>
}
