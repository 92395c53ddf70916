/*
 * Declares the account operations, each returning its own aggregator that wraps the source
 * resource, so callers check one object per call for errors. Every call suspends except token
 * refresh observation, which returns a stream instead.
 */
package aggregate

import app.aggregation.SourceActionWithoutResultAggregator
import app.models.UpdateUserInfoModel
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.user.UpdateAndVerifyProfileData

interface AccountRepository {

    suspend fun deleteAccount(): DeleteAccountAggregator

    suspend fun fetchUserLastName(): UserLastNameAggregator

    suspend fun updateProfile(
        data: UpdateAndVerifyProfileData,
        updateCache: Boolean
    ): UpdateAndVerifyProfileDataAggregator

    suspend fun isDealer(): IsDealerAggregator

    suspend fun fetchUserName(): UserNameAggregator

    suspend fun getIdpData(): GetIDPDataAggregator

    /**
     * Not suspend: the Flow emits a new aggregator for each refresh result over time.
     */
    fun observeRefreshToken(): Flow<RefreshFRAccessTokenAggregator>

    suspend fun getUserProfile(): GetUserProfileAggregator

    suspend fun setDeviceLocale(): SetDeviceLocaleAggregator

    suspend fun getRsaContacts(): RSAContactsAggregator

    /**
     * Unlike the others, this returns the shared SourceActionWithoutResultAggregator, not a type
     * declared in this package.
     */
    suspend fun processModel(model: UpdateUserInfoModel): SourceActionWithoutResultAggregator
}
