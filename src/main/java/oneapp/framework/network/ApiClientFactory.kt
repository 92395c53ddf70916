/*
 * Builds Retrofit services on top of a shared OkHttp client. A caller picks one of the
 * ApiClientConfig subclasses and supplies a base client, interceptors, a Gson converter and, for
 * some subclasses, a pinner and an authenticator, then calls createService. buildDefaultClient can
 * supply that base client. createService runs createRetrofitBuilder, which sets the endpoint,
 * converter and call adapters and attaches a client from buildClient. buildClient starts from the
 * base client, adds Datadog interceptors, the given interceptors, network interceptors, pinner and
 * authenticator, then lets customizeClient change the builder before it is built.
 */
package oneapp.framework.network

import androidx.annotation.CallSuper
import app.env.UrlProvider
import app.monitoring.addDatadogInterceptors
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retry.SafeCallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds the default client factory and the configuration classes, and has no members of its own to
 * override.
 */
abstract class ApiClientFactory {

    companion object {

        fun buildDefaultClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // Only the read and connect timeouts are set, so the write timeout keeps OkHttp's
            // default of 10 seconds.
            builder.readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
            return builder.build()
        }
    }


    /**
     * Nullable authenticator and pinner are applied only when present, so a null keeps whatever
     * the base client already has.
     */
    abstract class ApiClientConfig(
        private val authenticator: Authenticator?,
        private val baseOkHttpClient: OkHttpClient,
        private val interceptors: List<Interceptor>,
        private val networkInterceptors: List<Interceptor>,
        private val gsonConverterFactory: GsonConverterFactory,
        private val certificatePinner: CertificatePinner?,
        val urlProvider: UrlProvider
    ) {

        /**
         * Each call builds a new Retrofit and a new OkHttpClient, though clients derived through
         * newBuilder still share the base client's connection pool and dispatcher.
         */
        open fun <T> createService(service: Class<T>, endpoint: String): T {
            return createRetrofitBuilder(endpoint).build().create(service)
        }

        /**
         * Overrides must call super, or the configured interceptors, pinner and authenticator
         * would be lost.
         */
        @CallSuper
        open fun buildClient(): OkHttpClient {
            val builder = buildClientFromBase(baseOkHttpClient)
            // customizeClient runs after every configured piece is added, so any interceptor it
            // adds runs after them.
            customizeClient(builder)
            return builder.build()
        }

        private fun buildClientFromBase(
            baseClient: OkHttpClient
        ): OkHttpClient.Builder {
            // newBuilder copies the base client's settings and interceptors and leaves the base
            // client unchanged, so everything added here comes after the base's own interceptors.
            val builder = baseClient.newBuilder()
            // The Datadog helper is called before the caller's interceptors are added, and its
            // host list comes from the UrlProvider.
            builder.addDatadogInterceptors(urlProvider.datadogHosts)
            interceptors.forEach {
                builder.addInterceptor(it)
            }
            // Network interceptors see the actual request sent over the wire, including redirects,
            // and are skipped for cache hits.
            networkInterceptors.forEach {
                builder.addNetworkInterceptor(it)
            }

            certificatePinner?.let {
                builder.certificatePinner(it)
            }
            authenticator?.let {
                builder.authenticator(it)
            }
            return builder
        }

        // Hook for subclasses to adjust the client before it is built
        open fun customizeClient(
            builder: OkHttpClient.Builder
        ) {
        }

        @CallSuper
        open fun createRetrofitBuilder(endpoint: String): Retrofit.Builder {
            val builder = Retrofit.Builder()
            // Retrofit rejects a base URL whose path does not end in '/', so the endpoint must end
            // with one.
            builder.baseUrl(endpoint)
            builder.addConverterFactory(gsonConverterFactory)
            // Retrofit tries call adapter factories in the order they are added, so
            // SafeCallAdapterFactory gets the first chance at each return type and the RxJava2
            // factory handles the rest.
            builder.addCallAdapterFactory(SafeCallAdapterFactory())
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            builder.client(buildClient())
            return builder
        }
    }


    /**
     * The five pinned variants, Primary through Quinary, take identical arguments and differ only
     * in type. Each requires a pinner, while the authenticator may be null.
     */
    class PrimaryClient(
        baseOkHttpClient: OkHttpClient,
        interceptors: List<Interceptor>,
        networkInterceptors: List<Interceptor>,
        urlProvider: UrlProvider,
        gsonConverterFactory: GsonConverterFactory,
        certificatePinner: CertificatePinner,
        authenticator: Authenticator?
    ) : ApiClientConfig(
        authenticator,
        baseOkHttpClient,
        interceptors,
        networkInterceptors,
        gsonConverterFactory,
        certificatePinner,
        urlProvider
    )

    class SecondaryClient(
        baseOkHttpClient: OkHttpClient,
        interceptors: List<Interceptor>,
        networkInterceptors: List<Interceptor>,
        urlProvider: UrlProvider,
        gsonConverterFactory: GsonConverterFactory,
        certificatePinner: CertificatePinner,
        authenticator: Authenticator?
    ) : ApiClientConfig(
        authenticator,
        baseOkHttpClient,
        interceptors,
        networkInterceptors,
        gsonConverterFactory,
        certificatePinner,
        urlProvider
    )

    class TertiaryClient(
        baseOkHttpClient: OkHttpClient,
        interceptors: List<Interceptor>,
        networkInterceptors: List<Interceptor>,
        urlProvider: UrlProvider,
        gsonConverterFactory: GsonConverterFactory,
        certificatePinner: CertificatePinner,
        authenticator: Authenticator?
    ) : ApiClientConfig(
        authenticator,
        baseOkHttpClient,
        interceptors,
        networkInterceptors,
        gsonConverterFactory,
        certificatePinner,
        urlProvider
    )

    class QuaternaryClient(
        baseOkHttpClient: OkHttpClient,
        interceptors: List<Interceptor>,
        networkInterceptors: List<Interceptor>,
        urlProvider: UrlProvider,
        gsonConverterFactory: GsonConverterFactory,
        certificatePinner: CertificatePinner,
        authenticator: Authenticator?
    ) : ApiClientConfig(
        authenticator,
        baseOkHttpClient,
        interceptors,
        networkInterceptors,
        gsonConverterFactory,
        certificatePinner,
        urlProvider
    )

    class QuinaryClient(
        baseOkHttpClient: OkHttpClient,
        interceptors: List<Interceptor>,
        networkInterceptors: List<Interceptor>,
        urlProvider: UrlProvider,
        gsonConverterFactory: GsonConverterFactory,
        certificatePinner: CertificatePinner,
        authenticator: Authenticator?
    ) : ApiClientConfig(
        authenticator,
        baseOkHttpClient,
        interceptors,
        networkInterceptors,
        gsonConverterFactory,
        certificatePinner,
        urlProvider
    )

    /**
     * BasicClient, DefaultedClient and MinimalClient pass neither an authenticator nor a pinner,
     * so the base client's own are kept.
     */
    class BasicClient(
        baseOkHttpClient: OkHttpClient,
        interceptors: List<Interceptor>,
        networkInterceptors: List<Interceptor>,
        urlProvider: UrlProvider,
        gsonConverterFactory: GsonConverterFactory
    ) : ApiClientConfig(
        null,
        baseOkHttpClient,
        interceptors,
        networkInterceptors,
        gsonConverterFactory,
        null,
        urlProvider
    )

    /**
     * Only this variant gives interceptors a default. Because networkInterceptors after it has no
     * default, a caller must use named arguments to leave interceptors out.
     */
    class DefaultedClient(
        baseOkHttpClient: OkHttpClient,
        interceptors: List<Interceptor> = listOf(),
        networkInterceptors: List<Interceptor>,
        urlProvider: UrlProvider,
        gsonConverterFactory: GsonConverterFactory
    ) : ApiClientConfig(
        null,
        baseOkHttpClient,
        interceptors,
        networkInterceptors,
        gsonConverterFactory,
        null,
        urlProvider
    )

    class MinimalClient(
        baseOkHttpClient: OkHttpClient,
        interceptors: List<Interceptor>,
        networkInterceptors: List<Interceptor>,
        urlProvider: UrlProvider,
        gsonConverterFactory: GsonConverterFactory
    ) : ApiClientConfig(
        null,
        baseOkHttpClient,
        interceptors,
        networkInterceptors,
        gsonConverterFactory,
        null,
        urlProvider
    )
}
