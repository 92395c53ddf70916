/*
 * Reads and writes VA notification preferences through NotificationPreferencesApi, with
 * makeApiCall wrapping each ApiResponse in a NetworkResponse.
 */
package com.melneren.oneapp.network.api.repository

import app.context.CoroutineDispatchers
import app.network.api.NotificationPreferencesApi
import com.melneren.oneapp.domainoneapp.account.VaNotificationPrefsPayload
import oneapp.framework.network.BaseRepository
import oneapp.framework.network.ErrorParser
import oneapp.framework.network.NetworkResponse
import oneapp.framework.network.models.ApiResponse

class VaRepository(
    errorMessageParser: ErrorParser,
    contextProvider: CoroutineDispatchers,
    private val aggregatorNotificationServices: NotificationPreferencesApi
) : BaseRepository(errorMessageParser, contextProvider) {

    /**
     * No identifier is passed here, so this call takes no input that selects which preferences are
     * returned.
     */
    suspend fun getVaNotificationPrefs(): NetworkResponse<ApiResponse<VaNotificationPrefsPayload>> {
        return makeApiCall {
            aggregatorNotificationServices.getVaPreference()
        }
    }

    /**
     * Sends the whole payload to syncVaPreference; the result has the same type as the read, so
     * callers can handle both the same way.
     */
    suspend fun updateVaNotificationPrefs(prefsPayload: VaNotificationPrefsPayload): NetworkResponse<ApiResponse<VaNotificationPrefsPayload>> {
        return makeApiCall {
            aggregatorNotificationServices.syncVaPreference(prefsPayload)
        }
    }
}
