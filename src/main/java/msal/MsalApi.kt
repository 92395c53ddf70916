package msal

import com.melneren.oneapp.domainoneapp.account.IDPTokenExchangeResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The identity provider's token endpoint: the password grant, sent as a form with the field names
 * of IDPTokenExchangeRequest.
 */
interface MsalApi {
    @FormUrlEncoded
    @POST("oauth2/v2.0/token")
    fun exchangePasswordToken(
        @Field("grant_type") grantType: String,
        @Field("response_type") responseType: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("scope") scope: String,
        @Field("username") userName: String,
        @Field("password") password: String
    ): Call<IDPTokenExchangeResponse>
}
