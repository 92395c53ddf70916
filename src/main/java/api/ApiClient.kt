/*
 * Builds one OkHttp client and one Retrofit instance inside a Kotlin object and exposes the
 * resulting AbbApiService. The object is set up on first access. Properties initialise top to
 * bottom, so the client and converter exist before apiService is created.
 */
package api

import oneapp.framework.network.ServerEnvironments
import app.network2.AdapterFactory
import app.network2.CallAdapterFactory
import app.http.AbbRequestInterceptor
import app.http.AbbResponseInterceptor
import app.http.UrlRewriteInterceptor
import app.logging7.CDLog
import com.zenrevo.junoappsdk.SdkState
import com.zenrevo.junoappsdk.utils.createMoshiBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object ApiClient {
    private val httpClient: OkHttpClient = buildHttpClient()

    private val adapterFactory = AdapterFactory()
    private val callAdapterFactory = CallAdapterFactory()
    private val moshiConverterFactory = MoshiConverterFactory.create(createMoshiBuilder().add(adapterFactory).build())

    /**
     * This must stay below httpClient and the factories, because buildRetrofit reads them and they
     * would still be null if declared later.
     */
    val apiService: AbbApiService = buildRetrofit().create(AbbApiService::class.java)

    private fun buildHttpClient(): OkHttpClient {
        // OkHttp runs interceptors in the order they are added: request, URL rewrite, response,
        // then logging last.
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(AbbRequestInterceptor())
            .addInterceptor(UrlRewriteInterceptor())
            .addInterceptor(AbbResponseInterceptor())
        val loggingInterceptor = HttpLoggingInterceptor(::logMessage).apply {
            // The level is fixed once, when the client is built, so toggling SdkState.isEnabled
            // afterwards does not change it.
            level = if (SdkState.isEnabled) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }
        clientBuilder.addInterceptor(loggingInterceptor)
        return clientBuilder.build()
    }

    /**
     * Sends each OkHttp log line to CDLog at info level.
     */
    private fun logMessage(message: String) {
        CDLog.info(message)
    }

    // The wall-box service lives under the app's one backend setting, not a fixed address.
    private fun buildRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(ServerEnvironments.Production.defaultUrl + "evci/")
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .client(httpClient)
        .build()
}
