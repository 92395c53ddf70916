package app.network.api

import oneapp.framework.network.models.PreferencesPayload
import oneapp.framework.network.models.PreferencesResponse
import oneapp.framework.network.models.TripCategoryRequest
import oneapp.framework.network.models.TripsResponse
import oneapp.framework.network.models.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TripsApi {
    @PUT("v1/trips/preferences")
    suspend fun updateTripPreferences(@Body preferencePayloadRequest: PreferencesPayload): PreferencesResponse

    @GET("v1/trips/preferences")
    suspend fun getTripPreferences(): PreferencesResponse

    /**
     * A null from, to, limit or category leaves that parameter out. Offset defaults to 0 when a Kotlin
     * caller omits it, and an explicit null leaves it out.
     */
    @GET("/v1/trips")
    suspend fun getTrips(
        @Query("from") startDate: String?,
        @Query("to") endDate: String?,
        @Query("route") includeTrips: Boolean,
        @Query("summary") includeSummary: Boolean,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int? = 0,
        @Query("category") category: Int?
    ): TripsResponse

    /**
     * Relative path, unlike the absolute /v1/trips above.
     */
    @PUT("v1/trips/{id}/category")
    suspend fun updateTripCategory(
        @Path("id") tripId: String,
        @Body categoryChange: TripCategoryRequest
    ) :BaseResponse
}
