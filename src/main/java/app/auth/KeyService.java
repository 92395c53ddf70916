/*
 * Retrofit declaration of the key service endpoints. Each method returns an RxJava Observable of
 * the full Response, so callers can read headers such as Authorization and X-timestamp. The
 * enrolment, rotation and device-parameter calls send no Authorization header, while the lookup,
 * listing, sync and deactivation calls do. Every method carries the X-KEYLESS-mobileMetadata
 * header.
 */
package app.auth;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface KeyService {

    /**
     * The device id goes in the path, the key token in a header and the retry UUID in the JSON
     * body; KeyManager reads the Authorization header from the reply.
     */
    @POST("enrolKey/{deviceId}")
    Observable<Response<ExtendedKeyInfo>> enrolKey(@Header("X-KEYLESS-mobileMetadata") String mobileMetadata,
                                                   @Header("keyTokenValue") String keyTokenValue,
                                                   @Header("X-KEYLESS-appId") String appId,
                                                   @Path("deviceId") String deviceId, @Body EnrolKeyData enrolKeyData);

    /**
     * Lists the key records registered for one device id.
     */
    @GET("listKeyInfo/{deviceId}")
    Observable<Response<ListKeyInfoResponse>> listKeyInfo(
            @Header("Authorization") String authorization,
            @Header("X-KEYLESS-mobileMetadata") String mobileMetadata,
            @Path("deviceId") String deviceId);

    /**
     * The body carries the notification ids. The response type is left open as Object and handed
     * unchanged to the message processor.
     */
    @POST("synchronizeNotifications/{keyInfoId}")
    Observable<Response<Object>> synchronizeNotifications(@Header("Authorization") String authorization,
                                                          @Header("X-KEYLESS-mobileMetadata") String mobileMetadata,
                                                          @Path("keyInfoId") String keyInfoId,
                                                          @Body NotificationIds notificationIds);

    /**
     * The rotation token has its own header, and the retry UUID goes in the body.
     */
    @POST("enrolKeyRotation/{deviceId}")
    Observable<Response<EnrolKeyRotationResponse>> enrolKeyRotation(
            @Header("X-KEYLESS-mobileMetadata") String mobileMetadata,
            @Header("X-KEYLESS-rotationTokenValue") String rotationTokenValue,
            @Header("X-KEYLESS-appId") String appId,
            @Path("deviceId") String deviceId,
            @Body EnrolKeyRotationData enrolKeyRotationData);

    /**
     * Here the device id is sent as a header rather than in the path; model and country are query
     * parameters.
     */
    @GET("deviceParameter")
    Observable<Response<DeviceParameter>> getDeviceParameter(
            @Header("X-KEYLESS-mobileMetadata") String mobileMetadata,
            @Header("X-KEYLESS-appId") String appId,
            @Header("X-KEYLESS-deviceId") String deviceId,
            @Query("model") String mobModel,
            @Query("country") String countryCode);

    /**
     * Fetches one key record addressed by keyInfoId in the path.
     */
    @GET("getKeyInfo/{keyInfoId}")
    Observable<Response<KeyInfo>> getKeyInfo(@Header("Authorization") String authorization,
                                             @Header("X-KEYLESS-mobileMetadata") String mobileMetadata,
                                             @Path("keyInfoId") String keyInfoId);

    /**
     * Deactivates the key named by keyInfoId and returns its updated record.
     */
    @POST("deactivateKey/{keyInfoId}")
    Observable<Response<KeyInfo>> deactivateKey(@Header("Authorization") String authorization,
                                                @Header("X-KEYLESS-mobileMetadata") String mobileMetadata,
                                                @Path("keyInfoId") String keyInfoId);

}
