package app.network.api

import com.google.gson.JsonObject
import retrofit2.http.GET

/**
 * API interface for fetching Optimizely feature flags
 */
interface OptimizelyApi {

    /**
     * Get Optimizely feature flags
     */
    @GET("optimizely/features")
    suspend fun getOptimizelyFeatures(): JsonObject
}
