/*
 * Exposes three CustomerRegionCountry values, for the current, previous and next trip, each as a
 * Resource.
 */
package app.sources

import app.locale.CustomerRegionCountry
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface ValueSource : Source {

    val currentTrip: Resource<CustomerRegionCountry>

    val previousTrip: Resource<CustomerRegionCountry>

    val nextTrip: Resource<CustomerRegionCountry>
}
