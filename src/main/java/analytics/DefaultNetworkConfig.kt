package analytics

import analytics2.NetworkConfig
import android.app.Application
import okhttp3.Interceptor

/**
 * The network analytics configuration used when no analytics service is set up: initializing does
 * nothing and the interceptor passes each request on unchanged.
 */
class DefaultNetworkConfig : NetworkConfig {

    override fun createInterceptor(): Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }

    override fun initialize(application: Application) {
    }
}
