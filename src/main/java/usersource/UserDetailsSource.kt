/*
 * Reads IDPDetailsData and UserDetails, either of which may be null, and saves UserDetails,
 * reporting the outcome as a Boolean in a Resource.
 */
package usersource

import identity.data.IDPDetailsData
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

@Deprecated(message = "temporary solution - remove after migrate cache from hawk to room")
interface UserDetailsSource : Source {

    suspend fun getUserInfo(): Resource<IDPDetailsData?>

    suspend fun getUserDetails(): Resource<UserDetails?>

    /**
     * Needs a non-null UserDetails even though the reads may return null.
     */
    suspend fun saveUserDetails(userData: UserDetails): Resource<Boolean>
}
