/*
 * Serves the user's identity data and profile details from a preference-backed local cache. The
 * transformation helpers convert between the stored forms and the domain objects. Every call runs
 * inside executeRequest tagged as a local source.
 */
package oneapp.framework.sources.user

import identity.data.IDPDetailsData
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.transformations.idpDataToSession
import oneapp.framework.transformations.subscriberToUserDetails
import oneapp.framework.transformations.userDetailsToSubscriber
import usersource.UserDetailsSource

@Deprecated("temporary solution - remove after migrate cache from hawk to room")
internal class AccountHawkSource(
        private val sharePreferenceManager: PreferenceHolder
) : UserDetailsSource {

    override suspend fun getUserInfo(): Resource<IDPDetailsData> =
            executeRequest(DataSource2.Local()) { sharePreferenceManager.idpData2.idpDataToSession() }

    override suspend fun getUserDetails(): Resource<UserDetails> =
            executeRequest(DataSource2.Local()) {
                // getSubscriber may return null, so the block yields null when no subscriber is
                // cached.
                sharePreferenceManager.appData2.getSubscriber()?.subscriberToUserDetails()
            }

    override suspend fun saveUserDetails(userData: UserDetails): Resource<Boolean> =
            executeRequest(DataSource2.Local()) {
                // The trailing true is the block's result once setSubscriber returns without
                // throwing.
                sharePreferenceManager.appData2.setSubscriber(userData.userDetailsToSubscriber()); true
            }
}
