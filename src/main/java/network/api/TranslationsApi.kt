package network.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TranslationsApi {

    /**
     * locale is inserted without escaping, and a null timestamp leaves the query parameter out. project is the
     * translations project of the setting [PROJECT_PROPERTY].
     */
    @GET("translations/{project}/feed/{locale}")
    suspend fun getTranslations(
        @Path("project") project: String?,
        @Path("locale", encoded = true) locale: String?,
        @Query("timestamp") timestamp: Long?
    ): ResponseBody

    companion object {
        /** The setting (a Java system property, like the base URL) naming the translations project of the feed. */
        const val PROJECT_PROPERTY = "oneapp.translationsProjectId"
    }
}
