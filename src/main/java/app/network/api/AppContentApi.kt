/*
 * Declares Retrofit endpoints for app content. App details arrive as an RxJava Observable, and the
 * terms text comes from a suspend call whose two headers carry locale and brand.
 */
package app.network.api

import com.melneren.oneapp.domainoneapp.AppDetailsResponse
import io.reactivex.Observable
import oneapp.framework.network.models.TermsPrivacyResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface AppContentApi {
    @GET("/v1/mobile-utilites/app-details/android")
    fun getAppDetails(): Observable<AppDetailsResponse>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path,
     * unlike the root-relative app-details path above.
     */
    @GET("api/or/content/terms")
    suspend fun getTermsPrivacy(
        @Header("x-registration-locale") preferredLocale: String,
        @Header("X-brand") legacyBrand: String,
    ): TermsPrivacyResponse
}
