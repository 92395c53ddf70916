package oneapp.data.user

import aggregate.AccountRepository
import aggregate.DeleteAccountAggregator
import aggregate.GetIDPDataAggregator
import aggregate.GetUserProfileAggregator
import aggregate.IsDealerAggregator
import aggregate.RSAContactsAggregator
import aggregate.RefreshFRAccessTokenAggregator
import aggregate.SetDeviceLocaleAggregator
import aggregate.UpdateAndVerifyProfileDataAggregator
import aggregate.UserLastNameAggregator
import aggregate.UserNameAggregator
import app.aggregation.SourceActionWithoutResultAggregator
import app.models.UpdateUserInfoModel
import app.sources.UserSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.user.UpdateAndVerifyProfileData
import oneapp.domain.internal.bases.source.Resource
import status.source.StatusSource
import usersource.PreferenceFlowSource
import usersource.RsaContactSource
import usersource.SettingsSource
import usersource.UserDetailsSource
import usersource.UserSettingsSource
import usersource.WorkTriggerSource

/**
 * `UserRepository` is an implementation of the `AccountRepository` interface.
 * It handles user specific tasks such as deleting an account, updating a profile,
 * getting the user name, user details, and RSA contacts.
 *
 */
class UserRepository(
    private val rsaRemoteSource: RsaContactSource,
    private val deleteAccountRemoteSource : StatusSource,
    private val userInfoSource: UserSource,
    private val accountInfoRemoteSource: UserSettingsSource,
    private val accountInfoLocalSource: SettingsSource,
    private val accountInfoOldLocalSource: UserDetailsSource,
    private val accountInfoSDKSource: PreferenceFlowSource,
    private val userWorkerSource: WorkTriggerSource
) : AccountRepository {
    /**
     * Deletes the user account.
     *
     * @return an instance of [DeleteAccountAggregator] that contains the deletion status.
     */
    override suspend fun deleteAccount(): DeleteAccountAggregator {
        // The remote result is wrapped as is; this method clears no local data.
        val deleted = deleteAccountRemoteSource.fetchEnabled()
        return DeleteAccountAggregator(deleted)
    }

    /**
     * Fetches the user's last name.
     *
     * @return an instance of [UserLastNameAggregator] that contains the user's last name.
     */
    override suspend fun fetchUserLastName(): UserLastNameAggregator {
        val source: Resource<String> = userInfoSource.phoneNumber
        return UserLastNameAggregator(source)
    }

    /**
     * Updates the user's profile.
     *
     * @param data The data to update the profile with.
     * @param updateCache Whether to update the cache with the new profile data.
     * @return an instance of [UpdateAndVerifyProfileDataAggregator] that contains the update status.
     */
    override suspend fun updateProfile(data: UpdateAndVerifyProfileData, updateCache: Boolean): UpdateAndVerifyProfileDataAggregator {
        val source = accountInfoRemoteSource.updateUserDetails(data)
        // The cache is written only when the remote call returned Resource.Success and the caller
        // asked for it. On error, or with updateCache false, the remote result is returned
        // unchanged and the stored details are not touched.
        if (source is Resource.Success && updateCache) {
            val userDetails = source.data
            // This writes to the same source that getUserProfile and getIDPData read from, so
            // those reads show the new data only if this ran.
            userDetails?.let { accountInfoOldLocalSource.saveUserDetails(it) }
        }
        return UpdateAndVerifyProfileDataAggregator(source)
    }

    /**
     * Fetches the user's name.
     *
     * @return an instance of [UserNameAggregator] that contains the user's name.
     */
    override suspend fun fetchUserName(): UserNameAggregator {
        val source: Resource<String> = userInfoSource.name
        return UserNameAggregator(source)
    }

    /**
     * Checks if the user is a dealer.
     *
     * @return an instance of [IsDealerAggregator] that indicates whether the user is a dealer.
     */
    override suspend fun isDealer(): IsDealerAggregator {
        val isRegistered = userInfoSource.isRegistered
        return IsDealerAggregator(isRegistered)
    }

    /**
     * Retrieves the user IDP data.
     *
     * @return an instance of [GetIDPDataAggregator] that contains the user IDP data.
     */
    override suspend fun getIdpData(): GetIDPDataAggregator {
        val source = accountInfoOldLocalSource.getUserInfo()
        return GetIDPDataAggregator(source)
    }

    /**
     * Observes the result of refreshing the FR access token.
     *
     * @return a flow that emits instances of [RefreshFRAccessTokenAggregator] that contain the refresh result.
     */
    override fun observeRefreshToken(): Flow<RefreshFRAccessTokenAggregator> = accountInfoSDKSource.observeFlag().map {
        // Each emitted flag becomes one aggregator. map is lazy, so nothing is observed until the
        // returned flow is collected.
        RefreshFRAccessTokenAggregator(it)
    }

    /**
     * Retrieves the user's profile.
     *
     * @return an instance of [GetUserProfileAggregator] that contains the user's profile.
     */
    override suspend fun getUserProfile(): GetUserProfileAggregator {
        // Reads only local data; no remote call is made, so the result can lag behind the server
        // until updateAndVerifyProfileData saves with updateCache set.
        val source = accountInfoOldLocalSource.getUserDetails()
        return GetUserProfileAggregator(source)
    }

    /**
     * Sets the device locale.
     *
     * @return an instance of [SetDeviceLocaleAggregator] that contains the locale status.
     */
    override suspend fun setDeviceLocale(): SetDeviceLocaleAggregator {
        val isEnabled = userWorkerSource.getTriggerStatus()
        return SetDeviceLocaleAggregator(isEnabled)
    }

    /**
     * Retrieves RSA contacts.
     *
     * @return an instance of [RSAContactsAggregator] that contains the RSA contacts.
     */
    override suspend fun getRsaContacts(): RSAContactsAggregator {
        val result = rsaRemoteSource.getRsaContacts()
        return RSAContactsAggregator(result)
    }

    /**
     * Updates the account info remotely and, unless that failed, locally.
     *
     * @param model The account info to update.
     * @return an instance of [SourceActionWithoutResultAggregator] that contains the update status.
     */
    override suspend fun processModel(model: UpdateUserInfoModel): SourceActionWithoutResultAggregator {
        val source = accountInfoRemoteSource.updatePreferences(model)
        val aggregator = SourceActionWithoutResultAggregator(source)

        // Any result that is not Resource.Error counts as success here, so the local device model
        // is also updated for non-error states other than Resource.Success. A failed remote update
        // leaves local settings untouched, and the aggregator is returned either way.
        if (aggregator.sourceData !is Resource.Error<*> ) {
            accountInfoLocalSource.updateDeviceModel(model)
        }

        return aggregator
    }
}
