/*
 * Declares one suspend call that fetches the profile as a ServiceHistorySummary wrapped in
 * Resource.
 */
package domain.sources.profile

import app.servicehistory.ServiceHistorySummary
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface ProfileSource : Source {

    suspend fun fetchProfile(): Resource<ServiceHistorySummary>
}
