/*
 * Sets a profile PIN by passing the request unchanged to a RequestSource and wrapping its reply in
 * a SetProfilePinAggregator, with no other state held.
 */
package oneapp.data.accountsettings.profilepin

import app.profile.SetProfilePin
import app.profilepin.ProfilePinUseCase
import app.profilepin.SetProfilePinAggregator
import app.domain.request.RequestSource

class NewPinRepository(source: RequestSource) : ProfilePinUseCase {
    private val pinSource: RequestSource = source
    override suspend fun setProfilePin(request: SetProfilePin): SetProfilePinAggregator =
        SetProfilePinAggregator(this.pinSource.sendRequest(request))
}
