/*
 * Sets a profile PIN and returns the result wrapped in an aggregator.
 */
package app.profilepin

import app.profile.SetProfilePin

interface ProfilePinUseCase {
    suspend fun setProfilePin(request: SetProfilePin): SetProfilePinAggregator
}
