/*
 * Declares the Retrofit endpoints of the wall-box backend, all as suspend functions. The OAuth
 * token call is a multipart form post and carries no annotations. The four charger calls put the
 * charger serial number into the path. They are marked AuthRequired and Monitored.
 */
package api

import annotations.AuthRequired
import annotations.Monitored
import com.zenrevo.junoappsdk.network.http.model.AbbApiRequestData
import com.zenrevo.junoappsdk.network.http.model.AbbApiResponse
import com.zenrevo.junoappsdk.network.http.model.AbbApiResponseData
import com.zenrevo.junoappsdk.network.http.model.AbbOAuth2Response
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

internal interface AbbApiService {

    /**
     * The caller must build each form field as its own MultipartBody.Part, in the order grantType,
     * clientId, clientSecret, clientUid.
     */
    @Multipart
    @POST("auth/oauth/token")
    suspend fun fetchOAuthToken(
        @Part grantType: MultipartBody.Part,
        @Part clientId: MultipartBody.Part,
        @Part clientSecret: MultipartBody.Part,
        @Part clientUid: MultipartBody.Part,
    ): AbbOAuth2Response

    /**
     * The response payload is typed Any, so nothing in its data is mapped to a model.
     */
    @AuthRequired
    @Monitored
    @PATCH("ev-charging/v1/chargers/{serialNumber}")
    suspend fun updateChargerInfo(
        @Path("serialNumber") serialNumber: String,
        @Body request: AbbApiRequestData.UpdateChargerInfo,
    ): AbbApiResponse<Any>

    @AuthRequired
    @Monitored
    @POST("ev-charging/v1/chargers/{serialNumber}/check")
    suspend fun verifyPinCode(
        @Path("serialNumber") serialNumber: String,
        @Body request: AbbApiRequestData.VerifyPinCode,
    ): AbbApiResponse<Any>

    /**
     * This is the only charger call whose response data has a concrete model type.
     */
    @AuthRequired
    @Monitored
    @POST("ev-charging/v1/chargers/{serialNumber}/ble-key")
    suspend fun getBluetoothSessionKey(
        @Path("serialNumber") serialNumber: String,
        @Body request: AbbApiRequestData.GetBluetoothSessionKey,
    ): AbbApiResponse<AbbApiResponseData.GetBluetoothSessionKey>

    /**
     * The fixed type=ChargingSessions query sits in the path template, so every upload sends it.
     */
    @AuthRequired
    @Monitored
    @POST("ev-charging/v1/chargers/{serialNumber}/data-transfer?type=ChargingSessions")
    suspend fun uploadChargingSession(
        @Path("serialNumber") serialNumber: String,
        @Body request: AbbApiRequestData.UploadChargingSession,
    ): AbbApiResponse<Any>
}
