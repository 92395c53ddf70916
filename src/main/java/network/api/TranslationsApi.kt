package network.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TranslationsApi {

    /**
     * locale is inserted without escaping, and a null timestamp leaves the query parameter out.
     */
    @GET("translations/TRANSLATIONS_PROJECT_ID/feed/{locale}")
    suspend fun getTranslations(
        @Path("locale", encoded = true) locale: String?,
        @Query("timestamp") timestamp: Long?
    ): ResponseBody

}
